package app.ext

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

/** Keeps the view's bottom padding clear of the system bars: their inset plus extraBottom. */
fun View.fixWindowInsets(extraBottom: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, extraBottom + insets.systemWindowInsetBottom)
        insets
    }
}

/** Dark status bar icons on a light bar (light = true), or the default light icons. */
fun setLightStatusBar(activity: Activity, light: Boolean) {
    val decor = activity.window.decorView
    val flags = decor.systemUiVisibility
    decor.systemUiVisibility = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}

/** Draws a drawable resource (vector or bitmap) into a new bitmap of its intrinsic size. */
fun getBitmapFromDrawable(context: Context, @DrawableRes resId: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(context, resId)!!
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
