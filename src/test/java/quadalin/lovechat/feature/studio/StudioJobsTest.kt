/*
 * Covers the studio tab of the home screen: editing the profile, and reading, deleting, publishing
 * and sharing a draft from its menu, each against a local story server. openStudio signs in
 * through the auth screen with a chosen account and builds RootActivity, and it reuses that screen
 * on later calls within the same test. openMenu then taps the first row of the draft list and
 * waits for its menu sheet. Drafts are seeded straight into preferences, and server state is
 * checked by plain HTTP requests carrying the bearer token the app saved.
 */
package quadalin.lovechat.feature.studio

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.chatcache.UserPreferences
import app.databinding.AuthAnimationBinding
import app.databinding.ListBindingBase
import app.databinding.MainBinding
import app.databinding.StudioActivityBinding
import app.di.AppComponent
import app.draft.DraftListFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import quadalin.lovechat.feature.auth.FirebaseAuthActivity
import quadalin.lovechat.feature.binding
import quadalin.lovechat.feature.tapReachable
import quadalin.lovechat.feature.waitFor
import quadalin.lovechat.feature.root.RootActivity
import quadalin.lovechat.model.entity.ChatJsonFormat
import quadalin.lovechat.model.entity.ChatJsonFormatMessage
import quadalin.lovechat.model.entity.DraftChat
import quadalin.lovechat.model.entity.DraftStatus
import quadalin.storyreader.R
import storyserver.StoryServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StudioJobsTest {

    private lateinit var server: StoryServer

    @Before
    fun startServer() {
        server = StoryServer.start()
        System.setProperty("storyserver.url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("storyserver.url")
        UserPreferences.draftChatList = emptyList() // the preferences object outlives each test's app
    }

    @Test
    fun theProfileIsEditedFromTheStudioSheet() {
        val studio = openStudio()
        binding<StudioActivityBinding>(studio).avatarImage.tapReachable()
        // The sheet lives in the studio fragment's child manager and is awaited because it appears
        // asynchronously.
        val sheet = studio.childFragmentManager.await("EDIT_USER_BOTTOM_SHEET").requireView()
        sheet.findViewById<EditText>(R.id.name_text).setText("Leo Marsh") // the name field
        sheet.findViewById<Button>(R.id.buttonSave).tapReachable()
        waitFor("the saved profile") { UserPreferences.user?.name == "Leo Marsh" }
        // Also checks the server's copy, through a request carrying the saved token.
        assertTrue(get("/api/user").contains("Leo Marsh"))
    }

    @Test
    fun aReadyDraftIsReadThenDeletedFromItsMenu() {
        draft(DraftStatus.READY_TO_PUBLISH)
        openMenu().findViewById<Button>(R.id.menuRead).tapReachable()
        // Reading the draft inserts its chat into Room, named after the character set in draft().
        waitFor("the story in Room") { AppComponent.instance.database().chatDao.getLast()?.name == "Mia" }
        // Reading also switches home to the chats tab.
        assertEquals(R.id.main, binding<MainBinding>(root).bottomNavigation.selectedItemId) // the chats tab
        // This call skips sign-in because rootScreen is already set, and only switches back to the
        // studio tab.
        val menu = openMenu()
        menu.findViewById<Button>(R.id.menuDelete).tapReachable()
        waitFor("the draft to go") { UserPreferences.draftChatList.isEmpty() }
    }

    @Test
    fun aReadyDraftIsPublishedToTheServerAndWaitsForModeration() {
        draft(DraftStatus.READY_TO_PUBLISH)
        // Publish shows a rules dialog, and its positive button starts the upload.
        openMenu().findViewById<Button>(R.id.buttonPublish).tapReachable()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick() // the rules
        waitFor("the publish") { UserPreferences.draftChatList.single().status == DraftStatus.PUBLISH }
        // The server's listing is searched by title; single fails if the draft is listed twice or
        // not at all.
        val published = JsonParser.parseString(get("/api/user")).asJsonObject["chats"].asJsonArray
            .map { it.asJsonObject }.single { it["name"].asString == "Night call" }
        assertEquals(false, published["is_moderated"].asBoolean) // waits for a moderator
    }

    @Test
    fun aReadyDraftIsSharedAsALink() {
        draft(DraftStatus.READY_TO_PUBLISH)
        openMenu().findViewById<Button>(R.id.menuShare).tapReachable()
        drafts.childFragmentManager.await("SHARE_CHAT_BOTTOM_SHEET")
        // recreate replaces the fragments, so the draft list is looked up again through the new
        // studio fragment before the sheet is used.
        rootScreen.recreate() // a turn of the phone brings the sheet back for the same draft
        drafts = showStudio().childFragmentManager.fragments.filterIsInstance<DraftListFragment>().single()
        val host = drafts.requireActivity()
        drafts.childFragmentManager.await("SHARE_CHAT_BOTTOM_SHEET").requireView().findViewById<Button>(R.id.buttonShare).tapReachable()
        waitFor("the share sheet") { shadowOf(host).peekNextStartedActivity() != null }
        // The share sheet is a chooser whose EXTRA_INTENT carries the link text, which must equal
        // the deep link saved on the draft.
        val text = shadowOf(host).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val saved = UserPreferences.draftChatList.single()
        assertEquals(text, saved.deepLink)
        // the short link opens the app with the story's id, as the receiving side reads it
        val opened = FirebaseDynamicLinks.getInstance().getDynamicLink(Intent(Intent.ACTION_VIEW, Uri.parse(text))).result
        assertEquals(saved.productId, opened.link!!.getQueryParameter("sharedChatId"))
    }

    /**
     * Set by openMenu, replaced after recreation, and read by the share test.
     */
    private lateinit var drafts: DraftListFragment
    /**
     * Set on the first openStudio; once it is initialised, later calls skip sign-in.
     */
    private lateinit var rootScreen: org.robolectric.android.controller.ActivityController<RootActivity>
    private val root: RootActivity get() = rootScreen.get()

    /**
     * Replaces the whole draft list with one draft, d-1, of the given status with five messages.
     */
    private fun draft(status: DraftStatus) {
        val messages = listOf("Hi", "Who is this?", "A friend", "Which friend?", "Your neighbour")
        val chat = ChatJsonFormat("a1.png", "Mia", messages.map { ChatJsonFormatMessage(it, 1) })
        UserPreferences.draftChatList = listOf(DraftChat("d-1", "Night call", "A late call", chat, status, Date(1), Date(1)))
    }

    /** Opens the first draft's menu from the studio's Drafts tab. */
    private fun openMenu(): android.view.View {
        val studio = openStudio()
        drafts = studio.childFragmentManager.fragments.filterIsInstance<DraftListFragment>().single()
        val list = binding<ListBindingBase>(drafts).list
        waitFor("the draft row") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.tapReachable()
        return drafts.childFragmentManager.await("MENU_DRAFT_CHAT_BOTTOM_SHEET").requireView()
    }

    /** Signs Leo in through the auth screen, then shows the studio tab of home. */
    private fun openStudio(): StudioFragment {
        if (::rootScreen.isInitialized) return showStudio()
        GoogleSignIn.chooseAccount("leo@example.com")
        val auth = Robolectric.buildActivity(FirebaseAuthActivity::class.java).setup().get()
        binding<AuthAnimationBinding>(auth).backButton.tapReachable() // bound to requestProgress
        idle()
        // The picker is started for a result, and sending its own intent back with RESULT_OK
        // completes sign-in.
        val picker = shadowOf(auth).nextStartedActivityForResult
        shadowOf(auth).receiveResult(picker.intent, Activity.RESULT_OK, picker.intent)
        waitFor("sign-in") { auth.isFinishing }

        rootScreen = Robolectric.buildActivity(RootActivity::class.java).setup()
        return showStudio()
    }

    private fun showStudio(): StudioFragment {
        binding<MainBinding>(root).bottomNavigation.findViewById<android.view.View>(R.id.studio).tapReachable()
        idle()
        // The studio fragment sits in the child manager of the primary navigation fragment; single
        // fails if there is none or more than one.
        return root.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<StudioFragment>().single()
    }

    private fun androidx.fragment.app.FragmentManager.await(tag: String): Fragment {
        // Returns the fragment once waitFor ends; if no view appeared, the !! or the caller's
        // requireView fails.
        waitFor(tag) { findFragmentByTag(tag)?.view != null }
        return findFragmentByTag(tag)!!
    }

    private fun get(path: String): String {
        // trimEnd keeps a trailing slash on the base URL from doubling before the path.
        val call = URL(server.baseUrl().trimEnd('/') + path).openConnection() as HttpURLConnection
        // The token is read from the chat_pref shared preferences, where sign-in stored it under
        // bearerToken.
        call.setRequestProperty("Authorization", "Bearer " + shadowTokens())
        return call.inputStream.reader().readText()
    }

    private fun shadowTokens() = org.robolectric.RuntimeEnvironment.getApplication()
        .getSharedPreferences("chat_pref", 0).getString("bearerToken", null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Passes idle as the pump so each poll drains the main looper before checking the condition.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = waitFor(what, ::idle, condition)
}
