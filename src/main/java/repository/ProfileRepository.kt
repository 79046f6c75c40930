/*
 * Answers profile queries with one API call each. These cover block and subscription flags,
 * follower and subscription lists with their counts, and profile details that ProfileMapper builds
 * with the cached chat likes.
 */
package repository

import api.StoryApi
import app.chatcache.UserPreferences
import nn.ProfileMapper
import mapper.UserMapper
import quadalin.lovechat.model.entity.Profile
import quadalin.lovechat.model.entity.User

class ProfileRepository(private val apiService: StoryApi) : ProfileSource {

    override suspend fun isBlocked(profileId: String): Boolean {
        val response = apiService.getBlockState(profileId)
        return response.isBlocked
    }

    override suspend fun isFollowing(profileId: String): Boolean {
        val response = apiService.getSubscriptionState(
            profileId
        )
        return response.isSubscribed
    }

    override suspend fun getLikedUsers(): Pair<Long, List<User>> {
        val response = apiService.getFollowers()
        // The pair holds the server's count first and the mapped users second.
        return response.count to
            response.users.map { user -> UserMapper.toUser(user) }
    }

    /**
     * Same shape as getLikedUsers, but the data comes from the subscriptions endpoint.
     */
    override suspend fun getLikedByUsers(): Pair<Long, List<User>> {
        val response = apiService.getSubscriptions()
        return response.count to
            response.users.map { user -> UserMapper.toUser(user) }
    }

    override suspend fun getProfile(id: String): Profile {
        // The cached like list is read before the request and passed to the mapper with the
        // response.
        val chatLikes = UserPreferences.likeChatList
        val response = apiService.getProfile(id)
        return ProfileMapper.map(response, chatLikes)
    }
}
