package app.chat.items

import app.databinding.ImageMessageBinding
import app.list.ListItem
import quadalin.storyreader.R

/** The "add more chats" row at the end of the chat list. */
class AddChatItem : ListItem<ImageMessageBinding>() {
    var onClick: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.item_chat_more

    override fun bind(binding: ImageMessageBinding) {
        binding.setOnClick(onClick)
    }
}
