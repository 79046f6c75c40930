/*
 * Profile queries: whether a profile is blocked or followed, fetching a profile by id, and lists
 * of liked and liked-by users, each returned with a Long.
 */
package repository

import kotlin.Pair
import quadalin.lovechat.model.entity.Profile
import quadalin.lovechat.model.entity.User

interface ProfileSource {

    suspend fun isBlocked(profileId: String): Boolean

    suspend fun isFollowing(profileId: String): Boolean

    suspend fun getLikedUsers(): Pair<Long, List<User>>

    suspend fun getLikedByUsers(): Pair<Long, List<User>>

    suspend fun getProfile(id: String): Profile
}
