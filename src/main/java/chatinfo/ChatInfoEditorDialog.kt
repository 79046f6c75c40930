/*
 * Shows a bottom sheet prefilled from a ChatInfo and hands the edited fields back through a
 * callback. show stores the starting values and the callback in plain fields before the fragment
 * manager shows the sheet. onCreateView fills the three edit views from those fields. The save
 * button builds a new ChatInfo from the current texts, passes it on, then closes the sheet.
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
import app.databinding.ChatEditBinding
import quadalin.storyreader.R

/**
 * The chat maker's sheet for the chat's title, character name and description.
 */
class ChatInfoEditorDialog : BottomSheetDialogFragment() {

    private var chat = ChatInfo("", "", "")
    /**
     * The default does nothing, so a sheet not set up through show discards what is saved.
     */
    private var onSave: (ChatInfo) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here rather
        // than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog_Transparent_Theme)
        // Callbacks are not kept across recreation, so a restored sheet is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ChatEditBinding>(inflater, R.layout.fragment_edit_chat_bottom_sheet, container, false)

        with(binding) {
            // Title, name and description fill the chat name, user name and description views.
            // Save reads them back in that same order.
            chatNameEditView.setText(chat.title)
            userNameEditView.setText(chat.name)
            chatDescriptionEditView.setText(chat.description)
            buttonClose.setOnClickListener { dismiss() }
            buttonSave.setOnClickListener {
                onSave(
                    ChatInfo(
                        chatNameEditView.text.toString(),
                        userNameEditView.text.toString(),
                        chatDescriptionEditView.text.toString()
                    )
                )
                dismiss()
            }
        }
        return binding.root
    }

    companion object {
        fun show(context: Context, fragmentManager: FragmentManager, chat: ChatInfo, onSave: (ChatInfo) -> Unit) {
            ChatInfoEditorDialog().apply {
                // Both fields must be set before show, because onCreateView reads chat and the
                // save button reads onSave.
                this.chat = chat
                this.onSave = onSave
            }.show(fragmentManager, "CHAT_INFO_EDITOR")
        }
    }
}
