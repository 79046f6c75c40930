package quadalin.lovechat.feature.root

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import ext.orFalse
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
    override val eventsDispatcher: EventsDispatcher<HomeViewModel.RootEvents>
) : MvvmViewModel(), EventDispatcherOwner<HomeViewModel.RootEvents> {

    private val moderatorStateMutable = MutableLiveData(UserPreferences.notification)
    val moderatorState = moderatorStateMutable.asLiveData()

    /**
     * A null user maps to false, so this never emits null.
     */
    val currentUserModerator: LiveData<Boolean> = userRepository.getCurrentUser()
        .map { user -> user?.isModerator.orFalse() }

    init {
        startNotificationObserver()
    }

    /**
     * Every value the notification flow emits overwrites moderatorState, replacing the value first
     * read from UserPreferences. A failure while collecting is logged and ends the collection for
     * good.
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

    /**
     * Sign-out runs in its own coroutine, so initialize returns before it finishes, and a failure
     * is only logged.
     */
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
        eventsDispatcher.dispatchEvent { onOpenOverlay() }
    }

    fun showNotificationsDialog() {
        eventsDispatcher.dispatchEvent { onShowNotifications() }
    }

    /**
     * Chooses the event from isLoggedIn, not from the current moderatorState value.
     */
    fun toggleModeratorMode() {
        when {
            isLoggedIn -> eventsDispatcher.dispatchEvent { onModeratorOn() }
            else -> eventsDispatcher.dispatchEvent { onModeratorOff() }
        }
    }

    fun openSandbox() {
        eventsDispatcher.dispatchEvent { onLogout() }
    }

    interface RootEvents {
        fun onLogout()
        fun onOpenOverlay()
        fun onModeratorOff()
        fun onModeratorOn()
        fun onShowNotifications()
    }
}
