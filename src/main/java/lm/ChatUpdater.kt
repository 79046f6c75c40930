package lm

import chat.ChatState
import quadalin.lovechat.model.entity.CommonChat

object ChatUpdater {
    /** The profile's chats with the like change applied to its chat. */
    fun update(chats: List<CommonChat>, state: ChatState) =
        chats.map { if (it.id != state.chatId) it else it.copy(isLiked = state.liked.value, likes = state.likesAfter(it.likes)) }
}
