/*
 * Runs RootActivity under Robolectric against a local StoryServer and checks the home screen from
 * the user's side. Before each test, start wipes the Paper cache book and UserPreferences, sets
 * English, starts the server and puts its URL in the storyserver.url system property; stop clears
 * these again. home clears the cached chats before it builds the activity. The tests then tap
 * through the bottom navigation and sheets and wait for fragments, dialogs or Room rows to appear,
 * with visible, views and rowWith searching nested fragments, view trees and list rows.
 */
package quadalin.lovechat.feature

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.chatcache.UserPreferences
import app.chat.send.clearCachedChats
import app.databinding.CatalogBaseBinding
import app.databinding.ChatScreenBinding
import app.databinding.MainBinding
import app.databinding.SandboxBaseBinding
import app.di.AppComponent
import com.google.firebase.firestore.FirebaseFirestore
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import preview.CommentsDialogFragment
import quadalin.lovechat.feature.catalog.CatalogFragment
import quadalin.lovechat.feature.notification.NotificationActivity
import quadalin.lovechat.feature.root.RootActivity
import quadalin.lovechat.feature.sandbox.SandboxFragment
import quadalin.lovechat.feature.settings.SettingsActivity
import quadalin.lovechat.model.entity.Language
import quadalin.lovechat.model.entity.SharedChatProduct
import quadalin.storyreader.R
import storyserver.StoryServer
import java.time.Duration

/** Jobs 4, 12, 13 and 14 (and 16, 35 from home): the home shell's tabs and toolbar, adding a story from catalog and sandbox, a shared-story link. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private lateinit var server: StoryServer

    @Before
    fun start() {
        Paper.book("cache_story").destroy()
        UserPreferences.clear()
        UserPreferences.language = Language.EN
        server = StoryServer.start()
        System.setProperty("storyserver.url", server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("storyserver.url")
        UserPreferences.clear()
    }

    @Test
    fun eachBottomTabOpensItsFragment() {
        val root = root(Intent(RuntimeEnvironment.getApplication(), RootActivity::class.java))
        mapOf(R.id.catalog to "CatalogFragment", R.id.sandbox to "SandboxFragment", R.id.studio to "StudioFragment",
            R.id.more to "MoreFragment", R.id.main to "ChatsFragment").forEach { (tab, name) ->
            tap(root, tab)
            // The fragment may show up only after some idling, hence the wait; it is matched by
            // simple class name, nested fragment managers included.
            waitFor(name) { visible(root.supportFragmentManager).any { it.javaClass.simpleName == name } }
        }
        binding<MainBinding>(root).settingsButton.tapReachable()
        idle()
        // nextStartedActivity takes started intents off in order, so the next check sees only the
        // one from the Inbox tap.
        assertEquals(SettingsActivity::class.java.name, shadowOf(root).nextStartedActivity.component!!.className)
        binding<MainBinding>(root).backButton.tapReachable() // the toolbar's Inbox
        idle()
        assertEquals(NotificationActivity::class.java.name, shadowOf(root).nextStartedActivity.component!!.className)
    }

    @Test
    fun backClosesHomeWithoutErrorOnTheFirstTabAndAfterASwitch() {
        // null stays on the first tab; R.id.catalog switches tabs once before back is pressed.
        listOf<Int?>(null, R.id.catalog).forEach { switchTo ->
            val home = home(Intent(RuntimeEnvironment.getApplication(), RootActivity::class.java))
            switchTo?.let { tap(home.get(), it) }
            home.get().onBackPressed()
            idle()
            // Passing means back finished the activity rather than throwing or leaving it open.
            assertEquals(true, home.get().isFinishing)
            // Ending the controller's lifecycle lets the next round build a new activity.
            home.pause().stop().destroy()
        }
    }

    @Test
    fun addingACatalogStoryPutsItInRoomAndOpensTheChatsTab() {
        val root = root(Intent(RuntimeEnvironment.getApplication(), RootActivity::class.java))
        tap(root, R.id.catalog)
        val tab = tab<CatalogFragment>(root)
        add(tab, binding<CatalogBaseBinding>(tab).list, "The Last Train", root)
    }

    @Test
    fun addingASandboxStoryPutsItInRoomAndOpensTheChatsTab() {
        val root = root(Intent(RuntimeEnvironment.getApplication(), RootActivity::class.java))
        tap(root, R.id.sandbox)
        val tab = tab<SandboxFragment>(root)
        add(tab, binding<SandboxBaseBinding>(tab).list, "Locked Out", root)
    }

    @Test
    fun aSharedStoryLinkOffersTheStoryAndInstallsIt() {
        val product = SharedChatProduct(id = "p1", name = "Shared Tale", description = "d", firstName = "Ann", avatarUrl = "",
            json = "{\"id\":0,\"imageUrl\":\"\",\"name\":\"Shared Tale\",\"messages\":[]}")
        // The document id is the sharedChatId that the link below carries.
        FirebaseFirestore.getInstance().collection("shared-chats").document("abcdefghij0123456789").set(product.toInsertHashMap())
        // The story id sits URL-encoded inside the outer link's link parameter.
        val link = Uri.parse("https://share-links.example/?link=" + Uri.encode("https://share-links.example/?sharedChatId=abcdefghij0123456789"))
        val root = root(Intent(Intent.ACTION_VIEW, link, RuntimeEnvironment.getApplication(), RootActivity::class.java))
        // Waits until a dialog is showing, then searches its whole decor view.
        waitFor("the shared-story sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(true, sheet.views().any { it is TextView && it.text.contains("Shared Tale") })
        val add = root.getString(R.string.common_add)
        // The install button is found by its text, the common_add string, among all the views of
        // the sheet.
        sheet.views().first { it is android.widget.Button && it.text == add }.tapReachable()
        // Installing ends with the story stored in Room under its name.
        waitFor("the story in Room") { AppComponent.instance.database().chatDao.getLast()?.name == "Shared Tale" }
    }

    /**
     * The flow shared by catalog and sandbox: find the named row, open its preview sheet, press
     * the sheet's add action, confirm the dialog, then expect the story in Room and the chats tab
     * selected.
     */
    private fun add(tab: Fragment, list: RecyclerView, name: String, root: RootActivity) {
        // Room must start empty, so a non-null getLast afterwards shows this add wrote the row.
        assertEquals(null, AppComponent.instance.database().chatDao.getLast())
        // Rows load from the server asynchronously, so this waits until the adapter has at least
        // one.
        waitFor("the stories") { (list.adapter?.itemCount ?: 0) > 0 }
        list.rowWith(name).tapReachable()
        waitFor("the preview sheet") { tab.childFragmentManager.findFragmentByTag("preview_chat") != null }
        val sheet = tab.childFragmentManager.findFragmentByTag("preview_chat") as CommentsDialogFragment
        binding<ChatScreenBinding>(sheet).sendButton.tapReachable() // the sheet's add action
        waitFor("the add-for-free dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the story in Room") { AppComponent.instance.database().chatDao.getLast() != null } // Room was empty before
        assertEquals(R.id.main, binding<MainBinding>(root).bottomNavigation.selectedItemId)
    }

    private fun root(intent: Intent): RootActivity = home(intent).get()

    /**
     * Clears the cached chats before each build, so every activity starts without them; setup
     * moves the activity to resumed, and the idle lets posted work run.
     */
    private fun home(intent: Intent): ActivityController<RootActivity> {
        clearCachedChats()
        return Robolectric.buildActivity(RootActivity::class.java, intent).setup().also { idle() }
    }

    private fun tap(root: RootActivity, tab: Int) {
        binding<MainBinding>(root).bottomNavigation.findViewById<View>(tab).tapReachable()
        idle()
    }

    /**
     * Waits for a visible fragment of type F anywhere under the activity and returns the first one
     * found.
     */
    private inline fun <reified F : Fragment> tab(root: RootActivity): F {
        waitFor(F::class.java.simpleName) { visible(root.supportFragmentManager).any { it is F } }
        return visible(root.supportFragmentManager).first { it is F } as F
    }

    /**
     * Lists visible fragments and, recursively, their visible children; hidden tabs and everything
     * under them are left out.
     */
    private fun visible(fm: FragmentManager): List<Fragment> =
        fm.fragments.filter { it.isVisible }.flatMap { listOf(it) + visible(it.childFragmentManager) }

    /**
     * Lists the view and all its descendants depth first, the view itself first.
     */
    private fun View.views(): Sequence<View> = sequenceOf(this) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).views() } } ?: emptySequence())

    private fun RecyclerView.rowWith(text: String): View {
        // Scrolls to each position in turn until its holder is bound, and stops at the first row
        // that shows the text; first throws if no row matches.
        val position = (0 until adapter!!.itemCount).first { position ->
            waitFor("row $position") { scrollToPosition(position); findViewHolderForAdapterPosition(position) != null }
            findViewHolderForAdapterPosition(position)!!.itemView.views().any { it is TextView && it.text.contains(text) }
        }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Advances the main looper by 20 ms, running whatever falls due in that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Passes this class's idle, along with the condition, to the three-argument waitFor.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = waitFor(what, ::idle, condition)
}
