package likes

import chat.ChatState
import quadalin.lovechat.model.entity.SandboxChat

object ChatStateMapper {
    /** The sandbox list with the like change applied to its chat. */
    fun mapChats(chats: List<SandboxChat>, state: ChatState) =
        chats.map { if (it.id != state.chatId) it else it.copy(isLiked = state.liked.value, likes = state.likesAfter(it.likes)) }
}
