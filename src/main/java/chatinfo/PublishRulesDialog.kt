/*
 * Shows a two-button bottom sheet whose buttons run the finish or the save callback. show stores
 * both callbacks in plain fields before the fragment manager shows the sheet, and each button
 * closes the sheet.
 */
package chatinfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.FinishSaveBinding
import quadalin.storyreader.R

/**
 * The chat maker's last step: finish (go on to publishing) or save the draft and close.
 */
class PublishRulesDialog : BottomSheetDialogFragment() {

    private var onFinish: () -> Unit = {}
    /**
     * Both defaults do nothing, so a sheet not set up through show only closes.
     */
    private var onSave: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog_Transparent_Theme)
        // Callbacks are not kept across recreation, so a restored sheet is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FinishSaveBinding>(inflater, R.layout.fragment_publish_chat_bottom_sheet, container, false)
        // Each button dismisses first and then runs its callback, so the callback runs while the
        // sheet is already closing.
        binding.buttonFirst.setOnClickListener { dismiss(); onFinish() }
        binding.buttonSecond.setOnClickListener { dismiss(); onSave() }
        return binding.root
    }

    companion object {
        fun show(context: Context, fragmentManager: FragmentManager, onFinish: () -> Unit, onSave: () -> Unit) {
            PublishRulesDialog().apply {
                this.onFinish = onFinish
                this.onSave = onSave
            }.show(fragmentManager, "PUBLISH_RULES")
        }
    }
}
