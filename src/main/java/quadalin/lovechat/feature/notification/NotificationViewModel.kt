package quadalin.lovechat.feature.notification

import app.list.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.notification.NotificationReceiver
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import app.errors.ErrorMapper
import app.ext.orFalse
import app.chat.items.NotificationItem
import livedata.ext.asLiveData
import livedata.ext.combineLatest
import livedata.ext.dataOf
import livedata.ext.getValueOrNull
import livedata.ext.hasData
import livedata.ext.isLoading
import livedata.ext.listSuccess
import livedata.ext.mapToState
import livedata.ext.setEmpty
import livedata.ext.setError
import livedata.ext.setLoading
import logging.AppLog
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.Resource
import quadalin.arch.mvvm.Status
import repository.NotificationSource
import app.text.TextResource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.model.entity.Notification
import quadalin.lovechat.model.entity.ServerChat
import app.chatcache.ChatCache
import app.chatcache.UserPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationViewModel(
    private val notificationRepository: NotificationSource,
    override val eventsDispatcher: EventsDispatcher<NotificationEvents>,
) : MvvmViewModel(),
    EventDispatcherOwner<NotificationViewModel.NotificationEvents> {

    private val notificationsSource = MutableLiveData<Resource<List<Notification>, TextResource>>(Resource.Idle())
    private val fullPreviewSource = MutableLiveData(UserPreferences.notification)

    private val clearingSource = MutableLiveData(false)
    val clearing = clearingSource.asLiveData()

    private val unreadCountSource = MutableLiveData(0L)
    private val unreadCount = unreadCountSource.asLiveData()

    val screenState: LiveData<Status<TextResource>> = notificationsSource.mapToState()
    val loading = notificationsSource.isLoading()
    val empty = notificationsSource.hasData()

    val items: LiveData<List<ListItem<*>>> = combineLatest(
        notificationsSource.dataOf(),
        fullPreviewSource
    ) { notifications, fullPreviewEnabled ->
        if (notifications.isNullOrEmpty()) return@combineLatest emptyList()

        // Notifications newer than the last seen id are marked as new
        val lastId = UserPreferences.notificationLastId?.toLong() ?: 0L
        // Example: with no stored id lastId is 0 and every notification counts as new; with lastId
        // 40, id 41 is new and id 40 is not.
        notifications.map { n ->
            val isNew = lastId < n.id.toLong()
            NotificationItem().apply {
                // The item id comes from the notification's hashCode.
                id = n.hashCode().toLong()
                notification = n
                fullPreviewAllowed = fullPreviewEnabled.orFalse() && isNew
                // Tapping a notification without a chat does nothing.
                onClick = {
                    val chat = n.chat
                    if (chat != null) {
                        if (n.isAllowFullPreviewChat()) {
                            eventsDispatcher.dispatchEvent { openChat(chat) }
                        } else {
                            eventsDispatcher.dispatchEvent { showChatPreview(chat) }
                        }
                    }
                }
            }
        }
    }

    init {
        loadNotifications()
    }

    private suspend fun resetBadgeIcon() {
        NotificationReceiver.down()
        // Turning the flag off re-runs the items mapping, so every item loses full preview, and
        // the next load may reuse the cache.
        fullPreviewSource.value = false
    }

    // After a short delay, clears the badge and remembers the newest notification as seen
    private fun startResetBadgeTimer() = scope.launch {
        // Waits 3000 ms before clearing the badge.
        delay(3000)
        resetBadgeIcon()
        // Stores the id of the first item in the list, or null when there is no loaded data or the
        // list is empty.
        UserPreferences.notificationLastId = (
            notificationsSource.getValueOrNull()?.firstOrNull()?.id
        )
    }

    private fun clearNotifications() = scope.launch {
        try {
            clearingSource.value = true
            notificationRepository.markNotificationsRead()
            UserPreferences.notificationLastId = null
            ChatCache.notifications = null

            resetBadgeIcon()
            notificationsSource.setLoading()
            eventsDispatcher.dispatchEvent { onNotificationsCleared() }

        } catch (e: Exception) {
            AppLog.logThrowable(e)
            // Clear failures go out as a one-off event, while load failures become the list's
            // error state.
            eventsDispatcher.dispatchEvent { showError(ErrorMapper.map(e)) }
        } finally {
            // Runs on success and on failure, so the clearing indicator never stays on.
            clearingSource.value = false
        }
    }

    private fun loadNotifications() = scope.launch {
        try {
            notificationsSource.setEmpty()
            // Read once, before loading: when on, the cache is skipped and the repository is
            // always asked.
            val fullPreview = fullPreviewSource.value.orFalse()
            val cachedInform = ChatCache.notifications

            // The cached list is only reused when the full preview flag is off
            val inform = if (!fullPreview && cachedInform != null) {
                cachedInform
            } else notificationRepository.getNotificationInform()

            val notifications = inform.notifications
            val count = inform.count

            unreadCountSource.value = count
            notificationsSource.value = notifications.listSuccess()

            // The timer runs only in full preview mode, and after it fires the flag is off.
            if (fullPreview) startResetBadgeTimer()

            // The cache is rewritten with whatever was shown, even when it came from the cache.
            ChatCache.notifications = inform

        } catch (e: Exception) {
            AppLog.logThrowable(e)
            notificationsSource.setError(ErrorMapper.map(e))
        }
    }

    fun clearAll() {
        clearNotifications()
    }

    fun refresh() {
        loadNotifications()
    }

    interface NotificationEvents {

        fun showChatPreview(chat: ServerChat)

        fun showError(error: TextResource)

        fun onNotificationsCleared()

        fun openChat(chat: ServerChat)

    }

}
