/*
 * Keeps locally stored drafts in LiveData that starts from the saved draft list. Each add, update
 * or remove goes through DraftChatStore, and the list it returns replaces the held value.
 * Observers get a mapped view that keeps only unpublished drafts, newest first.
 */
package repository

import androidx.lifecycle.map
import app.chatcache.UserPreferences
import draft.DraftChatStore
import livedata.ext.liveDataOf
import quadalin.lovechat.model.entity.DraftChat

class DraftChatRepository() : DraftChatSource {

    private val drafts = liveDataOf(UserPreferences.draftChatList)
    private val unpublishedDrafts = drafts.map(UnpublishedFilter)

    override fun getDrafts() = unpublishedDrafts

    override fun updateDraft(oldChat: DraftChat, newChat: DraftChat) {
        // LiveData value assignment must run on the main thread.
        drafts.value = DraftChatStore.update(oldChat, newChat)
    }

    override fun addDraft(chat: DraftChat) {
        drafts.value = DraftChatStore.add(chat)
    }

    override fun removeDraft(chat: DraftChat) {
        drafts.value = DraftChatStore.remove(chat)
    }

    companion object {
        /**
         * Reads preferences directly, not the LiveData, so it also finds published drafts.
         */
        fun getDraftChatById(id: String): DraftChat? = UserPreferences.draftChatList.find { it.id == id }
    }

    /** Keeps unpublished drafts, newest first. */
    private object UnpublishedFilter : Function1<List<DraftChat>, List<DraftChat>> {
        override operator fun invoke(chats: List<DraftChat>): List<DraftChat> {
            return chats.filter { chat -> !chat.isPublish }.sortedWith(DraftComparator())
        }

        private class DraftComparator : Comparator<DraftChat> {
            /**
             * The arguments are swapped, so the later createdAt sorts first; for example, times 5
             * and 9 order as 9, then 5.
             */
            override fun compare(o1: DraftChat, o2: DraftChat) = compareValues(o2.createdAt, o1.createdAt)
        }
    }
}
