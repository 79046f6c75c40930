package app.draft

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.AppDatabase
import quadalin.lovechat.model.entity.DraftChat
import repository.DraftChatSource

/**
 * The draft shown on the publish preview screen, looked up by its id among the stored drafts.
 */
class DraftChatViewModel(
    private val draftId: Int?,
    private val appDatabase: AppDatabase,
    draftChatRepository: DraftChatSource,
    override val eventsDispatcher: EventsDispatcher<Any>
) : MvvmViewModel(), EventDispatcherOwner<Any> {

    val draft: LiveData<DraftChat?> = draftChatRepository.getDrafts().map { drafts ->
        drafts.firstOrNull { it.id == draftId?.toString() }
    }
}
