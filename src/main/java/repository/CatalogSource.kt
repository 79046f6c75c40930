/*
 * Abstraction for fetching catalog chats, which CatalogRepository backs with the API.
 */
package repository

import quadalin.lovechat.model.entity.CatalogChat

interface CatalogSource {
    suspend fun getCatalogChatList(): List<CatalogChat>
}
