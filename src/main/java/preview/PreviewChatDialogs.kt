/*
 * Shows this chat in a CommentsDialogFragment tagged "preview_chat", with preview mode off and
 * likes visible by default.
 */
package preview

import androidx.fragment.app.FragmentManager
import quadalin.lovechat.model.entity.ServerChat

fun ServerChat.showPreviewChat(
    fragmentManager: FragmentManager,
    previewMode: Boolean = false,
    likeVisible: Boolean = true,
    onDismiss: (() -> Unit)?
) {
    CommentsDialogFragment()
        .newInstance(this, previewMode, likeVisible)
        .withDismissListener(onDismiss)
        .show(fragmentManager, "preview_chat")
}
