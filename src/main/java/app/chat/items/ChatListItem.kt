/*
 * Holds one published chat and its tap action for a list row; bind passes the chat as the
 * binding's user and the action unchanged, nulls included.
 */
package app.chat.items

import app.databinding.ChatItemBinding4
import quadalin.lovechat.model.entity.UserChat
import app.list.ListItem
import quadalin.storyreader.R

/** Row of one of the user's published chats. */
class ChatListItem : ListItem<ChatItemBinding4>() {
    var chat: UserChat? = null
    var onClick: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.item_published_chat

    override fun bind(binding: ChatItemBinding4) {
        binding.setUser(chat)
        binding.setAction(onClick)
    }
}
