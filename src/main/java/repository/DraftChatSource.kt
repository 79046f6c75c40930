/*
 * Contract for observing drafts as LiveData and for adding, replacing or removing a draft.
 */
package repository

import androidx.lifecycle.LiveData
import quadalin.lovechat.model.entity.DraftChat

interface DraftChatSource {

    fun getDrafts(): LiveData<List<DraftChat>>
    fun updateDraft(oldChat: DraftChat, newChat: DraftChat)
    fun addDraft(chat: DraftChat)
    fun removeDraft(chat: DraftChat)
}
