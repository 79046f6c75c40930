/*
 * Visibility shortcuts, where hide uses GONE so the view takes no layout space, plus a top-margin
 * setter.
 */
package app.ext

import android.view.View
import android.view.ViewGroup

fun View.hide() {
    visibility = View.GONE
}

/**
 * Has no effect when the layout params are not MarginLayoutParams.
 */
fun View.setTopMargin(value: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = value
}

fun View.show() {
    visibility = View.VISIBLE
}
