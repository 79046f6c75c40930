package app.chat.items

import app.databinding.ChatItemBinding
import quadalin.lovechat.db.room.entity.Chat
import app.list.ListItem
import quadalin.storyreader.R

/** Row of an installed chat: a tap opens it, a long press asks for its menu. */
class ChatItem : ListItem<ChatItemBinding>() {
    var chat: Chat? = null
    var onClick: (() -> Unit)? = null
    var onLongClick: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.item_chat

    override fun bind(binding: ChatItemBinding) {
        binding.setChat(chat)
        // The binding runs onClick2 on a tap and onClick1 on a long press.
        binding.setOnClick2(onClick)
        binding.setOnClick1(onLongClick)
    }
}
