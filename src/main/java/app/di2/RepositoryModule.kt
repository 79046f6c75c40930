/*
 * Builds a new repository on each call and returns it only through its source or repository
 * interface, so callers never see the concrete class. Most builders take just the StoryApi. The
 * draft repository takes nothing, and the user repository also gets TokenStorage.
 */
package app.di2

import api.StoryApi
import app.session.TokenStorage
import repository.AvatarRepository
import repository.AvatarSource
import repository.CatalogRepository
import repository.CatalogSource
import repository.ChatStateSource
import repository.CommentRepository
import repository.CommentSource
import repository.CommonChatSource
import repository.DraftChatRepository
import repository.DraftChatSource
import repository.FeedSource
import repository.LikeChatRepository
import repository.ModerationRepository
import repository.NotificationRepository
import repository.NotificationSource
import repository.ProfileRepository
import repository.ProfileSource
import repository.RatingSource
import repository.RatingUserRepository
import repository.RemoteDataSource
import repository.SandboxRepositoryImpl
import repository.SandboxSource
import repository.UserRepository
import repository.UserRepositoryImpl

class RepositoryModule {
    fun provideAccountRepository(apiService: StoryApi): AvatarSource = AvatarRepository(apiService)
    /**
     * The return type, not the method name, tells what gets built: this method yields a
     * CatalogRepository typed as CatalogSource.
     */
    fun provideBlockRepository(apiService: StoryApi): CatalogSource = CatalogRepository(apiService)
    fun provideCatalogRepository(apiService: StoryApi): CommentSource = CommentRepository(apiService)
    /**
     * Takes no StoryApi, unlike every other builder in this class.
     */
    fun provideChatFilterRepository(): DraftChatSource = DraftChatRepository()
    fun provideChatCommentRepository(apiService: StoryApi): ChatStateSource = LikeChatRepository(apiService)
    fun provideChatLikeRepository(apiService: StoryApi): CommonChatSource = ModerationRepository(apiService)
    fun provideChatViewRepository(apiService: StoryApi): NotificationSource = NotificationRepository(apiService)
    fun provideChatMediaRepository(apiService: StoryApi): ProfileSource = ProfileRepository(apiService)
    fun provideUserRepository(apiService: StoryApi): RatingSource = RatingUserRepository(apiService)
    fun provideProfileRepository(apiService: StoryApi): SandboxSource = SandboxRepositoryImpl(apiService)
    /**
     * Returns RemoteDataSource typed as FeedSource.
     */
    fun provideFeedRepository(apiService: StoryApi): FeedSource = RemoteDataSource(apiService)
    /**
     * Only this builder also passes TokenStorage, alongside the API, when creating
     * UserRepositoryImpl.
     */
    fun provideSessionRepository(apiService: StoryApi, keyValueStorage: TokenStorage, ): UserRepository = UserRepositoryImpl(apiService, keyValueStorage, )
}
