/*
 * Bottom sheet dialog base that opens fully expanded. On show it sets the sheet behavior to skip
 * the collapsed state, start expanded and compute its peek height automatically.
 */
package ui.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R as MaterialR

abstract class BaseDialogFragment<DB : ViewDataBinding> : BaseBottomSheetDialog<DB>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // A Dialog holds one show listener, so this one takes the place of the listener set in
            // BaseBottomSheetDialog.
            setOnShowListener { di ->
                setupExpandedDialog(this, di)
            }
        }

    private fun setupExpandedDialog(
        dialog: BottomSheetDialog,
        di: DialogInterface?
    ) {
        dialog.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)?.let { sheet ->
            BottomSheetBehavior.from(sheet).apply {
                // With skipCollapsed, dragging down from expanded hides the sheet instead of
                // stopping at the peek height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            }
        }
    }
}
