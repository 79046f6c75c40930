/*
 * Loads one list of users for the given SubscribersType from ProfileSource and exposes it as list
 * items plus loading, message and emptiness LiveData. Every change goes through the single state
 * Resource: load replaces it, while subscribe rewrites per-user flags in the current list. items
 * joins that list with the key returned by the repository into a header row followed by one row
 * per user. Load errors are stored in state, while subscribe errors go to the listener.
 */
package quadalin.lovechat.feature.subscribers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import app.list.ListItem

import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.Resource

import app.errors.ErrorMapper

import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner

import app.ext.formatCompact
import app.ext.orDefault

import app.chat.items.HeaderAndValueItem
import app.chat.items.SubscriberItem

import livedata.ext.combineLatest
import livedata.ext.dataOf
import livedata.ext.hasData
import livedata.ext.isLoading
import livedata.ext.listSuccess
import livedata.ext.mapToState
import livedata.ext.setEmpty
import livedata.ext.setError

import logging.AppLog

import repository.ProfileSource

import app.text.TextResource
import app.text.asTextResource

import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.model.entity.User
import quadalin.storyreader.R

import kotlinx.coroutines.launch

class SubscribersViewModel(
    val type: SubscribersType,
    private val profileRepository: ProfileSource,
    override val eventsDispatcher: EventsDispatcher<SubscribersViewModelListener>
) : MvvmViewModel(), EventDispatcherOwner<SubscribersViewModel.SubscribersViewModelListener> {

    /**
     * Starts Idle, and every LiveData derived below reads from it.
     */
    private val state = MutableLiveData<Resource<List<SubscriberWrapper>, TextResource>>(Resource.Idle())
    /**
     * Null data, as in the idle, empty or error states, becomes an empty list, so items and the
     * update functions always get a list.
     */
    private val subscribers = state.dataOf().map { it ?: emptyList() }
    val messages = state.mapToState()
    val isLoading = state.isLoading()
    val isEmpty = state.hasData()

    /**
     * Holds the key returned along with the list and is shown compactly formatted in the header;
     * it falls back to 0 until the first load posts it.
     */
    private val pageKey = MutableLiveData<Long>()
    /**
     * Recomputed when either source changes; row ids come from list position, so after a flag
     * update the same user keeps the same id.
     */
    val items: LiveData<List<ListItem<*>>> = combineLatest(subscribers, pageKey) { list, page ->
        // Header with the total count, followed by one row per subscriber
        listOf(HeaderAndValueItem().apply {
            id = 100L
            setTitle(when (type) {
                is SubscribersType.Followers -> R.string.profile_followers_title
                is SubscribersType.Subscriptions -> R.string.profile_subscriptions_title
            }.asTextResource())
            setValue(page.orDefault(0L).formatCompact().asTextResource())
        }) + (list.orEmpty().mapIndexed { index, user ->
            SubscriberItem().apply {
                id = index.toLong()
                setUser(user.user)
                setLoading(user.isSubscribed)
                setSelected(user.isLoading)
                setVisible(type == SubscribersType.Subscriptions)
                setOnSubscribe { subscribe(user.user) }
                setOnCancel { eventsDispatcher.dispatchEvent { onOpenProfile(user.user.id) } }
            }
        })
    }

    init {
        load()
    }

    fun reload() {
        load()
    }

    /**
     * Each call starts a new coroutine without cancelling one still running, so when loads
     * overlap, the one that finishes last sets the list.
     */
    private fun load() = scope.launch {
        try {
            state.setEmpty()
            val (key, list) = when (type) {
                is SubscribersType.Followers -> profileRepository.getLikedUsers()
                is SubscribersType.Subscriptions -> profileRepository.getLikedByUsers()
            }
            val users = list.map { SubscriberWrapper(it) }
            // The key is posted before the list, so the header value is queued ahead of the new
            // rows.
            pageKey.postValue(key)
            state.postValue(users.listSuccess())
        } catch (e: Exception) {
            AppLog.logThrowable(e)
            state.setError(ErrorMapper.map(e))
        }
    }

    /**
     * Builds a new success Resource from the whole list, so any earlier error or empty state is
     * replaced.
     */
    private fun updateFollowed(user: User, value: Boolean) {
        val oldValue = subscribers.value.orEmpty()
        val newValue = oldValue.map {
            // Matches by User equality, so every equal entry is updated; if none match, the
            // unchanged list is set again.
            if (it.user == user) it.copy(isLoading = value) else it
        }
        state.value = newValue.listSuccess()
    }

    private fun updateSubscribed(user: User, value: Boolean) {
        val oldValue = subscribers.value.orEmpty()
        val newValue = oldValue.map {
            if (it.user == user) it.copy(isSubscribed = value) else it
        }
        state.value = newValue.listSuccess()
    }

    /**
     * Sets the row's isLoading flag, then stores the repository's boolean as isSubscribed; the
     * finally block clears isLoading even when the call throws.
     */
    private fun subscribe(user: User) = scope.launch {
        try {
            updateFollowed(user, true)
            val result = profileRepository.isFollowing(user.id)
            updateSubscribed(user, result)
        } catch (e: Exception) {
            AppLog.logThrowable(e)
            eventsDispatcher.dispatchEvent { onError(ErrorMapper.map(e)) }
        } finally {
            updateFollowed(user, false)
        }
    }

    /**
     * Receives failures from subscribe and the profile opening triggered by a row's cancel action.
     */
    interface SubscribersViewModelListener {
        fun onError(error: TextResource)
        fun onOpenProfile(userId: String)
    }
}
