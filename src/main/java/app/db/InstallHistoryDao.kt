/*
 * Install records keyed by local chat id; getByLocalChatId answers once and may be null, while
 * observeByLocalChatId delivers the same lookup as LiveData.
 */
package app.db

import androidx.lifecycle.LiveData
import quadalin.lovechat.db.room.entity.InstallHistory

/** The install_history table; InstallHistoryDaoImpl holds the SQL. */
interface InstallHistoryDao {
    fun deleteById(localChatId: Long)
    fun getByLocalChatId(localChatId: Long): InstallHistory?
    fun observeByLocalChatId(localChatId: Long): LiveData<InstallHistory?>
    fun insert(install: InstallHistory)
    fun getAll(): LiveData<List<InstallHistory>>
    fun removeAll()
}
