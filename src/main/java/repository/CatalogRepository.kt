/*
 * Loads catalog chats in the user's saved language from the API, converts each one and flags those
 * the user liked.
 */
package repository

import api.StoryApi
import app.chatcache.UserPreferences
import app.ext.orDefault as orElse
import chat.markLiked
import mapper.toCatalogChat
import quadalin.lovechat.model.entity.CatalogChat

class CatalogRepository(private val apiService: StoryApi) : CatalogSource {

    override suspend fun getCatalogChatList(): List<CatalogChat> {
        // Read once, so every mapped chat is checked against the same liked list.
        val likeChatList = UserPreferences.likeChatList
        // "en" is the fallback when no language is stored.
        val language = UserPreferences.language?.short.orElse("en")
        return apiService.getCatalog(language)
            .chats
            .map { markLiked(toCatalogChat(it), likeChatList) }
    }
}
