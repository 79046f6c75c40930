/*
 * Hosts the app's root screen, with bottom-tab navigation, Appodeal ads and handling of
 * shared-chat deep links. HomeViewModel drives navigation by calling the HomeEvents methods
 * implemented here, which open the settings, add-chat, auth, notification and moderation screens.
 * onCreate subscribes to reminder messages, initializes ads and sets up the tabs only on a fresh
 * start; when saved state exists, onRestoreInstanceState builds them instead. A deep link carrying
 * a sharedChatId is looked up in Firestore, and a chat the user picks from the dialog is parsed
 * from JSON and inserted into the local database.
 */
package quadalin.lovechat.feature.root

import ads.AppodealAdsManager
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.MessagingTopic
import app.analytics2.TopicSubscriber
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.chatcache.UserPreferences
import com.appodeal.ads.Appodeal
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import app.databinding.MainBinding
import app.deeplink.DeepLinkHandler
import app.di.AppComponent
import app.ext.hide
import app.ext.requestNotificationPermission
import app.ext.showToastRes
import app.ext.show
import linkdata.DynamicLinkData
import livedata.ext.observeNonNull
import logging.AppLog
import quadalin.arch.mvvm.MvvmEventsActivity
import app.navigation.ActivityNavigator
import app.navigation.BottomNavigationSetup
import rootcomponent.RootComponent
import app.session.FeatureFlags
import sharing.SharedChatDialog
import quadalin.lovechat.db.room.entity.Chat
import quadalin.lovechat.feature.add.AddChatActivity
import quadalin.lovechat.feature.auth.FirebaseAuthActivity
import quadalin.lovechat.feature.moderation.ModerationActivity
import quadalin.lovechat.feature.notification.NotificationActivity
import quadalin.lovechat.feature.settings.SettingsActivity
import quadalin.lovechat.model.entity.SharedChatProduct
import quadalin.storyreader.R

class RootActivity : MvvmEventsActivity<MainBinding, HomeViewModel, HomeViewModel.HomeEvents>(),
    HomeViewModel.HomeEvents {

    override val layoutId = R.layout.activity_root
    // Data binding variable id of the view model
    override val variableId: Int = 62
    override val viewModelClass = HomeViewModel::class.java
    /**
     * This is a getter, so each read creates a new RootComponentModule and asks it for a fresh
     * factory.
     */
    override val viewModelFactory: ViewModelProvider.Factory
        get() = AppComponent.instance.rootComponent(RootComponent.RootComponentModule()).factory()

    // Firebase
    private val firestore = FirebaseFirestore.getInstance()

    // Analytics
    private val eventer: AnalyticsTracker = AnalyticsTracker(this)

    // Appodeal
    private val adsManager: AppodealAdsManager by lazy {AppodealAdsManager(
        this@RootActivity,
        false,
        UserPreferences.disableAds
    )
    }

    override fun openSettings() {
        val intentSettings = Intent(this, SettingsActivity::class.java)
        ActivityNavigator.start(intentSettings, this)
    }

    override fun openAddChat() {
        val intentAddChat = Intent(this, AddChatActivity::class.java)
        // Uses request code 5, so any result callback for the add-chat screen must check for that
        // code.
        startActivityForResult(intentAddChat, 5)
    }

    override fun openAuth() {
        val intentAuth = Intent(this, FirebaseAuthActivity::class.java)
        ActivityNavigator.start(intentAuth, this)
    }

    override fun openNotifications() {
        val intentNotification = Intent(this, NotificationActivity::class.java)
        ActivityNavigator.start(intentNotification, this)
    }

    override fun openModeration() {
        val intentModeration = Intent(this, ModerationActivity::class.java)
        ActivityNavigator.start(intentModeration, this)
    }

    /**
     * Holds the LiveData with the current tab's NavController. It stays null until
     * setupBottomNavigation runs.
     */
    private var navDestinationLiveData: LiveData<NavController>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val messagingManager = TopicSubscriber
        messagingManager.subscribe(MessagingTopic.REMINDERS)

        // Initialize the Appodeal
        adsManager.initialize(getString(R.string.appodeal_app_id))
        // Tells Appodeal which view in the layout hosts the banner, after the ads manager has been
        // initialized.
        Appodeal.setBannerViewId(binding.bannerLayout.bannerView.id)

        // Only a fresh start sets up the tabs here. With saved state, onRestoreInstanceState does
        // it, so setup runs once on either path.
        if (savedInstanceState == null) {
            setupBottomNavigation()
        }

        // A link without a URI or without a sharedChatId query parameter is ignored. Only a found
        // id loads the chat and logs the click event.
        DeepLinkHandler.handleDeepLink(this) { result: DynamicLinkData ->
            val deepLink = result.link ?: return@handleDeepLink
            val sharedChatId = deepLink.getQueryParameter("sharedChatId")

            if (sharedChatId == null) return@handleDeepLink

            loadSharedChat(sharedChatId)
            eventer.logEvent(AnalyticsEvent.DEEP_LINK_CLICKED)
        }

        runLifecycleScope {
            this@RootActivity.requestNotificationPermission()
        }

        // Tapping the status view opens Appodeal's test screen.
        binding.statusView.setOnClickListener(::openAdTestActivity)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigation()
    }

    override fun onResume() {
        super.onResume()
        // Ads are shown on every resume unless the user preference disables them. The same flag is
        // also passed to the ads manager when it is created.
        if (UserPreferences.disableAds.not()) {
            // 64 is the Appodeal ad type flag shown here
            Appodeal.show(this, 64)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Delegates Up navigation to the current tab's controller. It returns false while no
        // controller has been published yet.
        return navDestinationLiveData?.value?.navigateUp() ?: false
    }

    fun selectMainTab() {
        binding.bottomNavigation.selectedItemId = R.id.main
    }

    override fun selectCatalogOrSandboxTab() {
        // Legacy mode always selects the catalog tab. Otherwise catalog is chosen unless test mode
        // is on. For example, with legacy off and test mode on, the sandbox tab is selected.
        binding.bottomNavigation.selectedItemId = when {
            FeatureFlags.isLegacyMode -> R.id.catalog
            FeatureFlags.isTestMode.not() -> R.id.catalog
            else -> R.id.sandbox
        }
    }

    fun showAdThen(onNext: () -> Unit) {
        // onNext is passed as the first callback. The trailing callback shows a toast first and
        // then also calls onNext.
        adsManager.showBestAd(onNext) {
            showToastRes(R.string.common_ad_lucky)
            onNext.invoke()
        }
    }

    private fun openAdTestActivity(view: View) {
        Appodeal.startTestActivity(this)
    }

    /**
     * Builds one nav graph per tab and keeps the returned LiveData. Each controller it publishes
     * gets a destination listener that puts the destination label in the badge view and toggles
     * the floating button.
     */
    private fun setupBottomNavigation() {
        navDestinationLiveData =
            BottomNavigationSetup.setup(
                bottomNavigationView = binding.bottomNavigation,
                navGraphIds = listOf(
                    R.navigation.main_nav_graph,
                    R.navigation.catalog_nav_graph,
                    R.navigation.sandbox_nav_graph,
                    R.navigation.studio_nav_graph,
                    R.navigation.more_nav_graph
                ),
                fragmentManager = supportFragmentManager,
                containerId = R.id.nav_host_container,
                intent = intent
            ).also { liveData ->
                liveData.observeNonNull(this) { navController ->
                    navController.addOnDestinationChangedListener { _, destination, _ ->
                        // Update views with the current destination
                        binding.badgeView.text = destination.label
                        val creationButton = binding.fab

                        // The floating button is visible only on studioFragment. Every other
                        // destination hides it.
                        if (destination.id == R.id.studioFragment) {
                            creationButton.show()
                        } else {
                            creationButton.hide()
                        }
                    }
                }
            }
    }

    private fun loadSharedChat(sharedChatId: String) {
        // Reads the document named sharedChatId from the shared-chats collection. If the document
        // does not exist, toObject returns null and no dialog is shown. Failures are only logged.
        firestore.collection("shared-chats")
            .document(sharedChatId).get().addOnSuccessListener { document ->
                document.toObject(SharedChatProduct::class.java)?.let { sharedChatProduct ->
                    SharedChatDialog.show(this, sharedChatProduct, { chat ->
                        val chatModel = Gson().fromJson(chat.json, Chat::class.java)
                        // A null parse result skips the insert. Otherwise the chat is written
                        // through the app database's chat DAO.
                        chatModel?.let {
                            AppComponent.instance.database().chatDao.insertAndReturnId(it)
                        }
                    })
                }
            }
            .addOnFailureListener { throwable ->
                AppLog.logThrowable(throwable)
            }
    }

    companion object
}
