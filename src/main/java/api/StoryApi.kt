/*
 * Declares the Retrofit endpoints of the story service as suspend functions, so each call runs in
 * a coroutine and returns the parsed body. Reads use GET with a language query or a path id.
 * Moderation actions, comments, likes, stats, profile edits and login use POST, most of them with
 * a request body object or a path id. Functions with no declared return type only report success
 * or failure.
 */
package api

import request.ChatAdditionStat
import request.CommentRequest
import request.LikeParams
import request.LoginParams
import request.PageViewStat
import request.PublishChatParams
import request.UserEditParams
import app.api.model.AvatarsResponse
import app.api.model.BlockResponse
import app.api.model.CatalogResponse
import app.api.model.CommentsResponse
import app.api.model.CurrentUserResponse
import app.api.model.FollowersResponse
import app.api.model.LoginResponse
import app.api.model.ModerationChatsResponse
import app.api.model.NotificationListResponse
import app.api.model.ProfileResponse
import app.api.model.PublishChatResponse
import app.api.model.RatingUsersResponse
import app.api.model.SandboxResponse
import app.api.model.SubscribeResponse
import app.api.model.SubscriptionsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path part that URL has.
 */
interface StoryApi {

    /**
     * The language goes in the query string, so getCatalog("en") requests
     * /api/catalog?language=en.
     */
    @GET("/api/catalog")
    suspend fun getCatalog(
            @Query("language") language: String
    ): CatalogResponse

    /**
     * The popular, newest and actual sandbox lists differ only in their last path segment and
     * share one response type.
     */
    @GET("/api/sandbox/popular")
    suspend fun getPopularSandbox(
            @Query("language") language: String
    ): SandboxResponse

    @GET("/api/sandbox/newest")
    suspend fun getNewestSandbox(
            @Query("language") language: String
    ): SandboxResponse

    @GET("/api/sandbox/actual")
    suspend fun getActualSandbox(
            @Query("language") language: String
    ): SandboxResponse

    @GET("/api/avatars")
    suspend fun getAvatars(): AvatarsResponse

    @GET("/api/user")
    suspend fun getCurrentUser(): CurrentUserResponse

    @GET("/api/followers")
    suspend fun getFollowers(): FollowersResponse

    @GET("/api/subscriptions")
    suspend fun getSubscriptions(): SubscriptionsResponse

    /**
     * Retrofit URL-encodes the id before placing it in the path, so an id with a slash or a space
     * stays one segment.
     */
    @GET("/api/profile/{id}")
    suspend fun getProfile(
            @Path("id") id: String
    ): ProfileResponse

    @GET("/api/comments/{chat_id}")
    suspend fun getComments(
            @Path("chat_id") chatId: String
    ): CommentsResponse

    @GET("/api/notifications")
    suspend fun getNotifications(): NotificationListResponse

    /**
     * This GET toggles the subscription and returns the new state.
     */
    @GET("/api/profile/subscribe/{id}")
    suspend fun getSubscriptionState(
            @Path("id") profileId: String
    ): SubscribeResponse

    /**
     * This GET toggles the block and returns the new state.
     */
    @GET("/api/profile/block/{id}")
    suspend fun getBlockState(
            @Path("id") profileId: String
    ): BlockResponse

    @GET("/api/moderation/chats")
    suspend fun getModerationChats(): ModerationChatsResponse

    @GET("/api/rating-users/{nomination}")
    suspend fun getRatingUsers(@Path("nomination") nomination: String): RatingUsersResponse

    /**
     * With no return type, a 2xx response just completes the call, and any other status throws an
     * HttpException to the caller.
     */
    @POST("/api/moderation/complain/{chat_id}")
    suspend fun complainChat(
            @Path("chat_id") chatId: String
    )

    /**
     * Declared as Any, the parsed body reaches the caller untyped.
     */
    @POST("/api/stat/page-view")
    suspend fun sendPageView(
            @Body params: PageViewStat
    ): Any

    @POST("/api/stat/chat-addition")
    suspend fun sendChatAddition(
            @Body params: ChatAdditionStat
    ): Any

    @POST("/api/user/edit")
    suspend fun editUser(
            @Body params: UserEditParams
    )

    @POST("/api/moderation/chat/{chat_id}/approve")
    suspend fun approveChat(
            @Path("chat_id") chatId: String
    )

    @POST("/api/moderation/chat/{chat_id}/reject")
    suspend fun rejectChat(
            @Path("chat_id") chatId: String
    )

    @POST("/api/moderation/chat/{chat_id}/delete")
    suspend fun deleteChat(
            @Path("chat_id") chatId: String
    )

    @POST("/api/moderation/comment/{comment_id}/delete")
    suspend fun deleteComment(
            @Path("comment_id") commentId: String
    )

    /**
     * Returns the same response type as getComments.
     */
    @POST("/api/comments/{chat_id}")
    suspend fun postComment(
            @Path("chat_id") chatId: String,
            @Body request: CommentRequest
    ): CommentsResponse


    @POST("/api/publish-chat")
    suspend fun publishChat(
            @Body params: PublishChatParams
    ): PublishChatResponse

    @POST("/api/like")
    suspend fun likeChat(
            @Body params: LikeParams
    )

    @POST("/api/login")
    suspend fun login(
            @Body params: LoginParams
    ): LoginResponse

    /**
     * Sends an empty POST with neither a body nor a path argument.
     */
    @POST("/api/notifications/clear")
    suspend fun clearNotifications()

}
