package chatinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.databinding.ChatEditBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import quadalin.storyreader.R

/**
 * Bottom sheet that edits a chat's title, character name and description. Save hands the edited
 * values to the callback and closes; close drops them.
 */
class ChatInfoEditorDialog : BottomSheetDialogFragment() {

    private var chat: ChatInfo? = null
    private var onSave: (ChatInfo) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ChatEditBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_edit_chat_bottom_sheet, container, false)
        chat?.let {
            binding.chatNameEditView.setText(it.title)
            binding.userNameEditView.setText(it.name)
            binding.chatDescriptionEditView.setText(it.description)
        }
        binding.buttonSave.setOnClickListener {
            onSave(
                ChatInfo(
                    binding.chatNameEditView.text?.toString().orEmpty(),
                    binding.userNameEditView.text?.toString().orEmpty(),
                    binding.chatDescriptionEditView.text?.toString().orEmpty()
                )
            )
            dismiss()
        }
        binding.buttonClose.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        fun show(activity: FragmentActivity, fragmentManager: FragmentManager, chat: ChatInfo, onSave: (ChatInfo) -> Unit) {
            ChatInfoEditorDialog().apply {
                this.chat = chat
                this.onSave = onSave
            }.show(fragmentManager, "CHAT_INFO_EDITOR_SHEET")
        }
    }
}
