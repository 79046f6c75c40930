/*
 * Checks DraftChatRepository against Paper storage. A draft is added and then updated to
 * READY_TO_PUBLISH, and a fresh repository reads it back with that status and the same chat. After
 * the draft is removed, a fresh repository reads an empty list.
 */
package repository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import quadalin.lovechat.model.entity.ChatJsonFormat
import quadalin.lovechat.model.entity.ChatJsonFormatMessage
import quadalin.lovechat.model.entity.DraftChat
import quadalin.lovechat.model.entity.DraftStatus
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // MainApplication is not in the build yet
class DraftChatRepositoryTest {

    /**
     * Observes and unobserves at once, so it returns only a value LiveData delivers while the
     * observer is registered (its current value, if one is set), else null.
     */
    private fun <T> LiveData<T>.read(): T? {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        removeObserver(observer)
        return value
    }

    @Test
    fun aDraftIsSavedMarkedReadyAndRemoved() {
        // The plain Application set in @Config does no Paper setup, so the test initialises Paper
        // before any repository is built.
        Paper.init(RuntimeEnvironment.getApplication())
        val chat = ChatJsonFormat("avatar.png", "Mia", listOf(ChatJsonFormatMessage("Are you there?", 1)))
        val draft = DraftChat("d-1", "Night call", "A late call", chat, DraftStatus.DRAFT, Date(1000), Date(1000))
        val drafts = DraftChatRepository()

        drafts.addDraft(draft)
        // updateDraft takes the stored draft and its replacement; only the status changes here.
        drafts.updateDraft(draft, draft.copy(status = DraftStatus.READY_TO_PUBLISH))
        val stored = DraftChatRepository().getDrafts().read()!!.single() // a new repository reads what was saved
        assertEquals(listOf(DraftStatus.READY_TO_PUBLISH, chat), listOf(stored.status, stored.chat))

        drafts.removeDraft(stored)
        // This fails if read() gives null rather than an empty list.
        assertEquals(emptyList<DraftChat>(), DraftChatRepository().getDrafts().read())
    }
}
