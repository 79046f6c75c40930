/*
 * Base for bottom sheet dialogs whose content is a data-bound layout. onCreate applies the sheet
 * theme, and onCreateView inflates layoutId into binding. When the dialog shows, the sheet's
 * behavior gets a forwarder that passes slide and state events to whatever getSheetCallback
 * returns at that moment.
 */
package ui.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import quadalin.arch.R
import com.google.android.material.R as MaterialR

abstract class BaseBottomSheetDialog<DB : ViewDataBinding> : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws, since it is lateinit.
     */
    protected lateinit var binding: DB
    private var behavior: BottomSheetBehavior<FrameLayout>? = null

    private var sheetCallback: SheetCallback? = null

    protected abstract val layoutId: Int

    /**
     * Override in subclasses to provide sheet slide/state callbacks. Queried each time the sheet
     * reports a slide or a state change.
     */
    protected open fun getSheetCallback(): SheetCallback? = sheetCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.Arch_1_0_Theme_BottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The behavior is looked up when the dialog shows, after its content is in place.
            setOnShowListener { di -> configureBehavior(di) }
        }

    private fun configureBehavior(dialog: DialogInterface) {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog; if the sheet
        // frame is missing, no callback is attached.
        val sheet = (dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet) ?: return
        behavior = BottomSheetBehavior.from(sheet)
        behavior?.addBottomSheetCallback(SheetCallbackForwarder(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Makes LiveData bindings in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    private class SheetCallbackForwarder(
        private val dialog: BaseBottomSheetDialog<*>
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // The callback is fetched on every event, so an override may return different
            // callbacks over time, or null to drop events.
            dialog.getSheetCallback()?.onSlide(bottomSheet, slideOffset)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            dialog.getSheetCallback()?.onStateChanged(bottomSheet, newState)
        }
    }
}
