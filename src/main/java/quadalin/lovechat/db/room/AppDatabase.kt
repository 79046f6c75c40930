/*
 * Room database exposing the chat, install history and animation chat DAOs.
 */
package quadalin.lovechat.db.room

import app.db.AnimationChatDao
import app.db.ChatDao
import app.db.InstallHistoryDao
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract val chatDao: ChatDao
    abstract val installHistoryDao: InstallHistoryDao
    abstract val animationChatDao: AnimationChatDao
}
