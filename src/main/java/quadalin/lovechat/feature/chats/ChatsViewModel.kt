/*
 * Exposes the stored chats as list items and state flags, and turns item clicks into events for
 * the screen. Every derived LiveData maps the same chats source from the chat DAO, so a database
 * change flows into items, isEmpty and loading. Click handlers and requestOpenRoot do not call the
 * view; they send events through the dispatcher.
 */
package quadalin.lovechat.feature.chats

import app.list.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.chat.items.AddChatItem
import app.chat.items.ChatItem
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.AppDatabase
import quadalin.lovechat.db.room.entity.Chat

class ChatsViewModel(
    private val appDatabase: AppDatabase,
    override val eventsDispatcher: EventsDispatcher<Events>
) : MvvmViewModel(), EventDispatcherOwner<ChatsViewModel.Events> {

    private val chats: LiveData<List<Chat>> = appDatabase.chatDao.getAll()

    /**
     * Each chat becomes a ChatItem, and an AddChatItem is appended only when exactly one chat
     * exists: 0 chats give an empty list, 1 chat gives two items, and 2 or more chats get no add
     * item.
     */
    val items: LiveData<List<ListItem<*>>> =
        chats.map { list ->
            list
                .map { chat -> createChatItem(chat) }
                .toMutableList<ListItem<*>>()
                .also { items ->
                    if (items.size == 1) {
                        items.add(createAddChatItem())
                    }
                }
        }

    val isEmpty: LiveData<Boolean> = chats.map { it.isEmpty() }

    /**
     * True until the stored chats have been read once.
     */
    val loading: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = true
        // The first emission from chats switches loading to false, even when that emission is an
        // empty list, and later emissions keep it false.
        addSource(chats) { value = false }
    }

    fun getChats() = items

    fun onEmptyAlertAction() = requestOpenRoot()

    // ---------- Actions ----------

    fun deleteChat(chat: Chat) {
        // This removes the chat, then removes the install history and animation chat rows stored
        // under the same id.
        appDatabase.chatDao.delete(chat)
        appDatabase.installHistoryDao.deleteById(chat.id)
        appDatabase.animationChatDao.deleteById(chat.id)
    }

    fun requestOpenRoot() {
        eventsDispatcher.dispatchEvent { openRoot() }
    }

    // ---------- Item factories ----------

    private fun createChatItem(chat: Chat): ChatItem =
        ChatItem().also { item ->
            item.id = chat.id
            item.chat = chat
            item.onClick = {
                eventsDispatcher.dispatchEvent { openChat(chat) }
            }
            item.onLongClick = {
                eventsDispatcher.dispatchEvent { showContextMenu(chat) }
            }
        }

    private fun createAddChatItem(): AddChatItem =
        AddChatItem().also { item ->
            item.id = 555L
            item.onClick = {
                eventsDispatcher.dispatchEvent { openRoot() }
            }
        }

    // ---------- Events ----------

    interface Events {
        fun openChat(chat: Chat)
        fun showContextMenu(chat: Chat)
        fun openRoot()
    }
}
