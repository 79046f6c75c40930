package app.databinding.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Binding adapter: loads an image URL into an ImageView, with the drawables shown meanwhile, on error and for no URL. */
object ImageBindingAdapter {

    @JvmStatic
    fun setImage(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?, fallback: Drawable?, thumbnailUrl: String?) {
        var request = Glide.with(view).load(url).placeholder(placeholder).error(error).fallback(fallback ?: error)
        if (thumbnailUrl != null) request = request.thumbnail(Glide.with(view).load(thumbnailUrl))
        request.into(view)
    }
}
