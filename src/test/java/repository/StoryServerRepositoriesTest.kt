/*
 * Exercises repositories from RepositoryModule against a StoryServer that is started before each
 * test and stopped after it. The server's URL sits in the "storyserver.url" system property
 * meanwhile. tokens and api are lazy, so they are built on first use inside a test, after
 * startServer has run. JUnit makes a new instance of the class for each test, so each test builds
 * its own token storage and API service. The tests cover sign-in carrying a token, the server's
 * error text without sign-in, and a like counted by the server.
 */
package repository

import android.app.Application
import app.chatcache.UserPreferences
import app.di2.NetworkModule
import app.di2.PreferencesModule
import app.di2.RepositoryModule
import app.errors.ErrorMapper
import io.paperdb.Paper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storyserver.StoryServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // MainApplication is not in the build yet
class StoryServerRepositoriesTest {

    private lateinit var server: StoryServer
    /**
     * A getter, so each access returns the application Robolectric has set up for the running
     * test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val repositories = RepositoryModule()
    private val preferences = PreferencesModule()
    /**
     * Lazy because the application, and so its SharedPreferences, exist only once a test runs.
     */
    private val tokens by lazy { preferences.provideKeyValueStorage(preferences.provideSharedPreferences(app)) }
    private val api by lazy { NetworkModule().run { provideApiService(provideHttpReceivers(tokens)) } }

    @Before
    fun startServer() {
        Paper.init(app) // MainApplication does this
        server = StoryServer.start()
        // Set after start() because baseUrl is known only then; the lazy api is built later, in
        // the test body.
        System.setProperty("storyserver.url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("storyserver.url")
    }

    @Test
    fun signInKeepsTheTokenThatLaterCallsCarry() = runBlocking {
        val users = repositories.provideSessionRepository(api, tokens)
        users.signIn("idtoken:sam@example.com")
        assertEquals("Sam", users.getCurrentUser().value?.name)
        // Only the signed-in Sam follows Leo
        val (count, subscriptions) = repositories.provideChatMediaRepository(api).getLikedByUsers()
        // Only one subscription, Leo, is expected, because only Sam follows Leo.
        assertEquals(1L, count)
        assertEquals("Leo", subscriptions.single().name)
    }

    @Test
    fun notificationsWithoutSignInAreRefusedWithTheServersMessage() = runBlocking {
        // runCatching turns a thrown exception into a value. If the call returns normally,
        // exceptionOrNull gives null and the test fails with that message.
        val error = runCatching { repositories.provideChatViewRepository(api).getNotificationInform() }.exceptionOrNull()
            ?: return@runBlocking fail("the server answered without a token")
        // NotificationViewModel shows ErrorMapper.map(e)
        assertEquals("sign in first", ErrorMapper.map(error).resolve(app))
    }

    @Test
    fun aLikeIsCountedByTheServerAndKeptInTheLikedList() = runBlocking {
        val catalog = repositories.provideBlockRepository(api)
        val before = catalog.getCatalogChatList().first { it.id == "c1" }
        // The test expects this call to add one like to c1 on the server and to put c1 in
        // UserPreferences.likeChatList.
        repositories.provideChatCommentRepository(api).updateChatState("c1")
        val after = catalog.getCatalogChatList().first { it.id == "c1" }
        assertEquals(before.likes + 1, after.likes)
        assertTrue(after.isLiked)
        assertEquals(listOf("c1"), UserPreferences.likeChatList)
    }
}
