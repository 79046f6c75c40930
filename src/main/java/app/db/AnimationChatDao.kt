package app.db

import quadalin.lovechat.db.room.entity.AnimationChat

/** The animation_chat table; AnimationChatDaoImpl holds the SQL. */
interface AnimationChatDao {
    fun deleteById(chatId: Long)
    fun insert(chat: AnimationChat)
    fun removeAll()
}
