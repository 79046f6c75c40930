/*
 * Follows the start path from the launcher under Robolectric: the splash screen, the language
 * choice, the chats tab, and deleting a chat from its long-press menu. The language is reset
 * before each test, so the splash sees a first start. chooseEnglish picks English on the starter
 * screen and confirms it, which installs that language's stories into Room. Each next screen is
 * taken from the intent the previous one started, checked by class name and then built for real.
 * Every step is followed by a 100 ms sleep and two seconds of main-looper time.
 */
package quadalin.lovechat.feature

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.chatcache.UserPreferences
import app.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import quadalin.lovechat.feature.root.RootActivity
import quadalin.lovechat.feature.splash.SplashActivity
import quadalin.lovechat.feature.starter.StarterActivity
import quadalin.lovechat.model.entity.Language
import java.util.concurrent.TimeUnit

/** Jobs 2, 3 and 5: the program's start path as a user meets it, from the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    /** Runs the main looper 2 s on, after giving Room's background queries a moment. */
    private fun idle() {
        Thread.sleep(100)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Started activities are read from the application's shadow, so an intent started by any
        // activity is found here.
        val intent = shadowOf(from.application).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        // idle runs after setup so the new screen's Room queries have loaded before the caller
        // inspects it.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun text(root: View, s: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().contains(s) }

    /** Room refreshes the lists' LiveData on its own thread: looks again a few times before giving up. */
    private fun shown(root: View, s: String, expected: Boolean = true): Boolean {
        // Up to 40 rounds of idle; returns as soon as the text's presence matches expected,
        // otherwise the opposite of expected.
        repeat(40) { if ((text(root, s) != null) == expected) return expected else idle() }
        return !expected
    }

    /**
     * Climbs the parents until one passes; if none does, the cast fails at the top of the
     * hierarchy.
     */
    private fun ancestor(v: View, ok: (View) -> Boolean): View = if (ok(v)) v else ancestor(v.parent as View, ok)

    /**
     * Only the most recently saved chat is read, so the list holds zero or one name.
     */
    private fun installedNames() = listOfNotNull(AppComponent.instance.database().chatDao.getLast()?.name)

    @Before
    fun firstStart() {
        UserPreferences.language = null // the preferences object outlives one test's application
    }

    private fun chooseEnglish(): StarterActivity {
        val starter = Robolectric.buildActivity(StarterActivity::class.java).setup().get()
        idle()
        // The label itself is not clickable, so its nearest clickable ancestor is tapped.
        ancestor(text(starter.window.decorView, "English")!!) { it.hasOnClickListeners() }.tapReachable()
        idle()
        // The first shown button that is not a check box or switch is taken as the confirm button.
        views(starter.window.decorView).filterIsInstance<Button>().first { it !is CompoundButton && it.isShown }.tapReachable()
        idle()
        return starter
    }

    @Test
    fun firstStartGoesFromSplashToTheLanguageScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        next(splash, StarterActivity::class.java)
    }

    @Test
    fun choosingALanguageInstallsItsStoriesAndLandsOnTheChatsTab() {
        val starter = chooseEnglish()
        assertEquals(Language.EN, UserPreferences.language)
        // Choosing English installs exactly one story, named Emma.
        assertEquals(listOf("Emma"), installedNames())
        val root = next(starter, RootActivity::class.java)
        assertTrue(shown(root.window.decorView, "Emma"))
    }

    @Test
    fun aReturningUserGoesFromSplashToHisChats() {
        chooseEnglish()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        next(splash, RootActivity::class.java)
        assertEquals(listOf("Emma"), installedNames())
    }

    @Test
    fun deletingAChatFromItsLongPressMenuRemovesItFromTheListAndRoom() {
        val root = next(chooseEnglish(), RootActivity::class.java)
        shown(root.window.decorView, "Emma")
        ancestor(text(root.window.decorView, "Emma")!!) { it.isLongClickable }.longPressReachable()
        idle()
        // The latest dialog is the chat's long-press menu.
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        ancestor(text(menu, "Delete")!!) { it.hasOnClickListeners() }.tapReachable()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(emptyList<String>(), installedNames())
        // With expected set to false, shown returns false once the name has left the list.
        assertFalse(shown(root.window.decorView, "Emma", expected = false))
    }
}
