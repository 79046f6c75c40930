/*
 * Holds sandbox chats grouped by tab in one Resource LiveData and derives the tab strip, the
 * selected-tab index and the chat list items from it. `load` fills that state from ChatCache or
 * the sandbox repository. A like-state flow, started in `init`, re-maps the stored chats on each
 * emission. Moderator deletion and item clicks go out through the events dispatcher.
 */
package quadalin.lovechat.feature.sandbox

import app.list.ListItem
import app.analytics2.AnalyticsTracker
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.chatcache.ChatCache
import app.chatcache.UserPreferences
import app.errors.ErrorMapper
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import app.ext.orElse
import app.chat.items.SandboxChatItem
import app.chat.items.TabItem
import kotlinx.coroutines.launch
import likes.ChatStateMapper
import livedata.ext.combineLatest
import livedata.ext.dataOf
import livedata.ext.hasData
import livedata.ext.isLoading
import livedata.ext.mapToState
import livedata.ext.postSuccess
import livedata.ext.setEmpty
import livedata.ext.setError
import livedata.ext.success
import logging.AppLog
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.Resource
import repository.ChatStateSource
import repository.CommonChatSource
import repository.SandboxSource
import repository.isCurrentUserModerator
import app.text.TextResource
import app.text.toImageResource
import app.text.asTextResource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.model.entity.SandboxChat
import quadalin.storyreader.R
import tabs.ChatTab

class SandboxViewModel(
    private val eventer: AnalyticsTracker,
    private val sandboxRepository: SandboxSource,
    private val likeChatRepository: ChatStateSource,
    private val moderationRepository: CommonChatSource,
    override val eventsDispatcher: EventsDispatcher<SandboxEvents>
) : MvvmViewModel(),
    EventDispatcherOwner<SandboxViewModel.SandboxEvents> {

    /**
     * Stays Idle until `load` or a like-state emission posts a value; `load` sets it to empty
     * before fetching and to an error if any fetch throws.
     */
    private val chatsState = MutableLiveData<Resource<Map<ChatTab, List<SandboxChat>>, TextResource>>(
        Resource.Idle()
    )

    /**
     * `mapOf` and `mapValues` keep insertion order, so after a load the keys run ACTUAL, POPULAR,
     * NEWEST, which fixes the tab order and indices 0, 1, 2.
     */
    private val tabKeys = chatsState.map { it.dataOrNull?.keys ?: emptySet<ChatTab>() }
    
    private val selectedTab = MutableLiveData(ChatTab.ACTUAL)
    
    private val chatsByTab = chatsState.dataOf().map { it ?: emptyMap() }

    val messageEvent = chatsState.mapToState()
    val loading = chatsState.isLoading()
    val empty = chatsState.hasData()
    
    /**
     * `indexOf` gives -1 when the selected tab is not among the keys, as before any load when the
     * key set is empty.
     */
    val selectedTabIndex: LiveData<Int> = combineLatest(tabKeys, selectedTab) { keys, tab ->
        (keys ?: emptySet()).indexOf(tab)
    }
    
    val tabItems: LiveData<List<ListItem<*>>> = combineLatest(tabKeys, selectedTab) { keys, selected ->
        (keys ?: emptySet()).map { tab ->
            TabItem().apply {
                // The item id comes from the tab's hash, so each tab keeps the same id across
                // rebuilds.
                id = tab.hashCode().toLong()
                isSelected = tab == selected
                title = tab.title.asTextResource()
                onClick = {
                    selectedTab.value = tab
                }
            }
        }
    }
    
    val chatItems: LiveData<List<ListItem<*>>> = combineLatest(selectedTab, chatsByTab) { tab, map ->
        if (tab == null || map == null) {
            emptyList()
        } else {
            // A tab with no entry in the map shows an empty list.
            val chats = map[tab] ?: emptyList()
            chats.mapIndexed { index, chat ->
                SandboxChatItem().apply {
                    id = chat.hashCode().toLong()
                    this.chat = chat
                    onChatViewClick = View.OnClickListener {
                        eventsDispatcher.dispatchEvent { onChatClicked(chat) }
                    }
                    // The like click dispatches only for moderators and does nothing for other
                    // users.
                    onLikeClick = {
                        if (isCurrentUserModerator()) {
                            eventsDispatcher.dispatchEvent { onLikeClicked(chat) }
                        }
                    }

                    // The first three popular chats get a medal
                    if (tab == ChatTab.POPULAR) {
                        // The rank is the zero-based index plus one: the chats at indices 0, 1 and
                        // 2 get medals 1 to 3, and later ones get null; other tabs leave
                        // `medalIcon` unset.
                        medalIcon = when (index + 1) {
                            1 -> R.drawable.ic_medal_1.toImageResource()
                            2 -> R.drawable.ic_medal_2.toImageResource()
                            3 -> R.drawable.ic_medal_3.toImageResource()
                            else -> null
                        }
                    }
                }
            }
        }
    }

    init {
        likesObserve()
    }

    /**
     * Writes the cache only when all three lists are non-empty, so one empty tab leaves the cache
     * as it was.
     */
    private fun trackTabs(tabs: Map<ChatTab, List<SandboxChat>>) {
        val actual = tabs[ChatTab.ACTUAL].orEmpty()
        val popular = tabs[ChatTab.POPULAR].orEmpty()
        val newest = tabs[ChatTab.NEWEST].orEmpty()
        if (actual.isNotEmpty() && popular.isNotEmpty() && newest.isNotEmpty()) {
            ChatCache.apply {
                this.actualSandbox = actual
                this.popularSandbox = popular
                this.newestSandbox = newest
            }
        }
    }

    /**
     * Each chat-state emission is applied to the currently stored chats; if nothing is loaded yet,
     * it posts an empty map as success.
     */
    private fun likesObserve() = scope.launch {
        likeChatRepository.getChatState().collect { chatState ->
            val mappedTabs = chatsByTab.value
                ?.mapValues { (_, chats) ->
                    ChatStateMapper.mapChats(chats, chatState)
                }
                ?: emptyMap()
            trackTabs(mappedTabs)
            chatsState.postSuccess(mappedTabs)
        }
    }

    private fun load() = scope.launch {
        val language = UserPreferences.language
        // Falls back to "en" when no language short code is available.
        val safeLanguage = language?.short.orElse("en")

        try {
            chatsState.setEmpty()

            // Cached lists are used first, missing ones are fetched
            val actual = ChatCache.actualSandbox ?: sandboxRepository.fetchRemoteSandboxChats(safeLanguage)
            // Each tab is checked on its own, so a single missing cached list triggers only that
            // list's fetch.
            val popular = ChatCache.popularSandbox ?: sandboxRepository.fetchSandboxChats(safeLanguage)
            val newest = ChatCache.newestSandbox ?: sandboxRepository.fetchCachedSandboxChats(safeLanguage)

            val tabs = mapOf(
                ChatTab.ACTUAL to actual,
                ChatTab.POPULAR to popular,
                ChatTab.NEWEST to newest
            )

            // Fills the cache only when it is empty, and `trackTabs` still skips the write if any
            // fetched list is empty.
            if (ChatCache.isEmpty) trackTabs(tabs)

            chatsState.postSuccess(tabs)
        } catch (e: Exception) {
            chatsState.setError(ErrorMapper.map(e))
        }
    }

    fun reload() {
        load()
    }

    override fun initialize() {
        // Loads only when `empty` is not already true; null or false leads to `load`.
        if (empty.value == true) {
            return
        }
        load()
    }

    fun deleteByModerator(chat: SandboxChat) = scope.launch {
        try {
            // The cache is cleared first, so the next `load` fetches all three lists again.
            ChatCache.clear()
            moderationRepository.likeChat(chat.id)
            // Removes the chat by equality from every tab, not only from the one it was opened
            // from.
            val updated = chatsByTab.value
                ?.mapValues { (_, chats) ->
                    chats.toMutableList().apply { remove(chat) }
                }
                ?: emptyMap()
            chatsState.value = updated.success()
        } catch (e: Exception) {
            // On failure the stored chats stay unchanged, and the mapped error is sent as a
            // message event.
            AppLog.logThrowable(e)
            eventsDispatcher.dispatchEvent { onMessage(ErrorMapper.map(e)) }
        }
    }

    /**
     * Implemented by the screen to receive navigation, like and error-message events from this
     * model.
     */
    interface SandboxEvents {
        fun onChatClicked(chat: SandboxChat)
        fun onMessage(messages: TextResource)
        fun onLikeClicked(chat: SandboxChat)
    }
}
