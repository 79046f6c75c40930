/*
 * Loads the avatar list, preferring the shared ChatCache, into one Resource LiveData. The UI
 * state, the loading and empty flags and the grid items are all derived from it. Items are rebuilt
 * whenever the data or the current selection changes. Clicking an item records the selection and
 * also dispatches onAvatarClicked to the listener.
 */
package avatar

import app.list.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.items.AvatarItem
import app.chatcache.ChatCache
import app.errors.ErrorMapper
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import kotlinx.coroutines.launch
import livedata.ext.combineLatest
import livedata.ext.dataOf
import livedata.ext.hasData
import livedata.ext.isLoading
import livedata.ext.listSuccess
import livedata.ext.mapToState
import livedata.ext.setEmpty
import livedata.ext.setError
import logging.AppLog
import repository.AvatarSource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.model.entity.Avatar
import app.text.TextResource
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.Resource
import quadalin.arch.mvvm.Status

class SelectAvatarViewModel(
    private val avatarRepository: AvatarSource,
    override val eventsDispatcher: EventsDispatcher<SelectAvatarListener>
) : MvvmViewModel(), EventDispatcherOwner<SelectAvatarViewModel.SelectAvatarListener> {

    private val avatarsSource = MutableLiveData<Resource<List<Avatar>, TextResource>>(Resource.Idle())
    private val uiState = avatarsSource.mapToState()
    private val loadingState  = avatarsSource.isLoading()
    private val emptyState = avatarsSource.hasData()

    private var selectedAvatar = MutableLiveData<Avatar>(null)

    /**
     * Each emission maps every avatar to an AvatarItem, marked selected when it equals the chosen
     * avatar; while there is no data, the list is empty.
     */
    private val items: LiveData<List<ListItem<*>>> = combineLatest(avatarsSource.dataOf(), selectedAvatar) { avatars, selectedItem ->
        avatars?.map { avatar ->
            val selected = selectedItem == avatar
            AvatarItem().also { item ->
                item.id = avatar.hashCode().toLong()
                item.imageUrl = avatar.imageUrl
                item.onClick = { selectAvatar(avatar) }
                item.selected = selected
            }
        } ?: emptyList()
    }

    fun getItems(): LiveData<List<ListItem<*>>> = items
    fun getUiState(): LiveData<Status<TextResource>> = uiState
    fun isLoading(): LiveData<Boolean> = loadingState
    fun isEmpty(): LiveData<Boolean> = emptyState

    /**
     * Loading starts as soon as the view model is constructed, before any observer attaches.
     */
    init {
        loadAvatars()
    }

    fun reload() {
        loadAvatars()
    }

    private fun selectAvatar(avatar: Avatar) {
        // postValue works from any thread; the selected flag changes on a later main-thread pass,
        // which rebuilds the items.
        selectedAvatar.postValue(avatar)
        eventsDispatcher.dispatchEvent { onAvatarClicked(avatar) }
    }

    private fun loadAvatars() = scope.launch {
        try {
            // The source is reset through setEmpty before every load, including a reload.
            avatarsSource.setEmpty()

            // Cached avatars are used when present; otherwise they are fetched and cached.
            val avatars: List<Avatar>
            // Example: a non-empty cache skips the repository entirely, while an empty or null
            // cache triggers a fetch whose result is stored back into ChatCache.
            if (!ChatCache.avatars.isNullOrEmpty()) {
                avatars = ChatCache.avatars ?: emptyList()
            } else {
                avatars = avatarRepository.getAvatars().avatars.toMutableList()
                ChatCache.avatars = avatars
            }
            avatarsSource.postValue(avatars.listSuccess())
        } catch (e: Exception) {
            // A failure in the fetch is logged, then mapped by ErrorMapper to a TextResource error
            // and set on the same source.
            AppLog.logThrowable(e)
            avatarsSource.setError(ErrorMapper.map(e))
        }
    }

    interface SelectAvatarListener {
        fun onAvatarClicked(avatar: Avatar)
    }
}
