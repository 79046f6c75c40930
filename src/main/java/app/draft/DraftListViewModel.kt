/*
 * Holds the user's draft chats and the actions the list screen calls on them. chatItems combines
 * the repository's drafts with the loading flag. It turns each draft into a tappable item and puts
 * a loading row first while a publish is running. publishChat raises the loading flag and saves
 * the draft through the user repository. It then marks the local copy as published and sends any
 * failure back through the event dispatcher.
 */
package app.draft

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import analytics.EventTracker
import analytics.TrackEvent
import com.google.gson.Gson
import app.errors.ErrorMapper
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import app.chat.items.DraftChatItem
import app.chat.items.DraftChatLoadingItem
import kotlinx.coroutines.launch
import app.list.ListItem
import livedata.ext.combineLatest
import logging.AppLog
import quadalin.arch.mvvm.MvvmViewModel
import repository.DraftChatSource
import repository.UserRepository
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.AppDatabase
import quadalin.lovechat.db.room.entity.Chat
import quadalin.lovechat.model.entity.DraftChat
import quadalin.lovechat.model.entity.DraftStatus
import app.text.TextResource

class DraftListViewModel internal constructor(
    private val appDatabase: AppDatabase,
    private val draftChatRepository: DraftChatSource,
    private val userRepository: UserRepository,
    override val eventsDispatcher: EventsDispatcher<DraftListListener>
) : MvvmViewModel(), EventDispatcherOwner<DraftListViewModel.DraftListListener> {

    interface DraftListListener {
        fun showActions(chat: DraftChat)
        fun showError(message: TextResource)
    }

    val loading = MutableLiveData(false)

    val chatItems = combineLatest(
        draftChatRepository.getDrafts(),
        loading
    ) { list, isLoading ->
        val items = (list ?: emptyList()).map { chat ->
            DraftChatItem().apply {
                // Ids come from the draft's hashCode, so equal drafts share an id and an edited
                // draft gets a new one.
                id = chat.hashCode().toLong()
                setDraft(chat)
                setOnOpen {
                    // isLoading is the value captured when this list was built. Comparing it with
                    // false also ignores taps while it is null.
                    if (isLoading == false) eventsDispatcher.dispatchEvent { showActions(chat) }
                }
            }
        }
        return@combineLatest if (isLoading == true) {
            listOf<ListItem<*>>(DraftChatLoadingItem().apply { id = 100L }) + items
        } else {
            items
        }
    }

    /**
     * Reads getDrafts separately, so empty follows only the draft list and ignores the loading
     * flag.
     */
    val empty = draftChatRepository.getDrafts().map { it.isEmpty() }


    fun insertChat(draftChat: DraftChat) {
        val jsonChat = Gson().toJson(draftChat.chat)//convert back to con room entity
        // A null chat serializes to JSON null and comes back as null, and in that case nothing is
        // inserted.
        val chat = Gson().fromJson(jsonChat, Chat::class.java)
        chat?.let { appDatabase.chatDao.insertAndReturnId(chat) }
    }

    fun publishChat(draftChat: DraftChat) = scope.launch {
        try {
            // The finally block clears this flag whether the save succeeds or throws, so the
            // loading row and the tap guard always reset.
            loading.value = true
            userRepository.saveDraft(draftChat)
            //update local draft
            draftChatRepository.updateDraft(draftChat, draftChat.copy(status = DraftStatus.PUBLISH))
            EventTracker.track(TrackEvent.PUBLISH)
        } catch (e: Exception) {
            AppLog.logThrowable(e)
            eventsDispatcher.dispatchEvent { showError(ErrorMapper.map(e)) }
        } finally {
            loading.value = false
        }
    }

    fun deleteChat(chat: DraftChat) {
        draftChatRepository.removeDraft(chat)
    }
}
