/*
 * Declares chat storage calls: getById and getAll hand back LiveData to observe, while getLast
 * returns at most one chat and may be null.
 */
package app.db

import androidx.lifecycle.LiveData
import quadalin.lovechat.db.room.entity.Chat

/** The chats table; ChatDaoImpl holds the SQL. */
interface ChatDao {
    fun delete(chat: Chat)
    fun insertAndReturnId(chat: Chat): Long
    fun incrementMessageIndex(chatId: Long)
    fun getById(id: Long): LiveData<Chat>
    fun getAll(): LiveData<List<Chat>>
    fun getLast(): Chat?
    fun removeAll()
}
