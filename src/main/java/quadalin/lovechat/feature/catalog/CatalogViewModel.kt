/*
 * Builds the catalog screen's list from a single Resource state holding the catalog chats, and
 * exposes status, loading and loaded flags derived from that state. The chat data is merged with
 * the install history from the database, and the result is turned into a list: a "new chat"
 * header, a more item for the last chat, an "all chats" header and then every chat numbered in
 * order. Data comes from the in-memory ChatCache when it is filled, or else from the repository. A
 * like-state collector started in init rewrites both the state and the cache whenever likes
 * change. Clicks on chats that are not liked send onChatOpened to the listener.
 */
package quadalin.lovechat.feature.catalog

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.chatcache.ChatCache
import catalog.CatalogItemViewModel
import catalog.merge
import app.errors.ErrorMapper
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import app.chat.items.CatalogChatItem
import app.chat.items.HeaderItem
import app.chat.items.MoreItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import like.applyLikes
import app.list.ListItem
import livedata.ext.dataOf
import livedata.ext.getValueOrNull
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
import quadalin.arch.mvvm.Status
import repository.CatalogSource
import repository.ChatStateSource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.AppDatabase
import quadalin.lovechat.db.room.entity.InstallHistory
import quadalin.lovechat.model.entity.CatalogChat
import quadalin.storyreader.R
import app.text.TextResource
import app.text.TextResourceFactory

class CatalogViewModel(
        appDatabase: AppDatabase,
        private val catalogRepository: CatalogSource,
        private val likeChatRepository: ChatStateSource,
        private val eventer: AnalyticsTracker,
        override val eventsDispatcher: EventsDispatcher<CatalogListener>
) : MvvmViewModel(),
        EventDispatcherOwner<CatalogViewModel.CatalogListener> {

    /**
     * This is the only mutable source; every public LiveData here derives from it. It starts as
     * Idle until a load or a like update posts data.
     */
    private val state = MutableLiveData<Resource<List<CatalogChat>, TextResource>>(Resource.Idle())
    val catalogState: LiveData<Status<TextResource>> = state.mapToState()
    val loading: LiveData<Boolean> = state.isLoading()
    val loaded: LiveData<Boolean> = state.hasData()

    private val installHistory: LiveData<List<InstallHistory>> = appDatabase.installHistoryDao.getAll()
    /**
     * distinctUntilChanged stops the item list from being rebuilt when the merge emits a list
     * equal to the previous one.
     */
    private val chats: LiveData<List<CatalogItemViewModel>> = state
            .dataOf()
            .merge(installHistory)
            .distinctUntilChanged()

    val items: LiveData<List<ListItem<*>>> = chats.map { list ->
        when {
            list.isEmpty() -> buildEmptyItems()
            else -> {
                // The chats are ordered by id and numbered from 1. For ids 7, 3 and 5, the order
                // is 3, 5, 7, labelled "1", "2" and "3".
                val newChats = list.sortedBy { it.chat.id }
                val result = newChats.mapIndexed { index, item ->
                    CatalogChatItem().run {
                        // The id comes from the item's hashCode, so the adapter identity follows
                        // the item's value rather than its position.
                        setId(item.hashCode().toLong())
                        setNumber((index + 1).toString())
                        setChat(item)
                        setOnClick {
                            // Clicks on chats that are already liked do nothing.
                            if (!item.isLiked) {
                                eventsDispatcher.dispatchEvent { onChatOpened(item.chat) }
                            }
                        }
                        this
                    }
                }
                val moreItem = MoreItem().run {
                    // This is the chat with the highest id after sorting; in the example above, id
                    // 7. last() cannot fail here, because the empty case is handled by the first
                    // branch.
                    val lastItem = newChats.last()
                    setId(lastItem.hashCode().toLong())
                    setChat(lastItem)
                    setOnClick {
                        if (!lastItem.isLiked) {
                            eventsDispatcher.dispatchEvent { onChatOpened(lastItem.chat) }
                        }
                    }
                    this
                }

                // create list
                val items = mutableListOf<ListItem<*>>()

                // header new chat
                items.add(HeaderItem().run {
                    // The headers use fixed ids 100 and 200, which are separate from the
                    // hash-based chat ids.
                    setId(100L)
                    setTitle(TextResourceFactory.fromRes(R.string.catalog_new_chat))
                    this
                })

                // more item
                items += moreItem

                // catalog header
                items.add(HeaderItem().run {
                    setId(200L)
                    setTitle(TextResourceFactory.fromRes(R.string.catalog_all_chats))
                    this
                })

                items += result
                items
            }
        }
    }

    private fun buildEmptyItems(): List<ListItem<*>> = emptyList()

    /**
     * Each like update is applied to the current data. If the state has no data yet, the catalog
     * is null and an empty list is cached and posted as success.
     */
    private fun likesObserve(): Job = scope.launch {
        likeChatRepository.getChatState()
                .collect { likes ->
                    val catalog = state.getValueOrNull()
                            ?.applyLikes(likes)
                    val result = catalog.orEmpty()

                    ChatCache.catalog = result
                    state.postSuccess(result)
                }
    }

    /**
     * When the cache holds chats, they are posted and the method returns without a server request.
     * This means reload also skips the server while the cache is filled.
     */
    private fun load() {
        // check cache
        if (!ChatCache.catalog.isNullOrEmpty()) {
            // load from memory cache
            state.postSuccess(
                    ChatCache.catalog.orEmpty()
            )

            eventer.logEvent(AnalyticsEvent.LOAD_CATALOG_FROM_CACHE)
            return
        }

        // load from server
        scope.launch {
            try {
                // The state is cleared before the request starts. Once the request succeeds, the
                // result is stored in both the state and ChatCache, so later loads use memory.
                state.setEmpty()
                val result = catalogRepository.getCatalogChatList()
                state.value = result.success()

                // save cache
                ChatCache.catalog = result

                eventer.logEvent(AnalyticsEvent.LOAD_CATALOG_FROM_SERVER)
            } catch (e: Exception) { // handle any errors
                AppLog.logThrowable(e)

                state.setError(
                        ErrorMapper.map(e) // convert to message
                )
            }
        }
    }

    /**
     * The like collector starts as soon as the view model is created, before initialize or any
     * load.
     */
    init {
        likesObserve()
    }

    override fun initialize() {
        // When data is already present, for example after a configuration change, repeated
        // initialization does not load again.
        if (loaded.value == true) return // skip another initial

        load()
    }

    fun reload() {
        load()
    }

    interface CatalogListener {
        fun onChatOpened(chat: CatalogChat)
    }
}
