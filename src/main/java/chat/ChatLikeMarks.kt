package chat

import quadalin.lovechat.model.entity.CatalogChat

/** The chat marked liked when its id is in [likedIds]. */
fun markLiked(chat: CatalogChat, likedIds: List<String>) = chat.copy(isLiked = chat.id in likedIds)
