/*
 * Declares the app's typed dependency container. Five accessors hand out shared objects, and every
 * other method takes a module or argument object for one feature and returns that feature's
 * component. A single implementation is kept in the companion's instance and reached from there,
 * as CommentsDialogFragment does when it calls previewChatComponent with the chat arguments and
 * takes its factory. Because instance is lateinit, it must be assigned before any screen reads it.
 */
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
     * These five take no arguments and return shared objects; each returns the type declared here,
     * whatever the method name suggests.
     */
    fun services(): AppConfig
    fun database(): AppDatabase
    fun api(): DraftChatSource
    fun store(): AnalyticsTracker
    fun repositories(): viewmodel.ViewModelFactoryProvider

    /**
     * Each component method receives the module or argument object for one feature and returns
     * that feature's provider built from it.
     */
    fun rootComponent(module: rootcomponent.RootComponent.RootComponentModule): rootcomponent.RootComponent
    fun chatsComponent(module: quadalin.lovechat.feature.chats.ChatsModule.FactoryCreator): quadalin.lovechat.feature.chats.ChatsModule
    fun publishPreviewComponent(module: app.di3.DraftViewModelProvider.DraftViewModelFactory): app.di3.DraftViewModelProvider
    fun starterComponent(module: quadalin.lovechat.feature.starter.StarterFactories.StarterFactoryProvider): quadalin.lovechat.feature.starter.StarterFactories
    fun readerComponent(module: quadalin.lovechat.feature.reader.ReaderModule.ReaderDependencies): quadalin.lovechat.feature.reader.ReaderModule
    fun sydeVioComponent(module: SydeVioFactoryProvider.FactoryBuilder): SydeVioFactoryProvider
    fun profileComponent(module: quadalin.lovechat.feature.profile.ProfileFactoryProvider.Impl): quadalin.lovechat.feature.profile.ProfileFactoryProvider
    fun moderationComponent(module: quadalin.lovechat.feature.moderation.ModerationFactoryProvider.ModerationFactoryModule): quadalin.lovechat.feature.moderation.ModerationFactoryProvider
    fun subscribersComponent(module: quadalin.lovechat.feature.subscribers.FactoryProvider.ViewModelFactoryBuilder): quadalin.lovechat.feature.subscribers.FactoryProvider
    fun moreComponent(module: quadalin.lovechat.feature.more.ViewModelFactoryProvider.Factory): quadalin.lovechat.feature.more.ViewModelFactoryProvider
    fun notificationComponent(module: quadalin.lovechat.feature.notification.NotificationModule.ViewModelFactoryProvider): quadalin.lovechat.feature.notification.NotificationModule
    fun moderationPreviewChatComponent(module: quadalin.lovechat.feature.moderation.preview.ChatPreviewFactoryProvider.ChatFactoryHolder): quadalin.lovechat.feature.moderation.preview.ChatPreviewFactoryProvider
    fun userRatingComponent(module: quadalin.lovechat.feature.more.rating.FactoryProvider.UserRatingFactory): quadalin.lovechat.feature.more.rating.FactoryProvider
    fun catalogComponent(module: app.catalog.factory.CatalogViewModelFactories.CatalogViewModelFactory): app.catalog.factory.CatalogViewModelFactories
    fun callComponent(module: app.call.CallModule.CallModuleImpl): app.call.CallModule
    fun studioComponent(module: chat.viewmodel.ViewModelFactoryProvider.StudioFactoryProvider): chat.viewmodel.ViewModelFactoryProvider
    /**
     * CommentsDialogFragment calls this with Args holding the chat, the preview-mode flag and the
     * like-visibility flag, then takes factory() from the result.
     */
    fun previewChatComponent(module: PreviewChatModule.Args): PreviewChatModule
    fun draftListComponent(module: draftmodule.DraftFeatureModule.DraftListModule): draftmodule.DraftFeatureModule
    fun premiumComponent(module: quadalin.lovechat.feature.premium.PremiumFactoryProvider.Impl): quadalin.lovechat.feature.premium.PremiumFactoryProvider
    fun languageComponent(module: injection.LanguageFactoryProvider.LanguageFactoryModule): injection.LanguageFactoryProvider
    fun selectAvatarComponent(module: SelectAvatarComponent.ViewModelFactoryProvider): SelectAvatarComponent
    fun firebaseAuthComponent(module: auth.AuthFactoryProvider.AuthFactoryCreator): auth.AuthFactoryProvider
    fun publishedListComponent(module: app.chat.viewmodel.ViewModelFactoryProvider.Factory): app.chat.viewmodel.ViewModelFactoryProvider
    fun settingsComponent(module: settingsdi.SettingsFactories.SettingsModule): settingsdi.SettingsFactories
    fun addChatComponent(module: draft.DraftFactoryProvider.DraftFactoryModule): draft.DraftFactoryProvider
    fun sandboxComponent(module: sandbox.SandboxFactoryProvider.SandboxFactoryModule): sandbox.SandboxFactoryProvider

    /**
     * Хранилище компонента
     */
    companion object {
        /**
         * Must be assigned before the first read, since reading an unassigned lateinit property
         * throws UninitializedPropertyAccessException; being a var, it can also be replaced at any
         * time.
         */
        lateinit var instance: AppComponent
    }
}
