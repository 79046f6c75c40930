/*
 * Wraps module methods as javax.inject Providers so a dependency graph can be wired from them. The
 * providers chain: Context feeds SharedPreferences, which feeds TokenStorage, which feeds
 * HttpReceivers, which feeds StoryApi. StoryApi in turn feeds the ApiRepositoryFactory subclasses
 * and the UserRepository provider. Each class has a static create, callable from Java, that takes
 * the same arguments. ProvideLifecycleFactory is the one plain function rather than a Provider.
 */
package modules

import android.content.Context
import android.content.SharedPreferences
import api.StoryApi
import app.analytics.ChatAnalytics
import app.analytics2.AnalyticsTracker
import app.analytics2.AppConfig
import app.di2.AppDatabaseProvider
import app.di2.ContextHolder
import app.di2.LocalCacheModule
import app.di2.MainThreadExecutor
import app.di2.NetworkModule
import app.di2.PreferencesModule
import app.di2.ProvidersModule
import app.di2.RepositoryModule
import app.session.TokenStorage
import http.HttpReceivers
import java.util.concurrent.Executor
import javax.inject.Provider
import quadalin.lovechat.db.room.AppDatabase
import repository.AvatarSource
import repository.CatalogSource
import repository.ChatStateSource
import repository.CommentSource
import repository.CommonChatSource
import repository.DraftChatSource
import repository.FeedSource
import repository.NotificationSource
import repository.ProfileSource
import repository.RatingSource
import repository.SandboxSource
import repository.UserRepository

// The graph's provider factories: each get() asks its module once more; AppGraphImpl caches them.

class ProvideContextFactory(private val m: ContextHolder) : Provider<Context> {
    /**
     * Returns the ContextHolder's context on every get.
     */
    override fun get(): Context = m.getContext()
    companion object { @JvmStatic fun create(m: ContextHolder) = ProvideContextFactory(m) }
}

class ProvideDatabaseFactory(private val m: AppDatabaseProvider) : Provider<AppDatabase> {
    /**
     * Reads the module's database property again on each get.
     */
    override fun get(): AppDatabase = m.database
    companion object { @JvmStatic fun create(m: AppDatabaseProvider) = ProvideDatabaseFactory(m) }
}

object ProvideLifecycleFactory {
    /**
     * Each call asks createMainExecutor for an executor again.
     */
    @JvmStatic fun provide(m: MainThreadExecutor): Executor = m.createMainExecutor()
}

/**
 * Gives the AnalyticsTracker that ProvidersModule.provideLocalStore builds from the Context taken
 * from c.
 */
class ProvideChatsRepositoryFactory(private val m: ProvidersModule, private val c: Provider<Context>) : Provider<AnalyticsTracker> {
    override fun get(): AnalyticsTracker = m.provideLocalStore(c.get())
    companion object { @JvmStatic fun create(m: ProvidersModule, c: Provider<Context>) = ProvideChatsRepositoryFactory(m, c) }
}

/**
 * Gives the ChatAnalytics that provideRemoteSource builds on the StoryApi taken from a.
 */
class ProvideBillingManagerFactory(private val m: ProvidersModule, private val a: Provider<StoryApi>) : Provider<ChatAnalytics> {
    override fun get(): ChatAnalytics = m.provideRemoteSource(a.get())
    companion object { @JvmStatic fun create(m: ProvidersModule, a: Provider<StoryApi>) = ProvideBillingManagerFactory(m, a) }
}

/**
 * SharedPreferences come from provideSharedPreferences, given the Context from c.
 */
class ProvidePreferencesFactory(private val m: PreferencesModule, private val c: Provider<Context>) : Provider<SharedPreferences> {
    override fun get(): SharedPreferences = m.provideSharedPreferences(c.get())
    companion object { @JvmStatic fun create(m: PreferencesModule, c: Provider<Context>) = ProvidePreferencesFactory(m, c) }
}

/**
 * TokenStorage comes from provideKeyValueStorage over the SharedPreferences from p.
 */
class ProvidePreferenceStorageFactory(private val m: PreferencesModule, private val p: Provider<SharedPreferences>) : Provider<TokenStorage> {
    override fun get(): TokenStorage = m.provideKeyValueStorage(p.get())
    companion object { @JvmStatic fun create(m: PreferencesModule, p: Provider<SharedPreferences>) = ProvidePreferenceStorageFactory(m, p) }
}

/**
 * HttpReceivers are built on TokenStorage, so a get here also runs s.get and the providers
 * upstream of it.
 */
class ProvideNetworkClientFactory(private val m: NetworkModule, private val s: Provider<TokenStorage>) : Provider<HttpReceivers> {
    override fun get(): HttpReceivers = m.provideHttpReceivers(s.get())
    companion object { @JvmStatic fun create(m: NetworkModule, s: Provider<TokenStorage>) = ProvideNetworkClientFactory(m, s) }
}

/**
 * The StoryApi comes from provideApiService with the HttpReceivers from r, which places it below
 * the whole Context-to-receivers chain.
 */
class ProvideApiServiceFactory(private val m: NetworkModule, private val r: Provider<HttpReceivers>) : Provider<StoryApi> {
    override fun get(): StoryApi = m.provideApiService(r.get())
    companion object { @JvmStatic fun create(m: NetworkModule, r: Provider<HttpReceivers>) = ProvideApiServiceFactory(m, r) }
}

/**
 * AppConfig comes from provideSessionCache, which takes no inputs.
 */
class ProvideLocalCacheFactory(private val m: LocalCacheModule) : Provider<AppConfig> {
    override fun get(): AppConfig = m.provideSessionCache()
    companion object { @JvmStatic fun create(m: LocalCacheModule) = ProvideLocalCacheFactory(m) }
}

/**
 * DraftChatSource comes from provideChatFilterRepository, which takes no inputs.
 */
class ProvideSettingsRepositoryFactory(private val m: RepositoryModule) : Provider<DraftChatSource> {
    override fun get(): DraftChatSource = m.provideChatFilterRepository()
    companion object { @JvmStatic fun create(m: RepositoryModule) = ProvideSettingsRepositoryFactory(m) }
}

/**
 * The only repository provider that needs both StoryApi and TokenStorage, passed in that order to
 * provideSessionRepository.
 */
class ProvideModerationRepositoryFactory(private val m: RepositoryModule, private val a: Provider<StoryApi>, private val s: Provider<TokenStorage>) : Provider<UserRepository> {
    override fun get(): UserRepository = m.provideSessionRepository(a.get(), s.get())
    companion object { @JvmStatic fun create(m: RepositoryModule, a: Provider<StoryApi>, s: Provider<TokenStorage>) = ProvideModerationRepositoryFactory(m, a, s) }
}

/** One StoryApi-based repository of RepositoryModule. */
open class ApiRepositoryFactory<T>(private val a: Provider<StoryApi>, private val make: (StoryApi) -> T) : Provider<T> {
    override fun get(): T = make(a.get())
}

/**
 * CatalogSource comes from provideBlockRepository.
 */
class ProvideCatalogRepositoryFactory(m: RepositoryModule, a: Provider<StoryApi>) : ApiRepositoryFactory<CatalogSource>(a, m::provideBlockRepository) {
    companion object { @JvmStatic fun create(m: RepositoryModule, a: Provider<StoryApi>) = ProvideCatalogRepositoryFactory(m, a) }
}

/**
 * ChatStateSource comes from provideChatCommentRepository.
 */
class ProvideProfileUpdateRepositoryFactory(m: RepositoryModule, a: Provider<StoryApi>) : ApiRepositoryFactory<ChatStateSource>(a, m::provideChatCommentRepository) {
    companion object { @JvmStatic fun create(m: RepositoryModule, a: Provider<StoryApi>) = ProvideProfileUpdateRepositoryFactory(m, a) }
}

/**
 * SandboxSource comes from provideProfileRepository.
 */
class ProvideSandboxRepositoryFactory(m: RepositoryModule, a: Provider<StoryApi>) : ApiRepositoryFactory<SandboxSource>(a, m::provideProfileRepository) {
    companion object { @JvmStatic fun create(m: RepositoryModule, a: Provider<StoryApi>) = ProvideSandboxRepositoryFactory(m, a) }
}

/**
 * CommonChatSource comes from provideChatLikeRepository.
 */
class ProvideMessageRepositoryFactory(m: RepositoryModule, a: Provider<StoryApi>) : ApiRepositoryFactory<CommonChatSource>(a, m::provideChatLikeRepository) {
    companion object { @JvmStatic fun create(m: RepositoryModule, a: Provider<StoryApi>) = ProvideMessageRepositoryFactory(m, a) }
}

/**
 * FeedSource comes from provideFeedRepository.
 */
class ProvideAboutRepositoryFactory(m: RepositoryModule, a: Provider<StoryApi>) : ApiRepositoryFactory<FeedSource>(a, m::provideFeedRepository) {
    companion object { @JvmStatic fun create(m: RepositoryModule, a: Provider<StoryApi>) = ProvideAboutRepositoryFactory(m, a) }
}

/**
 * CommentSource comes from provideCatalogRepository.
 */
class ProvideCommentRepositoryFactory(m: RepositoryModule, a: Provider<StoryApi>) : ApiRepositoryFactory<CommentSource>(a, m::provideCatalogRepository) {
    companion object { @JvmStatic fun create(m: RepositoryModule, a: Provider<StoryApi>) = ProvideCommentRepositoryFactory(m, a) }
}

/**
 * ProfileSource comes from provideChatMediaRepository.
 */
class ProvideChatRepositoryFactory(m: RepositoryModule, a: Provider<StoryApi>) : ApiRepositoryFactory<ProfileSource>(a, m::provideChatMediaRepository) {
    companion object { @JvmStatic fun create(m: RepositoryModule, a: Provider<StoryApi>) = ProvideChatRepositoryFactory(m, a) }
}

/**
 * NotificationSource comes from provideChatViewRepository.
 */
class ProvideNotificationRepositoryFactory(m: RepositoryModule, a: Provider<StoryApi>) : ApiRepositoryFactory<NotificationSource>(a, m::provideChatViewRepository) {
    companion object { @JvmStatic fun create(m: RepositoryModule, a: Provider<StoryApi>) = ProvideNotificationRepositoryFactory(m, a) }
}

/**
 * AvatarSource comes from provideAccountRepository.
 */
class ProvideAvatarRepositoryFactory(m: RepositoryModule, a: Provider<StoryApi>) : ApiRepositoryFactory<AvatarSource>(a, m::provideAccountRepository) {
    companion object { @JvmStatic fun create(m: RepositoryModule, a: Provider<StoryApi>) = ProvideAvatarRepositoryFactory(m, a) }
}

/**
 * RatingSource comes from provideUserRepository.
 */
class ProvideRatingRepositoryFactory(m: RepositoryModule, a: Provider<StoryApi>) : ApiRepositoryFactory<RatingSource>(a, m::provideUserRepository) {
    companion object { @JvmStatic fun create(m: RepositoryModule, a: Provider<StoryApi>) = ProvideRatingRepositoryFactory(m, a) }
}
