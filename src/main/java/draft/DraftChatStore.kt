package draft

import app.chatcache.UserPreferences
import quadalin.lovechat.model.entity.DraftChat

/** List operations on the stored drafts (UserPreferences.draftChatList): each one saves and returns the new list. */
object DraftChatStore {
    fun add(chat: DraftChat) = save(UserPreferences.draftChatList + chat)

    fun update(oldChat: DraftChat, newChat: DraftChat) =
        save(UserPreferences.draftChatList.map { if (it.id == oldChat.id) newChat else it })

    fun remove(chat: DraftChat) = save(UserPreferences.draftChatList.filter { it.id != chat.id })

    private fun save(drafts: List<DraftChat>) = drafts.also { UserPreferences.draftChatList = it }
}
