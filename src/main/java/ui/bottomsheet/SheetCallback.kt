/*
 * Receiver for slide offsets and state changes of a bottom sheet.
 */
package ui.bottomsheet

import android.view.View

interface SheetCallback {
    fun onSlide(bottomSheet: View, slideOffset: Float)
    fun onStateChanged(bottomSheet: View, newState: Int)
}
