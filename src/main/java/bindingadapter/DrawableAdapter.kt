package bindingadapter

import android.widget.ImageView
import app.text.ImageResource

/** Binding adapter: shows an ImageResource in an ImageView (nothing for none). */
object DrawableAdapter {

    @JvmStatic
    fun setDrawable(view: ImageView, image: ImageResource?) {
        view.setImageDrawable(image?.resolve(view.context))
    }
}
