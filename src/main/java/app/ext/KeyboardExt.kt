/*
 * Hides the soft keyboard using the focused view's window token. When nothing has focus, it falls
 * back to a fresh view that is not attached to any window.
 */
package app.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val focusedView = currentFocus ?: View(this).also { it.clearFocus() }
    inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
}
