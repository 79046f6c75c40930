/*
 * Exercises the social screens under Robolectric against a local story server: sign-in, moderation
 * of waiting and sandbox stories, the notifications inbox, comments in the preview sheet, the
 * followers and subscriptions sheets, profiles, the rating list and settings. Before each test the
 * cache_story Paper book and the user preferences are wiped, a server is started, and the app is
 * pointed at it through the storyserver.url property. Most tests then sign in through the real
 * auth screen with signIn. Server state is checked separately with call, which logs in on its own
 * for a given account and sends one request with that access token. Sheets and menus are found by
 * fragment tag, and rows by scrolling them into view. Every wait goes through waitFor, with an
 * idle that advances the clock by 20 ms.
 */
package quadalin.lovechat.feature

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import quadalin.lovechat.feature.settings.SettingsActivity
import quadalin.lovechat.feature.sandbox.SandboxFragment
import app.databinding.SandboxBaseBinding
import quadalin.lovechat.feature.starter.StarterActivity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.ChatProfileBinding
import app.databinding.ChatScreenBinding
import app.databinding.NotificationBinding
import app.databinding.RatingListBinding
import app.databinding.SubscribersBindingBase
import app.databinding.UserProgressBinding
import quadalin.binderadapter.adapter.BinderAdapter
import app.navigation.ActivityNavigator
import app.session.ProfileNavigator
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.robolectric.shadows.ShadowDialog
import preview.CommentsDialogFragment
import preview.showPreviewChat
import rating.Options
import quadalin.lovechat.feature.more.rating.UserRatingActivity
import quadalin.lovechat.feature.notification.NotificationActivity
import quadalin.lovechat.feature.profile.ProfileActivity
import quadalin.lovechat.feature.subscribers.SubscribersType
import quadalin.lovechat.model.entity.CommonChat
import quadalin.lovechat.model.entity.ServerChat
import quadalin.lovechat.model.entity.SandboxChat
import app.databinding.ModerationPreviewBaseBinding
import quadalin.lovechat.feature.moderation.preview.ReadOnlySandboxChatActivity
import subscriberlist.showSubscribers
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper
import app.chatcache.UserPreferences
import app.databinding.AuthAnimationBinding
import app.databinding.ModerationBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quadalin.lovechat.feature.auth.FirebaseAuthActivity
import quadalin.lovechat.feature.moderation.ModerationActivity
import storyserver.StoryServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SocialJobsTest {

    private lateinit var server: StoryServer

    @Before
    fun startServer() {
        Paper.book("cache_story").destroy() // Paper's files outlive each test's application
        // Cleared before the server starts, so no user or token left by an earlier test carries
        // into signIn.
        UserPreferences.clear()
        server = StoryServer.start()
        System.setProperty("storyserver.url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared so no later test class inherits this server's address.
        System.clearProperty("storyserver.url")
    }

    @Test
    fun signInThroughTheAuthScreenKeepsTokenAndUser() {
        val screen = signIn("leo@example.com")
        assertTrue(screen.isFinishing)
        // The saved user carries the name the server returned for the chosen account.
        assertEquals("Leo", UserPreferences.user?.name)
        val tokens = RuntimeEnvironment.getApplication().getSharedPreferences("chat_pref", 0)
        assertNotNull(tokens.getString("bearerToken", null))
    }

    @Test
    fun moderatorApprovesAWaitingStoryAndItLeavesTheQueue() {
        signIn("mira@example.com")
        val screen = Robolectric.buildActivity(ModerationActivity::class.java).setup().get()
        val list = binding<ModerationBinding>(screen).list
        // The queue is polled until it holds the single story waiting for review.
        waitFor("the queue") { list.adapter?.itemCount == 1 }
        // Tapping the row opens its context menu in the activity's own fragment manager.
        list.clickRow(0)
        // the row's menu: preview, approve, reject
        contextMenu(screen).clickRow(1)
        // Position 1 of the menu approves the story, and the row leaves the list once the server
        // has answered.
        waitFor("the queue to empty") { list.adapter?.itemCount == 0 }
        // The queue is also read from the server, compared as the exact empty JSON body.
        assertEquals("{\"chats\":[]}", get("/api/moderation/chats", "mira@example.com").trim())
        assertTrue(get("/api/sandbox/newest?language=en", "mira@example.com").contains("The Lighthouse")) // approved, now public
    }

    @Test
    fun inboxShowsACommentOnMyStoryAndOpensItsPreview() {
        // Another account comments on story s1 before sign-in, so the signed-in owner's inbox
        // should hold exactly one notification.
        call("POST", "/api/comments/s1", "sam@example.com", "{\"message\":\"Nice twist\"}")
        signIn("leo@example.com")
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val list = binding<NotificationBinding>(screen).list
        waitFor("the notification") { list.adapter?.itemCount == 1 }
        list.clickRow(0)
        // Tapping the notification opens the preview sheet under the preview_chat tag.
        waitFor("the preview sheet") { screen.supportFragmentManager.findFragmentByTag("preview_chat") != null }
    }

    @Test
    fun anEmptyInboxSaysSo() {
        signIn("leo@example.com")
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // The empty state is matched by its exact shown text, since an empty list alone shows
        // nothing to assert on.
        waitFor("the empty inbox") { screen.window.decorView.views().any { it.isShown && it is TextView && it.text == "Nothing here yet" } }
    }

    @Test
    fun previewSheetShowsTheStoryComments() {
        signIn("leo@example.com")
        val host = host()
        // Shown from a bare host with previewMode on and no dismiss callback, so the sheet alone
        // is under test.
        storyS1().showPreviewChat(host.supportFragmentManager, previewMode = true, onDismiss = null)
        val comments = binding<ChatScreenBinding>(sheet(host)).comments
        // The sheet loads its comments from the server, so the count is polled before the text is
        // checked.
        waitFor("the comment") { comments.adapter?.itemCount == 1 }
        assertTrue(comments.views().any { it is TextView && it.text == "Creepy, I loved it." })
    }

    @Test
    fun moderatorDeletesACommentFromThePreviewSheet() {
        signIn("mira@example.com")
        val host = host()
        storyS1().showPreviewChat(host.supportFragmentManager, previewMode = true, onDismiss = null)
        val comments = binding<ChatScreenBinding>(sheet(host)).comments
        waitFor("the comment") { comments.adapter?.itemCount == 1 }
        // The first image view in the comment list is tapped; the next step expects it to open the
        // comment's menu inside the sheet's own child fragments.
        comments.views().first { it is de.hdodenhof.circleimageview.CircleImageView || it is android.widget.ImageView }.tapReachable()
        contextMenu(sheet(host).childFragmentManager).clickRow(1) // "delete"
        // Deleting asks for confirmation, and the positive button sends the request.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE) // confirm
        waitFor("the comment to go") { comments.adapter?.itemCount == 0 }
        // Confirmed on the server as well, not just in the sheet's list.
        assertEquals(false, get("/api/comments/s1", "mira@example.com").contains("Creepy"))
    }

    @Test
    fun followersSheetListsMyFollowerAndOpensTheirProfile() {
        signIn("leo@example.com")
        val host = host()
        showSubscribers(host.supportFragmentManager, SubscribersType.Followers)
        idle()
        val list = binding<SubscribersBindingBase>(host.supportFragmentManager.findFragmentByTag("SUBSCRIBERS_SHEET")!!).list
        waitFor("the follower row") { list.adapter?.itemCount == 2 } // header + Sam
        list.clickRow(1)
        // Opening a profile only starts an activity, so its arguments are read back from the
        // recorded intent and must name u3.
        assertEquals(ProfileActivity.Args("u3"), ActivityNavigator.readArgs(shadowOf(host).nextStartedActivity))
        // Leo follows Sam back, then unsubscribes from his subscriptions sheet: the row says what the server holds
        call("GET", "/api/profile/subscribe/u3", "leo@example.com")
        // A second host, because the followers sheet is still shown under the same
        // SUBSCRIBERS_SHEET tag on the first one.
        val other = host()
        showSubscribers(other.supportFragmentManager, SubscribersType.Subscriptions)
        idle()
        val subscriptions = binding<SubscribersBindingBase>(other.supportFragmentManager.findFragmentByTag("SUBSCRIBERS_SHEET")!!).list
        waitFor("the subscription row") { subscriptions.adapter?.itemCount == 2 } // header + Sam
        // A lambda rather than a value: each call fetches the holder at position 1 afresh, since
        // the row may be rebound after each change; the casts fail if the adapter uses other
        // holder or binding types.
        val row = { (subscriptions.findViewHolderForAdapterPosition(1) as BinderAdapter.Holder).binding as UserProgressBinding }
        assertEquals("Unsubscribe", row().submitButton.text.toString())
        row().submitButton.tapReachable()
        // The server is checked first, so the row's label below is compared with a state already
        // stored.
        waitFor("the server's answer") { get("/api/profile/u3", "leo@example.com").contains("\"is_subscribed\":false") }
        // Both the word and an alpha of 1 must match, so a row whose text has changed but whose
        // alpha has not returned to 1 does not pass.
        waitFor("the row's word") { row().submitButton.text.toString() == "Subscribe" && row().submitButton.alpha == 1f }
    }

    @Test
    fun subscribingOnAnotherUsersProfileReachesTheServer() {
        signIn("leo@example.com")
        val host = host()
        ProfileNavigator.openProfile(host, "u3")
        // openProfile only starts the activity, so the recorded intent is used to build the
        // profile screen for real.
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        // The button being shown marks the profile as loaded far enough to subscribe.
        waitFor("the profile") { binding<ChatProfileBinding>(screen).retryButton.isShown }
        binding<ChatProfileBinding>(screen).retryButton.tapReachable() // bound to subscribe
        waitFor("the subscription") { get("/api/profile/u3", "leo@example.com").contains("\"is_subscribed\":true") }
    }

    @Test
    fun ratingListsTheMostFollowedWriterAndOpensTheirProfile() {
        signIn("sam@example.com")
        // The arguments are packed with ActivityNavigator as the app packs them, asking for the
        // POPULAR rating.
        val intent = ActivityNavigator.putArgs(Intent(RuntimeEnvironment.getApplication(), UserRatingActivity::class.java), UserRatingActivity.Args(Options.POPULAR))
        val screen = Robolectric.buildActivity(UserRatingActivity::class.java, intent).setup().get()
        val list = binding<RatingListBinding>(screen).list
        // At least three rows are required before searching, so the lookup does not run on a
        // partly loaded list.
        waitFor("the rating") { (list.adapter?.itemCount ?: 0) >= 3 }
        list.clickRowWith("Leo")
        // The row's tap starts the profile of u2, read back from the recorded intent.
        assertEquals(ProfileActivity.Args("u2"), ActivityNavigator.readArgs(shadowOf(screen).nextStartedActivity))
    }

    @Test
    fun settingsSoundSwitchWritesTheSoundPreferenceAndLanguageOpensTheStarter() {
        // Read first because the preference persists across tests; the tap must flip it whichever
        // way it starts.
        val before = UserPreferences.soundVibrator
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The rows are direct children of the content's first child and are picked by index, so
        // reordering the layout changes which row each index taps.
        val rows = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        rows.getChildAt(2).tapReachable() // the sound row (under the toolbar)
        idle()
        assertEquals(!before, UserPreferences.soundVibrator)
        // The sound row's second child is its switch, which must show the new value too.
        assertEquals(!before, ((rows.getChildAt(2) as ViewGroup).getChildAt(1) as SwitchCompat).isChecked)
        // Toggling sound must leave the ads flag at the false value set after the wipe.
        assertEquals(false, UserPreferences.disableAds)
        rows.getChildAt(3).tapReachable() // change language
        idle()
        // Language opens the starter screen, checked by the started intent's class name.
        assertEquals(StarterActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun moderatorPreviewsASandboxStoryReadOnly() {
        signIn("mira@example.com")
        // The same story s1, read from the sandbox list this time as a SandboxChat.
        val chat = sandboxStory("s1", SandboxChat::class.java)
        val intent = ActivityNavigator.putArgs(Intent(RuntimeEnvironment.getApplication(), ReadOnlySandboxChatActivity::class.java), ReadOnlySandboxChatActivity.Args(chat))
        val screen = Robolectric.buildActivity(ReadOnlySandboxChatActivity::class.java, intent).setup().get()
        val shown = binding<ModerationPreviewBaseBinding>(screen)
        // The read-only preview is expected to show seven messages for this story.
        waitFor("the messages") { shown.list.adapter?.itemCount == 7 }
        // Read-only means both moderation buttons are gone, not just disabled.
        assertEquals(View.GONE, shown.approveButton.visibility)
        assertEquals(View.GONE, shown.rejectButton.visibility)
    }

    @Test
    fun moderatorDeletesASandboxStory() {
        signIn("mira@example.com")
        // The controller is kept, not just its activity, so the test can recreate it below.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, SandboxFragment()).commitNow()
        // Looked up again on each call, because recreation replaces the fragment instance.
        fun tab(): Fragment = host.get().supportFragmentManager.fragments.single { it is SandboxFragment }
        // Waits for the tab's stories, then long-presses the row whose text contains the title; it
        // returns the tab whose child fragments hold the menu.
        fun pressLockedOut(): Fragment {
            val tab = tab()
            val list = binding<SandboxBaseBinding>(tab).list
            waitFor("the stories") { (list.adapter?.itemCount ?: 0) > 0 }
            list.rowWith("Locked Out").longPressReachable()
            idle()
            return tab
        }
        // This first menu is only awaited, to prove it opened before the activity is recreated.
        contextMenu(pressLockedOut().childFragmentManager)
        host.recreate() // a turn of the phone closes the menu, whose items are not kept
        idle()
        // After recreation the new tab holds no menu fragment at all.
        assertEquals(null, tab().childFragmentManager.findFragmentByTag("CONTEXT_MENU"))
        contextMenu(pressLockedOut().childFragmentManager).clickRow(2) // "delete"
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        // Polled on the server until the title is gone from the newest English sandbox list.
        waitFor("the story to go") { !get("/api/sandbox/newest?language=en", "mira@example.com").contains("Locked Out") }
    }

    /** Signs in through FirebaseAuthActivity: its sign-in button, the account picker's answer, the server's login. */
    private fun signIn(account: String): FirebaseAuthActivity {
        // Chosen before the auth screen is built, so the picker returns this account.
        GoogleSignIn.chooseAccount(account)
        val screen = Robolectric.buildActivity(FirebaseAuthActivity::class.java).setup().get()
        binding<AuthAnimationBinding>(screen).backButton.tapReachable() // bound to requestProgress
        idle()
        val picker = shadowOf(screen).nextStartedActivityForResult
        // The picker, started for a result, is answered with RESULT_OK and its own intent as the
        // data.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picker.intent)
        // The screen finishes only after the server login has stored the user and the token.
        waitFor("sign-in") { screen.isFinishing }
        return screen
    }

    private fun get(path: String, account: String) = call("GET", path, account)

    /**
     * Logs in on every call with an id token built from the account, takes access_token out of the
     * reply by pattern, then sends the request; the app's stored token is never touched.
     */
    private fun call(method: String, path: String, account: String, body: String? = null): String {
        val login = URL(server.baseUrl().trimEnd('/') + "/api/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("{\"id_token\":\"idtoken:$account\"}".toByteArray()) }
        // The !! fails the test if the login reply holds no access token.
        val token = Regex("\"access_token\"\\s*:\\s*\"([^\"]+)\"").find(login.inputStream.reader().readText())!!.groupValues[1]
        val call = URL(server.baseUrl().trimEnd('/') + path).openConnection() as HttpURLConnection
        call.requestMethod = method
        call.setRequestProperty("Authorization", "Bearer $token")
        // A body is written only when one is given, so GET requests send none.
        if (body != null) {
            call.doOutput = true
            call.setRequestProperty("Content-Type", "application/json")
            call.outputStream.use { it.write(body.toByteArray()) }
        }
        // The reply body is returned as text for string checks; for error statuses
        // HttpURLConnection throws on inputStream, which fails the test.
        return call.inputStream.reader().readText()
    }

    /** A plain activity of the app's theme, standing for the screens that host the sheets (the tabs). */
    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Story s1 as the plain chat type that showPreviewChat takes.
     */
    private fun storyS1(): ServerChat = sandboxStory("s1", CommonChat::class.java)

    /**
     * Always reads the newest English sandbox list as the same account, whoever is signed in, then
     * converts each entry to the requested type; first() throws if no entry has the id.
     */
    private fun <C : ServerChat> sandboxStory(id: String, type: Class<C>): C {
        val json = get("/api/sandbox/newest?language=en", "leo@example.com")
        return Gson().fromJson(json, JsonObject::class.java).getAsJsonArray("chats")
            .map { Gson().fromJson(it, type) }.first { it.id == id }
    }

    private fun sheet(host: FragmentActivity): CommentsDialogFragment {
        // The sheet is added asynchronously, so its tag is awaited before the cast.
        waitFor("the sheet") { host.supportFragmentManager.findFragmentByTag("preview_chat") != null }
        return host.supportFragmentManager.findFragmentByTag("preview_chat") as CommentsDialogFragment
    }

    private fun clickDialogButton(which: Int) {
        // Waits until the latest dialog is an AlertDialog, since a menu dialog may still be the
        // latest one.
        waitFor("a dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }

    private fun contextMenu(screen: FragmentActivity) = contextMenu(screen.supportFragmentManager)

    /**
     * The menu is a DialogFragment tagged CONTEXT_MENU; its items are the first RecyclerView in
     * the dialog's window.
     */
    private fun contextMenu(fragments: FragmentManager): RecyclerView {
        waitFor("the menu") { fragments.findFragmentByTag("CONTEXT_MENU") != null }
        val dialog = fragments.findFragmentByTag("CONTEXT_MENU") as DialogFragment
        return dialog.requireDialog().window!!.decorView.views().filterIsInstance<RecyclerView>().first()
    }

    /**
     * Depth-first, each view before its children.
     */
    private fun View.views(): Sequence<View> = sequenceOf(this) +
        ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).views() } } ?: emptySequence())

    private fun RecyclerView.clickRow(position: Int) {
        // The scroll is repeated inside the wait, because a holder appears only after a layout
        // pass.
        waitFor("row $position") { scrollToPosition(position); findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.tapReachable()
        idle()
    }

    private fun RecyclerView.clickRowWith(text: String) {
        rowWith(text).tapReachable()
        idle()
    }

    private fun RecyclerView.rowWith(text: String): View {
        // Matches by contains, so a row whose text holds more than the title still counts; first()
        // throws if no row matches.
        val position = (0 until adapter!!.itemCount).first { position ->
            waitFor("row $position") { scrollToPosition(position); findViewHolderForAdapterPosition(position) != null }
            findViewHolderForAdapterPosition(position)!!.itemView.views().any { it is TextView && it.text.contains(text) }
        }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // frame-delayed rebinds too

    /**
     * Each attempt advances the clock 20 ms and then sleeps 25 ms, up to 200 times.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = waitFor(what, ::idle, condition)
}
