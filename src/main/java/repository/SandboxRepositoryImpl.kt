/*
 * Loads sandbox chat lists for a language from the story API, maps each network chat to a
 * SandboxChat entity, and marks the chats the user has liked using the like list stored in
 * UserPreferences. The three fetch methods share this pipeline and differ only in the endpoint
 * they call.
 */
package repository

import api.StoryApi
import app.chatcache.UserPreferences
import likes.ChatMapper
import mapper.SandboxChatMapper
import quadalin.lovechat.model.entity.SandboxChat

class SandboxRepositoryImpl(
    private val apiService: StoryApi
) : SandboxSource {

    override suspend fun fetchSandboxChats(language: String): List<SandboxChat> {
        // Read once per call, so every chat in one result is checked against the same snapshot of
        // likes.
        val likedChatList = UserPreferences.likeChatList

        return apiService.getPopularSandbox(language = language)
            .chats.map { SandboxChatMapper.toEntity(it) }
            .map { ChatMapper.withLikes(it, likedChatList) }
    }

    override suspend fun fetchCachedSandboxChats(language: String): List<SandboxChat> {
        val likedChatList = UserPreferences.likeChatList

        return apiService.getNewestSandbox(language = language)
            .chats.map { SandboxChatMapper.toEntity(it) }
            .map { ChatMapper.withLikes(it, likedChatList) }
    }

    override suspend fun fetchRemoteSandboxChats(language: String): List<SandboxChat> {
        val likedChatList = UserPreferences.likeChatList

        return apiService.getActualSandbox(language = language)
            .chats.map { SandboxChatMapper.toEntity(it) }
            .map { ChatMapper.withLikes(it, likedChatList) }
    }
}
