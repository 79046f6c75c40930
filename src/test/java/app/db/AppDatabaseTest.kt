/*
 * Exercises the on-disk Room database from AppDatabaseProvider in three cases. A story's messages
 * read back and its progress survives a close and a reopen. Deleting a chat together with its
 * install-history and animation rows leaves none of them behind. A version-1 file is migrated with
 * its rows kept. Room work runs inline on the test thread, so LiveData queries can be read at
 * once.
 */
package app.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.di2.AppDatabaseProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import quadalin.lovechat.db.room.entity.AnimationChat
import quadalin.lovechat.db.room.entity.Chat
import quadalin.lovechat.db.room.entity.ChatMessage
import quadalin.lovechat.db.room.entity.InstallHistory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // MainApplication is not in the build yet
class AppDatabaseTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Three messages with types 1, 0 and -1; the progress test moves the index from 0 to 2, which
     * is the last of them.
     */
    private val messages = listOf(ChatMessage("Are you awake?", 1), ChatMessage("Now I am", 0), ChatMessage("Call ended", -1))

    /**
     * Without this delegate, Room's LiveData would compute on a background executor and post to
     * the main thread, and read would return null. Run inline, both the query and the delivery of
     * its value finish inside observeForever.
     */
    @Before
    fun runRoomWorkInline() = ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
        override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        override fun postToMainThread(runnable: Runnable) = runnable.run()
        // Reporting the main thread lets observeForever and setValue pass their main-thread
        // checks.
        override fun isMainThread() = true
    })

    /**
     * Gets a LiveData's current value by attaching an observer, which receives the value
     * synchronously under the inline executor, and then detaching it; returns null if nothing was
     * delivered.
     */
    private fun <T> LiveData<T>.read(): T? {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        removeObserver(observer)
        return value
    }

    @Test
    fun aStoryReadsBackWithItsMessagesAndItsProgressPersists() {
        val db = AppDatabaseProvider(app).database
        val id = db.chatDao.insertAndReturnId(Chat(0, "avatar.png", "Night call", 0, messages))
        assertEquals(messages, db.chatDao.getById(id).read()!!.messages)

        db.chatDao.incrementMessageIndex(id)
        db.chatDao.incrementMessageIndex(id)
        // Closing the database and opening a new one through the provider shows the index was
        // written to disk, not only held in memory.
        db.close()

        val chat = AppDatabaseProvider(app).database.chatDao.getById(id).read()!!
        // Two increments from 0 give 2, and the test expects lastMessage to be the text "Call
        // ended".
        assertEquals(2, chat.currentMessageIndex)
        assertEquals("Call ended", chat.lastMessage?.text)
    }

    @Test
    fun deletingAChatRemovesItsInstallHistoryAndAnimation() {
        val db = AppDatabaseProvider(app).database
        val chat = Chat(0, "avatar.png", "Night call", 0, messages)
        val id = db.chatDao.insertAndReturnId(chat)
        db.installHistoryDao.insert(InstallHistory(id, "srv-7"))
        db.animationChatDao.insert(AnimationChat(id, "hearts"))

        // as ChatsViewModel.deleteChat does
        db.chatDao.delete(chat.copy(id = id))
        db.installHistoryDao.deleteById(id)
        db.animationChatDao.deleteById(id)

        assertEquals(emptyList<Chat>(), db.chatDao.getAll().read())
        assertNull(db.installHistoryDao.getByLocalChatId(id))
        // Counts with a raw query, since no DAO read of animation_chat is used here.
        db.query("SELECT COUNT(*) FROM animation_chat", null).use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }

    @Test
    fun migrationFromVersion1KeepsTheRows() {
        // FeatureFlags: legacy mode, so the database is "love-db-chat"
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("love-db-chat").apply { parentFile?.mkdirs() }, null).use { v1 ->
            v1.execSQL("CREATE TABLE `chats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `currentMessageIndex` INTEGER NOT NULL, `messages` TEXT NOT NULL)")
            // The version-1 schema has only the chats and install_history tables; it has no
            // animation_chat table.
            v1.execSQL("CREATE TABLE `install_history` (`localChatId` INTEGER NOT NULL, `serverChatId` TEXT NOT NULL, PRIMARY KEY(`localChatId`))")
            v1.execSQL("INSERT INTO chats VALUES (?, ?, ?, ?, ?)", arrayOf<Any>(5, "a.png", "Old story", 1, "[{\"text\":\"Hi\",\"type\":1}]"))
            v1.execSQL("INSERT INTO install_history VALUES (?, ?)", arrayOf<Any>(5, "srv-5"))
            // Marking the file as version 1 makes Room treat it as that version when it opens the
            // file.
            v1.version = 1
        }

        val db = AppDatabaseProvider(app).database
        val chat = db.chatDao.getLast()!!
        assertEquals(listOf(5L, 1, "Hi"), listOf(chat.id, chat.currentMessageIndex, chat.messages.single().text))
        assertEquals("srv-5", db.installHistoryDao.getByLocalChatId(5)?.serverChatId)
        // This insert only succeeds if the migration created the animation_chat table, which
        // version 1 lacked.
        db.animationChatDao.insert(AnimationChat(5, "hearts"))
    }
}
