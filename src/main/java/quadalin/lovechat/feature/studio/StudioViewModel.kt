/*
 * Backs a profile-style studio screen: it turns repository LiveData about the current user into
 * display values and forwards user actions to a StudioEvents listener through eventsDispatcher.
 * Two private flags, loadingState and savingState, are set to true while their coroutine runs and
 * cleared in finally. The view calls initialize, which launches the load only once per instance.
 * The tracker collection starts from init, so it runs for the whole life of the ViewModel's scope.
 */
package quadalin.lovechat.feature.studio

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.errors.ErrorMapper
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import app.ext.orElse
import kotlinx.coroutines.launch
import livedata.ext.asLiveData
import livedata.ext.liveDataOf
import livedata.ext.mapNonNull
import logging.AppLog
import quadalin.arch.mvvm.MvvmViewModel
import app.sharechat.UserEdited
import repository.DraftChatSource
import repository.UserRepository
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.model.entity.User
import quadalin.storyreader.R
import app.text.TextResource
import app.text.TextResourceFactory
import analytics.EventTracker
import analytics.TrackEvent

/**
 * Each derived LiveData is built once at construction from the two injected repositories, and the
 * getters hand out those same instances.
 */
class StudioViewModel(
    private val draftChatRepository: DraftChatSource,
    private val userRepository: UserRepository,
    override val eventsDispatcher: EventsDispatcher<StudioEvents>
) : MvvmViewModel(), EventDispatcherOwner<StudioViewModel.StudioEvents> {

    /**
     * Listener that the screen implements; every call reaches it from inside an
     * eventsDispatcher.dispatchEvent lambda, which has the listener as its receiver.
     */
    interface StudioEvents {
        fun onOpenProfile()
        fun onOpenDrafts()
        fun onLoginRequired()
        fun onLoadingStarted()
        fun onPublish()
        fun onNavigateBack()
        fun onEditFinished()
        fun onLogout()
        fun showUser(user: User)
        fun showLoadError(error: TextResource)
        fun showEditError(error: TextResource)
    }

    /**
     * Guards initialize; it becomes true right after the first launch, so later calls do nothing.
     */
    private var userLoadStarted = false

    private val currentUser: LiveData<User?> = userRepository.getCurrentUser()

    private val isLoggedIn: LiveData<Boolean> = userRepository.isSignedIn()

    /**
     * The mutable flag stays private, and only its read-only view from asLiveData is exposed.
     */
    private val loadingState = liveDataOf(false)
    private val isLoading: LiveData<Boolean> = loadingState.asLiveData()

    private val savingState = liveDataOf(false)
    private val isSaving: LiveData<Boolean> = savingState.asLiveData()

    /**
     * A null user or a null name falls back to the common_no_name resource; a user named "Ann"
     * yields fromString("Ann").
     */
    private val nameTitle: LiveData<TextResource> = currentUser.map {
        it?.name?.let(TextResourceFactory::fromString) ?: TextResourceFactory.fromRes(R.string.common_no_name)
    }
    private val descriptionText: LiveData<TextResource> = currentUser.map {
        // A missing user or description shows the literal "...".
        it?.description?.let(TextResourceFactory::fromString) ?: TextResourceFactory.fromString("...")
    }
    private val photoUrl: LiveData<String?> = currentUser.mapNonNull { it?.photoUrl?.toString() }
    private val draftCount: LiveData<String> = draftChatRepository.getDrafts().map {
        it.size.toString()
    }
    private val chatCount: LiveData<String> = userRepository.getUserChats().map {
        it.size.toString()
    }
    private val likesText: LiveData<String> = userRepository.getCurrentUser().map {
        // Yields "0" when there is no user or no formatted likes value; subscribersText below
        // follows the same rule.
        it?.likesFormatted.orElse("0")
    }
    private val subscribersText: LiveData<String> = userRepository.getCurrentUser().map {
        it?.subscribersFormatted.orElse("0")
    }

    init {
        observeRouter()
    }

    /**
     * Any Exception is logged, mapped to a TextResource and sent as showLoadError; finally clears
     * the flag on both success and failure.
     */
    fun loadCurrentUser() = scope.launch {
        try {
            loadingState.value = true
            userRepository.signOut()
        } catch (t: Exception) {
            AppLog.logThrowable(t)
            eventsDispatcher.dispatchEvent { showLoadError(ErrorMapper.map(t)) }
        } finally {
            loadingState.value = false
        }
    }

    override fun initialize() {
        // launch returns at once, so the flag is already set before the coroutine runs.
        if (!userLoadStarted) {
            loadCurrentUser()
            userLoadStarted = true
        }
    }

    fun dispatchLoggedInUser() {
        // Only an exact true counts; a null value, before the first emission, is treated as signed
        // out, and a null user sends nothing.
        if (isLoggedIn.value != true) return
        eventsDispatcher.dispatchEvent {
            currentUser.value?.let { showUser(it) }
        }
    }

    fun onHeaderTapped() {
        eventsDispatcher.dispatchEvent { onOpenProfile() }
    }

    fun onOpenSettings() {
        eventsDispatcher.dispatchEvent { onOpenDrafts() }
    }

    fun onOpenDrafts() {
        eventsDispatcher.dispatchEvent { onNavigateBack() }
    }

    fun onLoginRequired() {
        // The call resolves to the listener's method because the lambda's receiver comes before
        // the ViewModel's own method.
        eventsDispatcher.dispatchEvent { onLoginRequired() }
    }

    fun onLogoutTapped() {
        eventsDispatcher.dispatchEvent { onLogout() }
    }

    fun logout() {
        // Only clears the repository cache; the screen is told about logout separately through
        // onLogoutTapped.
        userRepository.clearCache()
    }

    /**
     * Same pattern as loadCurrentUser, but it drives savingState and reports failures through
     * showEditError.
     */
    fun editUser(user: UserEdited) = scope.launch {

        try {
            savingState.value = true
            userRepository.saveUser(user)
            userRepository.signOut()
        } catch (t: Exception) {
            AppLog.logThrowable(t)
            eventsDispatcher.dispatchEvent { showEditError(ErrorMapper.map(t)) }
        } finally {
            savingState.value = false
        }
    }

    // Forwards publish and draft navigation events to the screen.
    private fun observeRouter() = scope.launch {
        EventTracker.events().collect {
            when (it) {
                // One dispatch carries both calls, so the listener gets onLoadingStarted before
                // onEditFinished.
                TrackEvent.PUBLISH -> eventsDispatcher.dispatchEvent {
                    onLoadingStarted()
                    onEditFinished()
                }
                TrackEvent.DRAFT -> eventsDispatcher.dispatchEvent { onPublish() }
                else -> {}
            }
        }
    }

    /**
     * Read-only accessors for the view to observe.
     */
    fun getName(): LiveData<TextResource> = nameTitle
    fun getDescription(): LiveData<TextResource> = descriptionText
    fun getPhotoUrl(): LiveData<String?> = photoUrl
    fun getSubscribersText(): LiveData<String> = subscribersText
    fun getChatCountText(): LiveData<String> = chatCount
    fun getLikesText(): LiveData<String> = likesText
    fun isLoggedIn(): LiveData<Boolean> = isLoggedIn
    fun isLoading(): LiveData<Boolean> = isLoading
    fun isSaving(): LiveData<Boolean> = isSaving
}
