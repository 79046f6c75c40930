package repository

import android.app.Application
import app.chatcache.UserPreferences
import app.di2.NetworkModule
import app.di2.PreferencesModule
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
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesModule()
    private val tokens by lazy { preferences.provideKeyValueStorage(preferences.provideSharedPreferences(app)) }
    private val api by lazy { NetworkModule().run { provideApiService(provideHttpReceivers(tokens)) } }

    @Before
    fun startServer() {
        Paper.init(app) // MainApplication does this
        server = StoryServer.start()
        System.setProperty("storyserver.url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("storyserver.url")
    }

    @Test
    fun notificationsWithoutSignInAreRefusedWithTheServersMessage() = runBlocking {
        val error = runCatching { NotificationRepository(api).getNotificationInform() }.exceptionOrNull()
            ?: return@runBlocking fail("the server answered without a token")
        // NotificationViewModel shows ErrorMapper.map(e)
        assertEquals("sign in first", ErrorMapper.map(error).resolve(app))
    }

    @Test
    fun aLikeIsCountedByTheServerAndKeptInTheLikedList() = runBlocking {
        val catalog = CatalogRepository(api)
        val before = catalog.getCatalogChatList().first { it.id == "c1" }
        LikeChatRepository(api).updateChatState("c1")
        val after = catalog.getCatalogChatList().first { it.id == "c1" }
        assertEquals(before.likes + 1, after.likes)
        assertTrue(after.isLiked)
        assertEquals(listOf("c1"), UserPreferences.likeChatList)
    }
}
