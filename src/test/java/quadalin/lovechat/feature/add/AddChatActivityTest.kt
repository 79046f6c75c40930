/*
 * Drives the chat editor under Robolectric against a local story server, whose URL is handed over
 * through a system property, then checks what ends up in the stored draft list. One test types a
 * chat, picks an avatar and backs out, and expects a single DRAFT entry. The other seeds a draft
 * through the app's API, opens it by id and walks the publish path: the rules sheet, then a
 * confirmation dialog. It does this once with an offending last message and once with a clean one.
 * The draft list is reset after each test because it lives outside the per-test application.
 */
package quadalin.lovechat.feature.add

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.chatcache.UserPreferences
import app.databinding.AddBinding
import app.di.AppComponent
import app.navigation.ActivityNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import quadalin.arch.mvvm.MvvmActivity
import quadalin.lovechat.feature.tapReachable
import quadalin.lovechat.model.entity.ChatJsonFormat
import quadalin.lovechat.model.entity.ChatJsonFormatMessage
import quadalin.lovechat.model.entity.DraftChat
import quadalin.lovechat.model.entity.DraftStatus
import quadalin.storyreader.R
import storyserver.StoryServer
import java.util.Date
import quadalin.lovechat.feature.tapReachable

@RunWith(RobolectricTestRunner::class)
class AddChatActivityTest {

    /**
     * A new server is started before each test and stopped after it; it is lateinit, so any use
     * before startServer throws.
     */
    private lateinit var server: StoryServer

    @Before
    fun startServer() {
        server = StoryServer.start()
        // The property is set after start so the base URL is known, and code reading
        // storyserver.url reaches this server.
        System.setProperty("storyserver.url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("storyserver.url")
        UserPreferences.draftChatList = emptyList() // the preferences object outlives each test's app
    }

    /**
     * Reads the private binding field declared on MvvmActivity by reflection, since the activity
     * does not expose it; renaming that field breaks both tests.
     */
    private fun AddChatActivity.screen() =
        MvvmActivity::class.java.getDeclaredField("binding").also { it.isAccessible = true }.get(this) as AddBinding

    /**
     * Polls at most 100 times, draining the main looper and then sleeping 50 ms, about 5 seconds
     * in all. On timeout it returns quietly, and the following !! or assertion fails instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) { shadowOf(getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    }

    @Test
    fun aWrittenChatWithItsPickedAvatarIsKeptAsADraft() {
        val activity = Robolectric.buildActivity(AddChatActivity::class.java).setup().get()
        val screen = activity.screen()
        screen.messageCountText.tapReachable() // the chat's details: Send shows once the chat has a title
        shadowOf(getMainLooper()).idle()
        val details = activity.supportFragmentManager.findFragmentByTag("CHAT_INFO_EDITOR")!!.requireView()
        details.findViewById<TextView>(R.id.chatNameEditView).text = "Night call"
        details.findViewById<Button>(R.id.buttonSave).tapReachable()
        shadowOf(getMainLooper()).idle()
        screen.messageInput.setText("Are you awake?")
        screen.sendButton.tapReachable()

        screen.avatarImage.tapReachable() // the avatar picker loads the server's avatars
        // This is a lambda rather than a value because the picker fragment and its list exist only
        // after the tap and the load. It assumes the fragment's root is a ViewGroup whose first
        // child is the RecyclerView.
        val avatars = { activity.supportFragmentManager.findFragmentByTag("select_avatar")?.view?.let { (it as ViewGroup).getChildAt(0) as RecyclerView } }
        idleUntil { avatars()?.findViewHolderForAdapterPosition(0) != null }
        // Position 0 is the first avatar served, and the final assertion expects its URL to
        // contain a1.
        avatars()!!.findViewHolderForAdapterPosition(0)!!.itemView.tapReachable()
        shadowOf(getMainLooper()).idle()

        // Leaving the editor is what stores the draft; the looper is drained so the save completes
        // before the list is read.
        activity.onBackPressed()
        shadowOf(getMainLooper()).idle()
        // single() fails if the save wrote nothing or more than one entry.
        val draft = UserPreferences.draftChatList.single()
        assertEquals(DraftStatus.DRAFT, draft.status)
        assertEquals(listOf("Are you awake?"), draft.chat.messages.map { it.text })
        assertTrue(draft.chat.imageUrl.contains("a1"))
    }

    /** Opens a complete draft in the editor, as the draft list's Edit does, and confirms its publishing. */
    private fun markReady(lastMessage: String): AddChatActivity {
        // Five messages, of which only the last differs between calls, so that message alone
        // decides whether the content check refuses the draft.
        val messages = listOf("Hi", "Who is this?", "A friend", "Which friend?", lastMessage)
        val chat = ChatJsonFormat("a1.png", "Mia", messages.map { ChatJsonFormatMessage(it, 1) })
        AppComponent.instance.api().addDraft(DraftChat("d-1", "Night call", "A late call", chat, DraftStatus.DRAFT, Date(1), Date(1)))
        AppComponent.instance.api().getDrafts().observeForever {} // the Studio draft list watches the drafts behind the editor
        // Passes the draft id d-1 as the activity argument so the editor loads the seeded draft
        // instead of a blank chat.
        val intent = ActivityNavigator.putArgs(Intent(RuntimeEnvironment.getApplication(), AddChatActivity::class.java), AddChatActivity.Args("d-1"))
        val activity = Robolectric.buildActivity(AddChatActivity::class.java, intent).setup().get()

        activity.screen().submitButton.tapReachable()
        shadowOf(getMainLooper()).idle()
        // Submit opens the rules sheet, its finish button opens an AlertDialog, and that dialog's
        // positive button confirms. The looper is drained between steps because each view exists
        // only after the previous step.
        activity.supportFragmentManager.findFragmentByTag("PUBLISH_RULES")!!.requireView()
            .findViewById<Button>(R.id.finish_button).tapReachable()
        shadowOf(getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        return activity
    }

    @Test
    fun aDraftWithAnOffendingMessageIsRefusedAndACleanOneIsMarkedReady() {
        // The error dialog is the latest one, shown after the confirmation, and its message is the
        // offending text itself.
        val refused = markReady("What the fuck")
        val errors = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("What the fuck", errors.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(DraftStatus.DRAFT, UserPreferences.draftChatList.single().status)
        errors.dismiss()
        refused.finish()

        // Cleared midway so the second markReady starts from an empty list and single() sees only
        // the new draft.
        UserPreferences.draftChatList = emptyList()
        val accepted = markReady("Your neighbour")
        // A clean draft closes the editor and is stored as READY_TO_PUBLISH.
        assertTrue(accepted.isFinishing)
        assertEquals(DraftStatus.READY_TO_PUBLISH, UserPreferences.draftChatList.single().status)
    }
}
