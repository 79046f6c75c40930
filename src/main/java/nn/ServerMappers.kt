/*
 * Converts server response models into the app's entity types, one stateless mapper object per
 * entity. Nested users, chats and comments are handed to UserMapper, UserChatMapper and toComment,
 * and ProfileMapper reuses CommonChatMapper for each chat in a profile. The liked flag does not
 * come from the response: callers pass the ids of liked chats, and a chat counts as liked when its
 * id is in that list.
 */
package nn

import app.api.model.ChatResponse
import app.api.model.NotificationResponse
import app.api.model.ProfileResponse
import app.api.model.RatingUsersResponse
import mapper.UserChatMapper
import mapper.UserMapper
import mapper.toComment
import quadalin.lovechat.model.entity.CommonChat
import quadalin.lovechat.model.entity.Notification
import quadalin.lovechat.model.entity.Profile
import quadalin.lovechat.model.entity.RatingUsers

object CommonChatMapper {
    /**
     * With the default empty likedIds every chat maps with isLiked false; id "a" with likedIds
     * ["a", "b"] maps to true.
     */
    fun map(it: ChatResponse, likedIds: List<String> = emptyList()) = CommonChat(
        it.id, it.name, it.description, it.firstName, it.avatarUrl, it.likes, it.chat,
        owner = it.owner?.let(UserMapper::toUser), isLiked = it.id in likedIds, isCommentEnabled = it.isCommentEnabled,
        commentCount = it.commentCount, viewCount = it.views, animation = it.animation, createdAt = it.createdAt,
        category = it.category, coverUrl = it.coverUrl, rating = it.rating, isNew = it.isNew, isHot = it.isHot
    )
}

object NotificationMapper {
    /**
     * A missing chat or comment in the response stays null in the Notification.
     */
    fun map(it: NotificationResponse) = Notification(
        it.id, it.type, it.chat?.let(UserChatMapper::toEntity), it.comment?.let(::toComment), it.title, it.body, it.createdAt
    )
}

object ProfileMapper {
    /**
     * Every chat in the profile is checked against the same likedIds list.
     */
    fun map(it: ProfileResponse, likedIds: List<String>) = Profile(
        UserMapper.toUser(it.user), it.chatCount, it.chats.map { chat -> CommonChatMapper.map(chat, likedIds) },
        it.isSubscribed, it.isBlocked
    )
}

object RatingUsersMapper {
    fun map(it: RatingUsersResponse) = RatingUsers(it.users.map(UserMapper::toUser), it.absolutePosition)
}
