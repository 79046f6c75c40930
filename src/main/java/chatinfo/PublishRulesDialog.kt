package chatinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.databinding.BaseButtonsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import quadalin.storyreader.R

/**
 * Bottom sheet offered when a finished chat is left: the finish button goes on to publishing, the
 * save button keeps it as a draft. Either closes the sheet first.
 */
class PublishRulesDialog : BottomSheetDialogFragment() {

    private var onFinish: () -> Unit = {}
    private var onSave: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: BaseButtonsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_publish_chat_bottom_sheet, container, false)
        binding.buttonFirst.setOnClickListener { dismiss(); onFinish() }
        binding.buttonSecond.setOnClickListener { dismiss(); onSave() }
        return binding.root
    }

    companion object {
        fun show(activity: FragmentActivity, fragmentManager: FragmentManager, onFinish: () -> Unit, onSave: () -> Unit) {
            PublishRulesDialog().apply {
                this.onFinish = onFinish
                this.onSave = onSave
            }.show(fragmentManager, "PUBLISH_RULES_SHEET")
        }
    }
}
