/*
 * Turns API response models into the app's avatar, chat and comment entities, and turns a local
 * draft into the parameters for publishing it. Owners and comment authors go through
 * UserMapper.toUser. A null owner stays null.
 */
package mapper

import app.api.model.AvatarsResponse
import app.api.model.CatalogChatResponse
import app.api.model.CommentResponse
import app.api.model.SandboxChatResponse
import app.api.model.UserChatResponse
import com.google.gson.Gson
import quadalin.lovechat.model.entity.Avatar
import quadalin.lovechat.model.entity.AvatarList
import quadalin.lovechat.model.entity.CatalogChat
import quadalin.lovechat.model.entity.Comment
import quadalin.lovechat.model.entity.DraftChat
import quadalin.lovechat.model.entity.SandboxChat
import quadalin.lovechat.model.entity.UserChat
import request.PublishChatParams

fun toAvatarList(response: AvatarsResponse) =
    AvatarList(response.avatars.map { Avatar(it.id, it.imageUrl, it.group) })

/**
 * The response's views field becomes viewCount. Catalog chats alone also carry category, cover,
 * rating and the new and hot flags.
 */
fun toCatalogChat(it: CatalogChatResponse) = CatalogChat(
    it.id, it.name, it.description, it.firstName, it.avatarUrl, it.likes, it.chat,
    owner = it.owner?.let(UserMapper::toUser), isCommentEnabled = it.isCommentEnabled,
    commentCount = it.commentCount, viewCount = it.views, animation = it.animation, createdAt = it.createdAt,
    category = it.category, coverUrl = it.coverUrl, rating = it.rating, isNew = it.isNew, isHot = it.isHot
)

fun toComment(it: CommentResponse) = Comment(it.id, UserMapper.toUser(it.user), it.message, it.createdAt, it.likes)

object SandboxChatMapper {
    // Takes the same fields as a catalog chat up to createdAt, without the catalog-only ones.
    fun toEntity(it: SandboxChatResponse) = SandboxChat(
        it.id, it.name, it.description, it.firstName, it.avatarUrl, it.likes, it.chat,
        owner = it.owner?.let(UserMapper::toUser), isCommentEnabled = it.isCommentEnabled,
        commentCount = it.commentCount, viewCount = it.views, animation = it.animation, createdAt = it.createdAt
    )
}

object UserChatMapper {
    /**
     * User chats carry no owner, comment flag or animation, but add isModerated.
     */
    fun toEntity(it: UserChatResponse) = UserChat(
        it.id, it.name, it.description, it.firstName, it.avatarUrl, it.likes, it.chat,
        commentCount = it.commentCount, viewCount = it.views, createdAt = it.createdAt, isModerated = it.isModerated
    )
}

/**
 * A null draft name or description becomes an empty string. The app and language come from the
 * caller and lead the parameters, and a new Gson is made on each call.
 */
object PublishChatMapper {
    /** The story goes to the server as its chat JSON, the way the stories are read back. */
    fun toParams(draft: DraftChat, app: String, language: String) = PublishChatParams(
        app, language, draft.name.orEmpty(), draft.description.orEmpty(),
        draft.chat.name, draft.chat.imageUrl, Gson().toJson(draft.chat)
    )
}
