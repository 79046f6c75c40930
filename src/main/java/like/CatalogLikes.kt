package like

import chat.ChatState
import quadalin.lovechat.model.entity.CatalogChat

/** The catalog with the like change applied to its chat. */
fun List<CatalogChat>.applyLikes(state: ChatState) =
    map { if (it.id != state.chatId) it else it.copy(isLiked = state.liked.value, likes = state.likesAfter(it.likes)) }
