/*
 * Reports whether the cached like list holds this exact chat id.
 */
package repository

import app.chatcache.UserPreferences

fun isChatLiked(chatId: String): Boolean {
    return UserPreferences.likeChatList.find { it == chatId } != null
}
