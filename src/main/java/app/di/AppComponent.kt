package app.di

import app.analytics2.AnalyticsTracker
import app.analytics2.AppConfig
import app.sydevio.SydeVioFactoryProvider
import avatar.SelectAvatarComponent
import preview.PreviewChatModule
import repository.DraftChatSource
import quadalin.lovechat.db.room.AppDatabase

/**
 * Типизированный контейнер зависимостей
 */
interface AppComponent {
    /**
     * App-wide dependencies. Each method is identified by its return type.
     */
    fun services(): AppConfig
    fun database(): AppDatabase
    fun api(): DraftChatSource
    fun store(): AnalyticsTracker
    fun repositories(): factory.ViewModelFactoryProvider

    /**
     * Each method below takes a module built by the calling screen and returns that feature's
     * factory provider. A new module per screen carries the screen's own arguments. For example,
     * CommentsDialogFragment passes PreviewChatModule.Args with its chat, previewMode and
     * likeVisible.
     */
    fun rootComponent(module: root.RootFactoryProvider.RootModule): root.RootFactoryProvider
    fun chatsComponent(module: quadalin.lovechat.feature.chats.ChatsFactoryProvider.ChatsModule): quadalin.lovechat.feature.chats.ChatsFactoryProvider
    fun publishPreviewComponent(module: app.di3.DraftViewModelProvider.PublishPreviewModule): app.di3.DraftViewModelProvider
    fun starterComponent(module: quadalin.lovechat.feature.starter.StarterFactoryProvider.StarterModule): quadalin.lovechat.feature.starter.StarterFactoryProvider
    fun readerComponent(module: quadalin.lovechat.feature.reader.ReaderFactoryProvider.ReaderModule): quadalin.lovechat.feature.reader.ReaderFactoryProvider
    fun sydeVioComponent(module: SydeVioFactoryProvider.SydeVioModule): SydeVioFactoryProvider
    fun profileComponent(module: quadalin.lovechat.feature.profile.ProfileFactoryProvider.Impl): quadalin.lovechat.feature.profile.ProfileFactoryProvider
    fun moderationComponent(module: quadalin.lovechat.feature.moderation.ModerationFactoryProvider.ModerationModule): quadalin.lovechat.feature.moderation.ModerationFactoryProvider
    fun subscribersComponent(module: quadalin.lovechat.feature.subscribers.SubscribersFactoryProvider.SubscribersModule): quadalin.lovechat.feature.subscribers.SubscribersFactoryProvider
    fun moreComponent(module: quadalin.lovechat.feature.more.MoreFactoryProvider.MoreModule): quadalin.lovechat.feature.more.MoreFactoryProvider
    fun notificationComponent(module: quadalin.lovechat.feature.notification.NotificationModule.ViewModelFactoryProvider): quadalin.lovechat.feature.notification.NotificationModule
    fun moderationPreviewChatComponent(module: quadalin.lovechat.feature.moderation.preview.ChatPreviewFactoryProvider.ModerationPreviewChatModule): quadalin.lovechat.feature.moderation.preview.ChatPreviewFactoryProvider
    fun userRatingComponent(module: quadalin.lovechat.feature.more.rating.UserRatingFactoryProvider.UserRatingModule): quadalin.lovechat.feature.more.rating.UserRatingFactoryProvider
    fun catalogComponent(module: catalog.CatalogFactoryProvider.CatalogModule): catalog.CatalogFactoryProvider
    fun callComponent(module: app.call.CallModule.CallModuleImpl): app.call.CallModule
    fun studioComponent(module: studio.StudioFactoryProvider.StudioModule): studio.StudioFactoryProvider
    fun previewChatComponent(module: PreviewChatModule.Args): PreviewChatModule
    fun draftListComponent(module: draftlist.DraftListFactoryProvider.DraftListModule): draftlist.DraftListFactoryProvider
    fun premiumComponent(module: quadalin.lovechat.feature.premium.PremiumFactoryProvider.Impl): quadalin.lovechat.feature.premium.PremiumFactoryProvider
    fun languageComponent(module: language.LanguageFactoryProvider.LanguageModule): language.LanguageFactoryProvider
    fun selectAvatarComponent(module: SelectAvatarComponent.SelectAvatarModule): SelectAvatarComponent
    fun firebaseAuthComponent(module: auth.AuthFactoryProvider.AuthFactoryCreator): auth.AuthFactoryProvider
    fun publishedListComponent(module: publishedlist.PublishedListFactoryProvider.PublishedListModule): publishedlist.PublishedListFactoryProvider
    fun settingsComponent(module: settings.SettingsFactoryProvider.SettingsModule): settings.SettingsFactoryProvider
    fun addChatComponent(module: draft.DraftFactoryProvider.DraftFactoryModule): draft.DraftFactoryProvider
    fun sandboxComponent(module: sandbox.SandboxFactoryProvider.SandboxFactoryModule): sandbox.SandboxFactoryProvider

    /**
     * Хранилище компонента
     */
    companion object {
        /**
         * Must be assigned before any screen builds its factory. Reading it earlier throws
         * UninitializedPropertyAccessException, for example from
         * CommentsDialogFragment.createFactory.
         */
        lateinit var instance: AppComponent
    }
}
