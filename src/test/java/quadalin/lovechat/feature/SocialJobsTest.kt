package quadalin.lovechat.feature

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chatcache.UserPreferences
import app.databinding.AuthAnimationBinding
import app.databinding.ModerationBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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

@RunWith(RobolectricTestRunner::class)
class SocialJobsTest {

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
    }

    @Test
    fun signInThroughTheAuthScreenKeepsTokenAndUser() {
        val screen = signIn("leo@example.com")
        assertTrue(screen.isFinishing)
        assertEquals("Leo", UserPreferences.user?.name)
        val tokens = RuntimeEnvironment.getApplication().getSharedPreferences("chat_pref", 0)
        assertNotNull(tokens.getString("bearerToken", null))
    }

    @Test
    fun moderatorApprovesAWaitingStoryAndItLeavesTheQueue() {
        signIn("mira@example.com")
        val screen = Robolectric.buildActivity(ModerationActivity::class.java).setup().get()
        val list = binding<ModerationBinding>(screen).list
        waitFor("the queue") { list.adapter?.itemCount == 1 }
        list.clickRow(0)
        // the row's menu: preview, approve, reject
        contextMenu(screen).clickRow(1)
        waitFor("the queue to empty") { list.adapter?.itemCount == 0 }
        assertEquals("{\"chats\":[]}", get("/api/moderation/chats", "mira@example.com").trim())
        assertTrue(get("/api/sandbox/newest?language=en", "mira@example.com").contains("The Lighthouse")) // approved, now public
    }

    /** Signs in through FirebaseAuthActivity: its sign-in button, the account picker's answer, the server's login. */
    private fun signIn(account: String): FirebaseAuthActivity {
        GoogleSignIn.chooseAccount(account)
        val screen = Robolectric.buildActivity(FirebaseAuthActivity::class.java).setup().get()
        binding<AuthAnimationBinding>(screen).backButton.performClick() // bound to requestProgress
        idle()
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picker.intent)
        waitFor("sign-in") { screen.isFinishing }
        return screen
    }

    private fun get(path: String, account: String): String {
        val login = URL(server.baseUrl().trimEnd('/') + "/api/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("{\"id_token\":\"idtoken:$account\"}".toByteArray()) }
        val token = Regex("\"access_token\"\\s*:\\s*\"([^\"]+)\"").find(login.inputStream.reader().readText())!!.groupValues[1]
        val call = URL(server.baseUrl().trimEnd('/') + path).openConnection() as HttpURLConnection
        call.setRequestProperty("Authorization", "Bearer $token")
        return call.inputStream.reader().readText()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B> binding(screen: Any): B =
        generateSequence<Class<*>>(screen.javaClass) { it.superclass }.firstNotNullOf { type ->
            type.declaredFields.firstOrNull { it.name == "binding" }
        }.apply { isAccessible = true }.get(screen) as B

    private fun contextMenu(screen: FragmentActivity): RecyclerView {
        waitFor("the menu") { screen.supportFragmentManager.findFragmentByTag("CONTEXT_MENU") != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("CONTEXT_MENU") as DialogFragment
        return dialog.requireDialog().window!!.decorView.views().filterIsInstance<RecyclerView>().first()
    }

    private fun View.views(): Sequence<View> = sequenceOf(this) +
        ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).views() } } ?: emptySequence())

    private fun RecyclerView.clickRow(position: Int) {
        waitFor("row $position") { scrollToPosition(position); findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }
}
