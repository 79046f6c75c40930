/*
 * Loads one user's profile into a Resource LiveData and derives the screen state from it: a
 * loading flag, the user, a formatted chat count, and chat list items whose clicks dispatch
 * openChat events. On creation it starts three coroutines: the initial load, a collector that
 * copies the subscribed and blocked flags from each loaded profile, and a collector that merges
 * chat state updates into the loaded profile. The subscribe and block actions each ask the
 * repository, store the answer, and set a busy flag for the duration of the call.
 */
package quadalin.lovechat.feature.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import app.ext.orElse
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.Resource
import app.text.TextResource
import app.text.asTextResource
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import livedata.ext.asLiveData
import livedata.ext.dataOf
import livedata.ext.getValueOrNull
import livedata.ext.hasData
import livedata.ext.isLoading
import livedata.ext.mapToState
import livedata.ext.postSuccess
import livedata.ext.setEmpty
import livedata.ext.setError
import livedata.ext.success
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import lm.ChatUpdater
import app.list.ListItem
import app.chat.items.ProfileChatItem
import repository.ChatStateSource
import repository.ProfileSource
import repository.isLoggedIn
import app.analytics2.AnalyticsTracker
import app.analytics2.AppConfig
import app.errors.ErrorMapper
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.model.entity.CommonChat
import quadalin.lovechat.model.entity.Profile
import quadalin.storyreader.R
import logging.AppLog

class ProfileViewModel(
    private val userId: String,
    private val profileRepository: ProfileSource,
    private val likeChatRepository: ChatStateSource,
    private val eventer: AnalyticsTracker,
    remoteConfig: AppConfig,
    override val eventsDispatcher: EventsDispatcher<ProfileEvents>,
) : MvvmViewModel(),
    EventDispatcherOwner<ProfileViewModel.ProfileEvents> {

    /**
     * Callbacks the screen handles; this class invokes them only through
     * eventsDispatcher.dispatchEvent.
     */
    interface ProfileEvents {
        fun openChat(chat: CommonChat)
        fun showMessage(message: TextResource)
    }

    /**
     * Holds the profile state and starts as Idle; every derived LiveData below maps from it, so
     * one write here updates them all.
     */
    private val profileResource = MutableLiveData<Resource<Profile, TextResource>>(Resource.Idle())
    val profileResult = profileResource.mapToState()

    val isLoading = profileResource.isLoading()
    val isError: LiveData<Boolean> = profileResource.hasData()
    val profile = profileResource.dataOf()
    val user = profile.map { it?.user }
    /**
     * Falls back to "0" when no profile is loaded or the formatted count is null.
     */
    val chatCount = profile.map {
        it?.getChatCountFormatted().orElse("0")
    }

    val profileFlow = profile.asFlow()
    /**
     * Rebuilt on every profile change; a null profile gives an empty list. Item ids come from the
     * chat's hashCode, so chats that compare equal get the same id.
     */
    val chatItems: LiveData<List<ListItem<*>>> = profile.map { profile ->
        profile?.chats.orEmpty().map { chat ->
            ProfileChatItem().apply {
                setId(chat.hashCode().toLong())
                setItem(chat)
                // The click handler captures this chat, so it opens the chat the item was built
                // from.
                setAction { eventsDispatcher.dispatchEvent { openChat(chat) } }
            }
        }
    }

    /**
     * Login state is read once, at construction.
     */
    private val canSubscribeValue = MutableLiveData<Boolean>(isLoggedIn())
    val canSubscribe = canSubscribeValue.asLiveData()

    private val subscribedValue = MutableLiveData<Boolean>(false)
    val subscribed = subscribedValue.asLiveData()

    private val subscribeBusyValue = MutableLiveData<Boolean>(false)
    val subscribeBusy = subscribeBusyValue.asLiveData()

    private val canBlockValue = MutableLiveData<Boolean>(isLoggedIn())
    val canBlock = canBlockValue.asLiveData()

    private val blockedValue = MutableLiveData<Boolean>(false)
    val blocked = blockedValue.asLiveData()

    private val blockBusyValue = MutableLiveData<Boolean>(false)
    val blockBusy = blockBusyValue.asLiveData()

    /**
     * The two collectors ignore emissions until a profile is present, so they may start before the
     * load finishes.
     */
    init {
        loadProfile()
        observeSubscribe()
        observeLikes()
    }

    private fun loadProfile() = scope.launch {
        try {
            // The state is cleared before the request, so a reload drops the previous profile
            // until the new result arrives.
            profileResource.setEmpty()
            val result = profileRepository.getProfile(userId)
            AppLog.debug(result.toString())
            profileResource.value = result.success()
        } catch (e: Exception) {
            AppLog.logThrowable(e)
            // Any exception is mapped to a text resource and stored as the error state.
            profileResource.setError(ErrorMapper.map(e))
        }
    }

    private fun observeLikes() = scope.launch {
        // Each chat state emission is merged into the profile's chats by ChatUpdater. Emissions
        // that arrive before a profile exists are dropped, not queued.
        likeChatRepository.getChatState().collect { chat ->
            val state = profileResource.getValueOrNull() ?: return@collect
            val updated = state.copy(chats = ChatUpdater.update(state.chats, chat))
            profileResource.postSuccess(updated)
        }
    }

    private fun observeSubscribe() = scope.launch {
        // The parameter named user is the Profile. A null profile leaves both flags unchanged.
        profileFlow.collect { user ->
            user ?: return@collect
            subscribedValue.value = user.isSubscribed
            blockedValue.value = user.isBlocked
        }
    }

    /**
     * Each call launches its own load coroutine and does not cancel one that is already running.
     */
    fun reload() {
        loadProfile()
    }

    /**
     * Stores whatever isFollowing returns. On failure the old value stays and the error is only
     * logged. The finally block clears the busy flag on both paths.
     */
    fun subscribe() = scope.launch {
        subscribeBusyValue.value = true

        try {
            val isSubscribed = profileRepository.isFollowing(userId)
            subscribedValue.value = isSubscribed
        } catch (e: Exception) {
            AppLog.logThrowable(e)
        } finally {
            subscribeBusyValue.value = false
        }
    }

    /**
     * Shows the complaint confirmation after a fixed one-second delay.
     */
    fun reportUser() {
        scope.launch {
            delay(1000)
            eventsDispatcher.dispatchEvent {
                showMessage(R.string.profile_user_complain_success.asTextResource())
            }
        }
    }

    /**
     * Works the same way as subscribe: it stores isBlocked's answer, keeps the old value on
     * failure, and clears blockBusy in finally.
     */
    fun block() = scope.launch {
        blockBusyValue.value = true
        try {
            val isBlocked = profileRepository.isBlocked(userId)
            blockedValue.value = isBlocked
        } catch (e: Exception) {
            AppLog.logThrowable(e)
        } finally {
            blockBusyValue.value = false
        }
    }
}
