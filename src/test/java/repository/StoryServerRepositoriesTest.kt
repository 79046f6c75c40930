package repository

import android.app.Application
import app.di2.NetworkModule
import app.di2.PreferencesModule
import app.errors.ErrorMapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

    /** Builds the api as app/di2 does, over the app's preferences. */
    private fun api() = PreferencesModule().run {
        val tokens = provideKeyValueStorage(provideSharedPreferences(RuntimeEnvironment.getApplication()))
        NetworkModule().run { provideApiService(provideHttpReceivers(tokens)) }
    }

    @Test
    fun notificationsWithoutSignInAreRefusedWithTheServersMessage() = runBlocking {
        val error = runCatching { NotificationRepository(api()).getNotificationInform() }.exceptionOrNull()
            ?: return@runBlocking fail("the server answered without a token")
        // NotificationViewModel shows ErrorMapper.map(e)
        assertEquals("sign in first", ErrorMapper.map(error).resolve(RuntimeEnvironment.getApplication()))
    }
}
