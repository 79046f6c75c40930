package app.text

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** A drawable shown by a view, resolved with a Context when shown. */
data class ImageResource(@DrawableRes val resId: Int) {
    fun resolve(context: Context): Drawable? = ContextCompat.getDrawable(context, resId)
}

object ImageResourceFactory {
    @JvmStatic
    fun fromRes(@DrawableRes resId: Int) = ImageResource(resId)
}

fun drawable(@DrawableRes resId: Int) = ImageResourceFactory.fromRes(resId)

fun Int.toImageResource() = ImageResourceFactory.fromRes(this)
