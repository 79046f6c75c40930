/*
 * Loads chats from a repository into a resource that maps each tab to its state, and builds tab
 * and chat list items from that resource plus the selected tab. Each chat item parses the chat's
 * JSON with Gson, runs the profanity filter over its messages, and sends its two button presses to
 * the listener. approveChat and rejectChat call the repository, then remove the chat from the
 * stored lists and publish the resource again, raising a loading flag during the call. initialize
 * loads only when loadedLiveData is not true, while reload always loads.
 */
package quadalin.lovechat.feature.moderation

import app.list.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.gson.Gson
import app.errors.ErrorMapper
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import app.ext.formatCompact
import app.chat.items.ModerationChatItem
import app.chat.items.ModerationSubtabItem
import kotlinx.coroutines.launch
import livedata.ext.asLiveData
import livedata.ext.combineLatest
import livedata.ext.dataOf
import livedata.ext.getValueOrNull
import livedata.ext.hasData
import livedata.ext.isLoading
import livedata.ext.mapToState
import livedata.ext.postSuccess
import livedata.ext.setEmpty
import livedata.ext.setError
import logging.AppLog
import moderation.ModerationTab
import moderation.ProfanityFilter
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.Resource
import repository.CommonChatSource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.AppDatabase
import quadalin.lovechat.db.room.entity.Chat
import quadalin.lovechat.model.entity.CommonChat
import quadalin.lovechat.model.entity.ServerChat
import app.text.TextResource

class ModerationViewModel(
    private val appDatabase: AppDatabase,
    private val moderationRepository: CommonChatSource,
    override val eventsDispatcher: EventsDispatcher<ModerationListener>
) : MvvmViewModel(), EventDispatcherOwner<ModerationViewModel.ModerationListener> {

    /**
     * Модель данных
     */
    private val tabs = MutableLiveData(ModerationTab.values().toList())
    /**
     * Both tabItems and chatItems depend on this value, and a tab item posts a new value here when
     * it is selected.
     */
    private val selectedTab = MutableLiveData(DEFAULT_TAB)
    /**
     * All tab states live in one map, but load only ever fills DEFAULT_TAB, so any other selected
     * tab gives an empty chat list.
     */
    private val moderationState = MutableLiveData<Resource<Map<ModerationTab, ModerationState>, TextResource>>(Resource.Idle())
    private val loading = MutableLiveData(false)

    val loadedLiveData = moderationState.hasData()
    val emptyLiveData = moderationState.isLoading()
    val events = moderationState.mapToState()
    val loadingLiveData = loading.map { !it } // the binding shows the list by it: hidden only while a decision is being sent
    val containerVisible get() = loadedLiveData
    /**
     * A missing data map becomes an empty map, so chatItems can look up the selected tab without
     * checking the map for null.
     */
    private val selectedTabLiveData = moderationState.dataOf().map { it ?: mapOf() }

    /**
     * Only setSelectedChat changes it, and approveSelectedChat and rejectSelectedChat do nothing
     * while it is null.
     */
    var selectedChat: CommonChat? = null
        private set

    val tabItems: LiveData<List<ListItem<*>>> = combineLatest(tabs, selectedTab) { list, selected ->
        list.orEmpty().map { tab ->
            ModerationSubtabItem().apply {
                // The id comes from the enum constant's hash code, so each tab keeps the same id
                // every time the list is rebuilt.
                id = tab.hashCode().toLong()
                // The visible flag is true only for the tab that equals the current selection.
                setVisible(tab == selected)
                setTitle(tab.textRes)
                // postValue hands the value to the main thread, so observers see the new selection
                // asynchronously.
                setOnSelect { selectedTab.postValue(tab) }
            }
        }
    }

    /**
     * Gives an empty list when no tab is selected or when the map has no entry for the selected
     * tab.
     */
    val chatItems: LiveData<List<ListItem<*>>> = combineLatest(selectedTab, selectedTabLiveData) { selected, state ->
        when (val moderationState = state?.get(selected ?: return@combineLatest listOf()) ?: return@combineLatest listOf()) {
            is ModerationState.ChatsState -> {
                moderationState.items.map { chat ->
                    val messages = Gson().fromJson(chat.chat, Chat::class.java).messages
                    val flagged = ProfanityFilter.instance.findProfanity(messages)
                    ModerationChatItem().apply {
                        id = chat.hashCode().toLong()
                        setChat(chat)
                        setFlagged(flagged.isNotEmpty())
                        // The reason is the match count as text, so three matches give "3". The
                        // label is the first match's text, or null when nothing matched.
                        setReason(flagged.size.toString())
                        setLabel(flagged.firstOrNull()?.text)
                        setNote(messages.size.formatCompact())
                        // The buttons only send listener events. The listener decides whether to
                        // call approveChat or rejectChat.
                        setOnFirst { eventsDispatcher.dispatchEvent { onChatApproved(chat) } }
                        setOnSecond { eventsDispatcher.dispatchEvent { onChatRejected(chat) } }
                    }
                }
            }
        }
    }

    /**
     * Модель действий
     */

    override fun initialize() {
        // Returns early when loadedLiveData already reports true, so calling initialize again
        // keeps the current data.
        if (loadedLiveData.value == true) return

        load()
    }

    private fun load() = scope.launch {
        try {
            moderationState.setEmpty()
            val items = moderationRepository.getCommonChats()
            // Replaces the whole map with a single DEFAULT_TAB entry.
            moderationState.postSuccess(mapOf(DEFAULT_TAB to ModerationState.ChatsState(items)))
        } catch (error: Exception) {
            AppLog.logThrowable(error)
            // The failure is mapped to a text resource and stored as the resource's error.
            moderationState.setError(ErrorMapper.map(error))
        }
    }

    private fun removeChat(chat: ServerChat) {
        // Only the DEFAULT_TAB list is read as the source of the remaining items.
        val state = moderationState.getValueOrNull()?.get(DEFAULT_TAB)
        when (state) {
            is ModerationState.ChatsState -> {
                // remove drops the first element that is equal to the chat. When the chat is
                // absent, the list stays unchanged.
                val items = state.items.toMutableList().apply { remove(chat) }
                val result = moderationState.getValueOrNull()
                    ?.mapValues {
                        when (val value = it.value) {
                            is ModerationState.ChatsState -> ModerationState.ChatsState(items)
                            else -> value
                        }
                    }
                    .orEmpty()
                // When there is no data, an empty map is published.
                moderationState.postSuccess(result)
            }
            else -> Unit
        }
    }

    fun setSelectedChat(chat: CommonChat) {
        selectedChat = chat
    }

    fun approveSelectedChat() {
        selectedChat?.let { approveChat(it) }
    }

    fun rejectSelectedChat() {
        selectedChat?.let { rejectChat(it) }
    }

    fun approveChat(chat: CommonChat) = scope.launch {
        try {
            // The flag stays true for the whole call, and the finally block clears it whether the
            // call succeeds or fails.
            loading.postValue(true)
            moderationRepository.hideChat(chat.id)
            removeChat(chat)
        } catch (error: Exception) {
            AppLog.logThrowable(error)
            // The mapped error goes out through the dispatcher instead of into moderationState, so
            // the loaded list stays in place.
            eventsDispatcher.dispatchEvent { ErrorMapper.map(error) }
        } finally {
            loading.postValue(false)
        }
    }

    fun rejectChat(chat: CommonChat) = scope.launch {
        try {
            loading.postValue(true)
            // This path is the same as approveChat except that it calls unlikeChat instead of
            // hideChat.
            moderationRepository.unlikeChat(chat.id)
            removeChat(chat)
        } catch (error: Exception) {
            AppLog.logThrowable(error)
            eventsDispatcher.dispatchEvent { ErrorMapper.map(error) }
        } finally {
            loading.postValue(false)
        }
    }

    fun reload() {
        // Unlike initialize, this always fetches, even when data is already loaded.
        load()
    }

    /**
     * Модель навигации
     */

    companion object {
        /**
         * load fills this tab, and removeChat reads from it.
         */
        private val DEFAULT_TAB = ModerationTab.NEW_CHATS
    }

    /**
     * Receives the presses of the two buttons on each chat item.
     */
    interface ModerationListener {
        fun onChatRejected(chat: CommonChat)
        fun onChatApproved(chat: CommonChat)
    }
}
