/*
 * Shows the notification list screen and acts on the events its view model raises, by implementing
 * NotificationEvents itself. The view model factory comes from the app component, and the list,
 * toolbar and ad manager are set up in onCreate. Errors open a description dialog, and a clearing
 * of all notifications closes the screen. Opening a chat shows its preview with a callback that
 * runs a rewarded ad, then a success dialog.
 */
package quadalin.lovechat.feature.notification

import android.os.Bundle
import android.view.MenuItem
import ads.AppodealAdsManager
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.databinding.NotificationBinding
import app.di.AppComponent
import app.ext.handleHomeOptionsItem
import app.ext.setupRecyclerView
import app.ext.setupToolbarFromView
import app.ext.showDialogDesc
import quadalin.arch.mvvm.MvvmEventsActivity
import app.chatcache.UserPreferences
import preview.showPreviewChat
import app.chat.send.showRewardedChatAd
import quadalin.lovechat.feature.notification.NotificationViewModel.NotificationEvents
import quadalin.lovechat.model.entity.ServerChat
import quadalin.storyreader.R
import app.text.TextResource
import app.text.TextResourceFactory

class NotificationActivity : MvvmEventsActivity<NotificationBinding, NotificationViewModel, NotificationEvents>(), NotificationEvents {

    override val layoutId: Int = R.layout.activity_notification
    override val variableId: Int = 62
    override val viewModelClass = NotificationViewModel::class.java
    /**
     * A getter, so each read builds a new notification component and factory rather than caching
     * one.
     */
    override val viewModelFactory
            get() = AppComponent.instance.notificationComponent(NotificationModule.ViewModelFactoryProvider()).factory()

    private val analytics = AnalyticsTracker(this)

    /**
     * Lazy, so the ad manager and its disableAds flag are read on first access, which is the
     * initialize call in onCreate.
     */
    private val adManager by lazy { AppodealAdsManager(this, false, UserPreferences.disableAds) }

    override fun showError(text: TextResource) = showDialogDesc(text)
    override fun showChatPreview(chat: ServerChat) = chat.showPreviewChat(supportFragmentManager, false, false, null)

    override fun openChat(chat: ServerChat) {
        // Unlike showChatPreview, this preview gets a callback. On confirm, it shows a rewarded ad
        // for the chat and then the success dialog.
        chat.showPreviewChat(supportFragmentManager, false, true) {
            showRewardedChatAd(chat, { adManager.showRewardedVideo(it, it) }) {
                showDialogDesc(TextResourceFactory.fromRes(R.string.add_success_description), TextResourceFactory.fromRes(R.string.add_success_title))
            }
        }
    }

    /**
     * Nothing is left to show once the view model reports the list empty, so the screen closes.
     */
    override fun onNotificationsCleared() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ads are initialized here, before any openChat callback can ask for a rewarded video.
        adManager.initialize(getString(R.string.appodeal_app_id), 131)
        setupToolbarFromView(true)
        binding.list.setupRecyclerView(this, dividerShapeRes = R.drawable.divider_pixel)
        analytics.logEvent(AnalyticsEvent.NOTIFICATION_OPEN_SCREEN)
    }

    override fun onOptionsItemSelected(item: MenuItem) = handleHomeOptionsItem(item)

}
