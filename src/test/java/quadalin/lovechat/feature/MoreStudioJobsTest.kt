/*
 * Drives the studio and more screens under Robolectric against a local story server, covering
 * sign-out, the published list with its add-from-preview path, the remove-ads purchase, and the
 * rate and invite rows. Each test starts a fresh server and points the app at it through the
 * storyserver.url system property. The @After step clears that property, the billing state and the
 * user preferences, because they sit in static state that outlasts one test's application. Screens
 * are reached through openStudio or openMore, rows are found by walking view trees with shown, and
 * asynchronous work is awaited with waitFor over main-looper idles.
 */
package quadalin.lovechat.feature

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.chatcache.UserPreferences
import app.databinding.AuthAnimationBinding
import app.databinding.ButtonListBinding
import app.databinding.ChatScreenBinding
import app.databinding.MainBinding
import app.databinding.RecyclerBinding
import app.databinding.StudioActivityBinding
import app.di.AppComponent
import app.published.ui.PublishedListFragment
import com.android.billingclient.api.BillingClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import quadalin.lovechat.feature.auth.FirebaseAuthActivity
import quadalin.lovechat.feature.more.MoreFragment
import quadalin.lovechat.feature.root.RootActivity
import quadalin.lovechat.feature.studio.StudioFragment
import quadalin.storyreader.R
import storyserver.StoryServer
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MoreStudioJobsTest {

    /**
     * Set in startServer before every test and stopped in reset; get builds its URLs from its base
     * URL.
     */
    private lateinit var server: StoryServer

    @Before
    fun startServer() {
        // Started before any screen is built, so the property below already names this server when
        // the app first reads it.
        server = StoryServer.start()
        System.setProperty("storyserver.url", server.baseUrl())
        // Cleared here as well as after each test, so a purchase kept from an earlier test is not
        // restored as soon as the store connects.
        forgetPurchases()
    }

    /** The stand-in store keeps its purchases for the whole run (an owned no-ads is restored at once). */
    private fun forgetPurchases() = BillingClient::class.java.getDeclaredField("purchases")
        .apply { isAccessible = true }.get(null).let { (it as MutableList<*>).clear() }

    @After
    fun reset() {
        server.stop()
        System.clearProperty("storyserver.url")
        // Puts purchase approval back to off, the state in which the remove-ads test expects its
        // first attempt to be refused.
        BillingClient.approvePurchases(false)
        forgetPurchases()
        UserPreferences.clear() // the preferences outlive each test's application
        // Set back to false explicitly after clear, the value the remove-ads test and the settings
        // test expect at their start.
        UserPreferences.disableAds = false
    }

    @Test
    fun signOutFromTheStudioClearsUserAndToken() {
        val studio = openStudio()
        binding<StudioActivityBinding>(studio).moreButton.tapReachable() // bound to onLogoutTapped
        // Runs the work the tap posted, so the confirmation dialog exists before the latest dialog
        // is read.
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Sign-out completes asynchronously, so the user is polled rather than checked once; the
        // bearer token in chat_pref must then be gone too.
        waitFor("sign-out") { UserPreferences.user == null }
        assertNull(tokens().getString("bearerToken", null))
    }

    @Test
    fun publishedPageListsMyStoriesFromTheServer() {
        val studio = openStudio()
        // The signed-in account's chats as the server holds them, read with the bearer token the
        // app stored; the list is later compared by its size and by its first name.
        val mine = JsonParser.parseString(get("/api/user")).asJsonObject["chats"].asJsonArray.map { it.asJsonObject["name"].asString }
        // With no stories the adapter count check below would pass on an empty list.
        assertTrue(mine.isNotEmpty())
        binding<StudioActivityBinding>(studio).tabLayout.getTabAt(1)!!.view.tapReachable() // Published
        repeat(40) { // the slide runs in frames, which nothing draws here
            // Each round advances the clock by one 16 ms frame and lets the pager's scroller take
            // a step, so 40 rounds give the slide 640 ms to settle.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            binding<StudioActivityBinding>(studio).pager.computeScroll()
        }
        // single() fails the test unless exactly one published list is among the studio's child
        // fragments.
        val published = studio.childFragmentManager.fragments.filterIsInstance<PublishedListFragment>().single()
        val list = binding<ButtonListBinding>(published).list
        // The stories arrive from the server asynchronously, so the row count is polled until it
        // equals the server's list size.
        waitFor("the stories") { list.adapter?.itemCount == mine.size }
        assertTrue(list.shown().any { it is TextView && it.text.toString() == mine.first() })
        list.findViewHolderForAdapterPosition(0)!!.itemView.tapReachable() // its preview
        waitFor("the preview sheet") { published.childFragmentManager.findFragmentByTag("preview_chat")?.view != null }
        binding<ChatScreenBinding>(published.childFragmentManager.findFragmentByTag("preview_chat")!!).sendButton.tapReachable() // the sheet's add action
        // Adding the story writes it to Room off the main thread, so the last saved chat is polled
        // until one exists.
        waitFor("the story in Room") { AppComponent.instance.database().chatDao.getLast() != null }
        assertEquals(R.id.main, binding<MainBinding>(root).bottomNavigation.selectedItemId) // the chats tab
    }

    @Test
    fun removeAdsIsRefusedUnpaidAndAPaidPurchaseTurnsAdsOff() {
        val list = openMore()
        // With approval off the purchase is refused, so the preference must still be false
        // afterwards.
        clickAdClose(list)
        assertEquals(false, UserPreferences.disableAds)
        BillingClient.approvePurchases(true)
        // With approval on, the same tap completes a purchase, and the flag turns true only after
        // the billing round trip, hence the wait.
        clickAdClose(list)
        waitFor("ads off") { UserPreferences.disableAds }
    }

    @Test
    fun rateTheAppOpensTheStoreListing() {
        val list = openMore()
        // The row is found by its label from resources, so the test matches whatever text the
        // current locale gives.
        list.clickRowWith(RuntimeEnvironment.getApplication().getString(quadalin.storyreader.R.string.more_rate))
        // Robolectric records the started activity on the host's shadow instead of launching it,
        // so the intent can be inspected directly.
        val opened = shadowOf(list.context as Activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=quadalin.storyreader", opened.dataString)
    }

    @Test
    fun inviteFriendsOpensAShareChooserWithTheStoreLink() {
        val list = openMore()
        list.clickRowWith(RuntimeEnvironment.getApplication().getString(quadalin.storyreader.R.string.more_invite))
        val chooser = shadowOf(list.context as Activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Only the end of the text is checked, so any wording before the store link may change
        // freely.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=quadalin.storyreader"))
    }

    private fun openMore(): RecyclerView {
        // Hosts the fragment in a bare activity; its rows are filled asynchronously, so itemCount
        // starts at zero and is awaited.
        val more = MoreFragment()
        show(more)
        val list = binding<RecyclerBinding>(more).list
        waitFor("the rows") { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** The ad row's close button: the clickable view of the row bound to MoreAdItem. */
    private fun clickAdClose(list: RecyclerView) {
        // Scrolls each position into view so a holder exists, and keeps the last row holding a
        // clickable view; last() throws if no row has one.
        val row = (0 until list.adapter!!.itemCount).last { list.scrollToPosition(it); idle(); list.findViewHolderForAdapterPosition(it)?.itemView?.shown()?.any { v -> v.hasOnClickListeners() } == true }
        // shown lists a view before its children, so the first clickable one is the outermost
        // clickable view in that row.
        list.findViewHolderForAdapterPosition(row)!!.itemView.shown().first { it.hasOnClickListeners() }.tapReachable()
        repeat(20) { idle(); Thread.sleep(25) } // billing hops to IO threads and back
    }

    /** Signs Leo in through the auth screen, then shows the studio tab of home. */
    private fun openStudio(): StudioFragment {
        // Chosen before the auth screen is built, so the picker's answer carries this account.
        GoogleSignIn.chooseAccount("leo@example.com")
        val auth = Robolectric.buildActivity(FirebaseAuthActivity::class.java).setup().get()
        binding<AuthAnimationBinding>(auth).backButton.tapReachable() // bound to requestProgress
        idle()
        val picker = shadowOf(auth).nextStartedActivityForResult
        // The picker started for a result is answered with RESULT_OK and its own intent as the
        // data.
        shadowOf(auth).receiveResult(picker.intent, Activity.RESULT_OK, picker.intent)
        // The auth screen finishes only once the server login has completed.
        waitFor("sign-in") { auth.isFinishing }
        // Kept in the field because the published-list test checks this activity's bottom
        // navigation at its end.
        root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        binding<MainBinding>(root).bottomNavigation.findViewById<View>(R.id.studio).tapReachable()
        idle()
        // The studio tab is among the child fragments of the primary navigation fragment; single()
        // fails unless exactly one is present.
        return root.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<StudioFragment>().single()
    }

    /**
     * Set by openStudio and read only by tests that have called it first.
     */
    private lateinit var root: RootActivity

    private fun show(fragment: Fragment) {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously; the idle that follows runs the work its
        // creation posted.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
    }

    private fun RecyclerView.clickRowWith(text: String) {
        // Same scan as in clickAdClose, but it takes the first row whose shown text equals the
        // label exactly.
        val position = (0 until adapter!!.itemCount).first { scrollToPosition(it); idle(); findViewHolderForAdapterPosition(it)?.itemView?.shown()?.any { v -> v is TextView && v.text.toString() == text } == true }
        findViewHolderForAdapterPosition(position)!!.itemView.shown().first { it.hasOnClickListeners() }.tapReachable()
        idle()
    }

    /**
     * Depth-first, with each view before its children, so a row's own view comes ahead of anything
     * inside it.
     */
    private fun View.shown(): Sequence<View> = sequenceOf(this) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).shown() } } ?: emptySequence())

    private fun get(path: String): String {
        val call = URL(server.baseUrl().trimEnd('/') + path).openConnection() as HttpURLConnection
        // Authenticates with the token the app itself saved, so this reads the server as the
        // signed-in user.
        call.setRequestProperty("Authorization", "Bearer " + tokens().getString("bearerToken", null))
        return call.inputStream.reader().readText()
    }

    /**
     * Mode 0 is MODE_PRIVATE; chat_pref is where the app keeps bearerToken.
     */
    private fun tokens() = RuntimeEnvironment.getApplication().getSharedPreferences("chat_pref", 0)

    /**
     * Runs only tasks already due and does not advance the clock, unlike the frame loop in the
     * published-list test.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each attempt runs this class's idle, then sleeps 25 ms, up to 200 times.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = waitFor(what, ::idle, condition)
}
