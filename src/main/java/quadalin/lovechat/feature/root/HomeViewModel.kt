/*
 * Backs the home screen by exposing LiveData for the moderator state, ad visibility and whether
 * the current user is a moderator, and by turning UI clicks into HomeEvents calls sent through
 * eventsDispatcher. moderatorState starts from UserPreferences.notification. From construction on,
 * a coroutine in scope overwrites it with every value that NotificationReceiver.stateFlow emits.
 * Most click handlers dispatch one fixed event. toggleModeratorMode picks between moderation and
 * auth depending on isLoggedIn().
 */
package quadalin.lovechat.feature.root

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import app.ext.orFalse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import livedata.ext.asLiveData
import logging.AppLog
import quadalin.arch.mvvm.MvvmViewModel
import app.notification.NotificationReceiver
import app.chatcache.UserPreferences
import repository.UserRepository
import repository.isLoggedIn
import quadalin.arch.mvvm.dispatcher.EventsDispatcher

class HomeViewModel(
    private val userRepository: UserRepository,
    override val eventsDispatcher: EventsDispatcher<HomeViewModel.HomeEvents>
) : MvvmViewModel(), EventDispatcherOwner<HomeViewModel.HomeEvents> {

    /**
     * Kept private so that, within this class, only the stateFlow collector below changes it;
     * callers get the read-only view.
     */
    private val moderatorStateMutable = MutableLiveData(UserPreferences.notification)
    val moderatorState = moderatorStateMutable.asLiveData()
    val loadingState: LiveData<Boolean> = MutableLiveData(true) // shows the Settings button
    /**
     * Inverted preference, so true means ads should show; it is read once at construction, and
     * nothing in this class updates it afterwards.
     */
    val adState: LiveData<Boolean> = MutableLiveData(!UserPreferences.disableAds)

    /**
     * orFalse turns a null user or a null isModerator into false, so observers see only true or
     * false.
     */
    val currentUserModerator: LiveData<Boolean> = userRepository.getCurrentUser()
        .map { user -> user?.isModerator.orFalse() }

    init {
        startNotificationObserver()
    }

    /**
     * Called from init, so collection begins as soon as the view model exists; any exception
     * thrown while collecting is logged, and collection is not restarted afterwards.
     */
    private fun startNotificationObserver() = scope.launch {
        try {
            NotificationReceiver.stateFlow.collect(object : FlowCollector<Boolean> {
                override suspend fun emit(isModerator: Boolean) {
                    moderatorStateMutable.value = isModerator
                }
            })
        } catch (e: Exception) {
            AppLog.logThrowable(e)
        }
    }

    override fun initialize() {
        super.initialize()
        scope.launch {
            try {
                userRepository.signOut()
            } catch (e: Exception) {
                AppLog.logThrowable(e)
            }
        }
    }

    fun showOverlay() {
        eventsDispatcher.dispatchEvent { openAddChat() }
    }

    fun showNotificationsDialog() {
        eventsDispatcher.dispatchEvent { openNotifications() }
    }

    fun toggleModeratorMode() {
        when {
            // Logged-in users go straight to moderation; anyone else is sent to auth instead.
            isLoggedIn() -> eventsDispatcher.dispatchEvent { openModeration() }
            else -> eventsDispatcher.dispatchEvent { openAuth() }
        }
    }

    fun openSandbox() {
        eventsDispatcher.dispatchEvent { selectCatalogOrSandboxTab() }
    }

    /**
     * Thin aliases that map the layout's click handlers onto the named actions above.
     */
    fun onMenuClick() = toggleModeratorMode()
    fun onStartReading() = showNotificationsDialog() // the Inbox button
    fun onSettingsClick() = eventsDispatcher.dispatchEvent { openSettings() }
    fun onFabClick() = showOverlay()

    interface HomeEvents {
        fun openSettings()
        fun openAddChat()
        fun openAuth()
        fun openNotifications()
        fun openModeration()
        fun selectCatalogOrSandboxTab()
    }
}
