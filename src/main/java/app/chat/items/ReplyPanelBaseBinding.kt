package app.chat.items

import android.view.View
import app.databinding.SandboxChatItemBinding
import app.text.ImageResource
import quadalin.lovechat.model.entity.SandboxChat
import app.list.ListItem
import quadalin.storyreader.R

/** Row of a sandbox chat: a tap opens it, the like button likes it, a medal marks the top three. */
class ReplyPanelBaseBinding : ListItem<SandboxChatItemBinding>() {
    var chat: SandboxChat? = null
    var onChatViewClick: View.OnClickListener? = null
    var onLikeClick: (() -> Unit)? = null
    var medalIcon: ImageResource? = null

    override fun getLayoutId() = R.layout.item_sandbox_chat

    override fun bind(binding: SandboxChatItemBinding) {
        binding.setSandboxChat(chat)
        binding.setClickListener(onChatViewClick)
        binding.setAction(onLikeClick)
        binding.setPresenter(medalIcon)
    }
}
