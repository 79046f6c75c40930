/*
 * Exposes a user's chats to the UI as LiveData in three forms: list items, an empty flag and a
 * sign-in flag. Item clicks and auth requests go to the hosting view as PublishedListEvents
 * through the events dispatcher. From construction on, it collects chat state from the like-chat
 * source into the user repository cache.
 */
package app.published.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import kotlinx.coroutines.launch
import app.list.ListItem
import app.chat.items.ChatListItem
import repository.ChatStateSource
import repository.UserRepository
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.model.entity.UserChat

class ListViewModel(
    private val likeChatRepository: ChatStateSource,
    private val userRepository: UserRepository,
    override val eventsDispatcher: EventsDispatcher<PublishedListEvents>
): MvvmViewModel(), EventDispatcherOwner<ListViewModel.PublishedListEvents> {

    val loading: LiveData<Boolean> = userRepository.isSignedIn()

    /**
     * Each UserChat becomes a ChatListItem. Its id is the chat's hashCode widened to Long, and its
     * click handler dispatches onChatClick with that same chat.
     */
    val chats: LiveData<List<ListItem<*>>> = userRepository.getUserChats().map {
        it.map {
            ChatListItem().also { reusable ->
                reusable.id = it.hashCode().toLong()
                reusable.chat = it
                reusable.onClick = { eventsDispatcher.dispatchEvent { onChatClick(it) } }
            }
        } }

    /**
     * True only when the chat list has zero entries.
     */
    val empty: LiveData<Boolean> = userRepository.getUserChats().map { it.isEmpty() }

    init {
        observeLikes()
    }

    /**
     * collect suspends for as long as the flow emits, so the cache gets every chat state until
     * scope is cancelled.
     */
    private fun observeLikes() = scope.launch {
        likeChatRepository.getChatState().collect { userRepository.cacheChat(it) }
    }

    fun requestAuth() = eventsDispatcher.dispatchEvent { openAuth() }

    // Names the published-list binding reads
    val likesLiveData get() = loading
    val commentsLiveData get() = empty
    val repliesLiveData get() = chats
    fun onClick() = requestAuth()

    interface PublishedListEvents {

        fun onChatClick(chat: UserChat)

        fun openAuth()
    }
}
