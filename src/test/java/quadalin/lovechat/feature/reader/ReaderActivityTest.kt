/*
 * Exercises the story reader under Robolectric with a local story server, the app component's Room
 * database, and an API client built straight from the network and preferences modules so the test
 * can query the server itself. Stories come either from a bundled asset inserted into Room or from
 * the server catalog. Catalog stories are stored at their last message so the end-of-story rows
 * for liking, commenting and complaining are present. open launches the reader and returns its
 * binding, item scrolls back to a row of a given binding type, and later advances both the looper
 * clock and real time.
 */
package quadalin.lovechat.feature.reader

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.chat.send.insertChat
import app.chatcache.UserPreferences
import app.databinding.ComplainCardBinding
import app.databinding.DialogBinding
import app.databinding.ReaderBindingBase
import app.di.AppComponent
import app.di2.NetworkModule
import app.di2.PreferencesModule
import app.navigation.ActivityNavigator
import app.sydevio.SydeVioDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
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
import quadalin.binderadapter.adapter.BinderAdapter
import quadalin.lovechat.db.room.entity.Chat
import quadalin.lovechat.feature.call.CallActivity
import quadalin.lovechat.feature.binding
import quadalin.storyreader.R
import quadalin.lovechat.feature.tapReachable
import quadalin.lovechat.model.entity.CatalogChat
import repository.CatalogRepository
import repository.UserRepositoryImpl
import storyserver.StoryServer
import java.io.InputStreamReader
import java.time.Duration
import quadalin.lovechat.feature.tapReachable

@RunWith(RobolectricTestRunner::class)
class ReaderActivityTest {

    /**
     * These are getters, not stored values, so each access sees the application and component of
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = AppComponent.instance.database()
    private lateinit var server: StoryServer
    private lateinit var screen: ReaderActivity
    /**
     * Lazy, so both are built on first use inside a test after Robolectric has set up the
     * application; api is built over this same token storage.
     */
    private val tokens by lazy { PreferencesModule().run { provideKeyValueStorage(provideSharedPreferences(app)) } }
    private val api by lazy { NetworkModule().run { provideApiService(provideHttpReceivers(tokens)) } }

    @Before
    fun startServer() {
        server = StoryServer.start()
        System.setProperty("storyserver.url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("storyserver.url")
        // Paper keeps its books across the tests of one run: forget what these tests stored
        UserPreferences.clear()
        UserPreferences.likeChatList = emptyList()
        UserPreferences.complainChatList = emptyList()
        UserPreferences.feedbackCommentList = emptyList()
    }

    @Test
    fun readsABundledStoryMessageByMessageAndKeepsTheProgress() {
        val id = db.chatDao.insertAndReturnId(Gson().fromJson(InputStreamReader(app.assets.open("chats/en/locked-out.json")), Chat::class.java))
        val reader = open(id)
        // Five seconds of looper time reach the first incoming message, which moves the stored
        // index to 1.
        later(5_000) // the incoming message: a pause, then "writing…"
        assertEquals(1, db.chatDao.getLast()!!.currentMessageIndex)
        assertEquals(View.VISIBLE, reader.overlayContainer.visibility) // the reader's own reply waits for a tap
        reader.overlayContainer.tapReachable()
        later(500)
        assertEquals(2, db.chatDao.getLast()!!.currentMessageIndex)
        assertEquals(3, reader.pagesList.adapter!!.itemCount)
    }

    @Test
    fun theCallButtonStartsACallWithTheStoryCharacter() {
        val reader = open(db.chatDao.insertAndReturnId(Gson().fromJson(InputStreamReader(app.assets.open("chats/en/locked-out.json")), Chat::class.java)))
        reader.menuButton.tapReachable()
        later(100)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        later(100) // no ad loads, so the call starts after a toast
        // nextStartedActivity consumes the intent, which is then reused to build CallActivity so
        // its arguments reach the call screen.
        val call = shadowOf(screen).nextStartedActivity
        assertEquals("Emma", (ActivityNavigator.readArgs(call) as CallActivity.Args).name)
        val phone = Robolectric.buildActivity(CallActivity::class.java, call).setup()
        val buttons = binding<app.databinding.CallScreenBinding>(phone.get())
        assertEquals(listOf(R.id.speakerphone, R.id.mute), listOf(buttons.speakerButton.id, buttons.muteButton.id))
        later(60_000) // dial tone, the talk, hang-up
        assertTrue(phone.get().isFinishing)
        // The audio checks follow destroy so they see the state after the call screen is torn
        // down.
        phone.pause().stop().destroy()
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(AudioManager.MODE_NORMAL, audio.mode) // the phone's audio is given back
        assertFalse(audio.isSpeakerphoneOn)
    }

    @Test
    fun aLikeAtTheEndIsCountedByTheStoryServer() {
        // The like count is read from the server before and after the tap, so exactly one more is
        // expected.
        val story = serverStory()
        open(installReadToTheEnd(story))
        item<DialogBinding>().closeButton.tapReachable()
        later(500)
        assertEquals(story.likes + 1, serverStory().likes)
        assertFalse(item<DialogBinding>().closeButton.isEnabled) // liked once
    }

    @Test
    fun aDislikeAtTheEndCastsTheVoteAndKeepsTheStoryOpen() {
        open(installReadToTheEnd(serverStory()))
        item<DialogBinding>().actionButton.tapReachable()
        later(100)
        assertFalse(screen.isFinishing)
        assertFalse(item<DialogBinding>().closeButton.isEnabled) // no like after the dislike
    }

    @Test
    fun aCommentFromTheEndReachesTheStoryServer() {
        runBlocking { UserRepositoryImpl(api, tokens).signIn("idtoken:leo@example.com") } // Leo has approved stories
        val story = serverStory()
        open(installReadToTheEnd(story))
        item<DialogBinding>().secondaryButton.tapReachable()
        later(300)
        // The comment sheet is found by tag and its views by type; single() fails unless there is
        // exactly one EditText and one FloatingActionButton.
        val sheet = (screen.supportFragmentManager.findFragmentByTag("comment_dialog") as SydeVioDialog).requireView()
        views(sheet, EditText::class.java).single().setText("What a twist")
        later(100)
        views(sheet, FloatingActionButton::class.java).single().tapReachable()
        later(500)
        assertEquals("What a twist", runBlocking { api.getComments(story.id) }.comments.first().message) // newest first
        assertTrue(UserPreferences.feedbackCommentList.contains(story.id))
    }

    @Test
    fun aComplaintFromTheEndReachesTheStoryServer() {
        val story = serverStory()
        open(installReadToTheEnd(story))
        (item<ComplainCardBinding>().root as ViewGroup).getChildAt(0).tapReachable()
        later(100)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        later(500)
        assertTrue(UserPreferences.complainChatList.contains(story.id)) // recorded once the server took it
        assertThrows(AssertionError::class.java) { item<ComplainCardBinding>() } // and its row is gone at once
    }

    /**
     * Takes the first catalog entry, so every end-of-story test acts on the same server story.
     */
    private fun serverStory(): CatalogChat = runBlocking { CatalogRepository(api).getCatalogChatList() }.first()

    /**
     * currentMessageIndex is set to size - 1, the last message; for example, a 12-message chat is
     * stored with index 11, so the reader opens at the end rows. The returned id comes from
     * getLast, so the insert must be the newest row.
     */
    private fun installReadToTheEnd(story: CatalogChat): Long {
        val chat = Gson().fromJson(story.chat, Chat::class.java)
        db.insertChat(chat.copy(currentMessageIndex = chat.messages.size - 1), story)
        return db.chatDao.getLast()!!.id
    }

    /**
     * Assigns screen, which item and several tests read afterwards; later(300) lets the first load
     * settle before the binding is returned.
     */
    private fun open(chatId: Long): ReaderBindingBase {
        val intent = ActivityNavigator.putArgs(Intent(app, ReaderActivity::class.java), ReaderActivity.Args(chatId))
        screen = Robolectric.buildActivity(ReaderActivity::class.java, intent).setup().get()
        later(300)
        return MvvmActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(screen) as ReaderBindingBase
    }

    /** Scrolls the story back from its end to the first row of the given kind, as a reader would. */
    private inline fun <reified T> item(): T {
        // Reads the same reflected binding field as open, so it follows whichever activity screen
        // holds now.
        val list = MvvmActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(screen).let { (it as ReaderBindingBase).pagesList }
        // Walks from the last row to the first because the wanted rows sit at the end; each row is
        // scrolled into view so that its holder exists.
        for (position in list.adapter!!.itemCount - 1 downTo 0) {
            list.scrollToPosition(position)
            later(10)
            // Rows that are not yet laid out, or not held by a BinderAdapter.Holder, are skipped.
            val binding = (list.findViewHolderForAdapterPosition(position) as? BinderAdapter.Holder)?.binding
            if (binding is T) return binding
        }
        // Throws AssertionError so a missing row fails like an assertion; the complaint test
        // relies on that type in assertThrows.
        throw AssertionError("no ${T::class.java.simpleName} row")
    }

    /**
     * Collects every view of the type, the root included, depth-first.
     */
    private fun <T : View> views(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v)) listOf(type.cast(v)) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } }.orEmpty())

    /** Lets time pass: the main looper's clock, and real time for Room and the server. */
    private fun later(ms: Long) = repeat(10) {
        // Ten rounds each sleep 20 ms and advance the looper clock by ms / 10; later(500) moves
        // the clock 500 ms in 50 ms steps over about 200 ms of real time.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 10))
    }
}
