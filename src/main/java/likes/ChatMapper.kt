package likes

import chat.ChatState
import quadalin.lovechat.model.entity.SandboxChat
import quadalin.lovechat.model.entity.UserChat

object ChatMapper {
    fun withLikes(chat: SandboxChat, likedIds: List<String>) = chat.copy(isLiked = chat.id in likedIds)

    fun withUserChatLikes(chat: UserChat, likedIds: List<String>) = chat.copy(isLiked = chat.id in likedIds)

    /** The chat of the operation liked or unliked, its count moved by one. */
    fun applyLikeOperation(chats: List<UserChat>, operation: ChatState) = chats.map {
        if (it.id != operation.chatId) it
        else it.copy(isLiked = operation.liked.value, likes = operation.likesAfter(it.likes))
    }
}
