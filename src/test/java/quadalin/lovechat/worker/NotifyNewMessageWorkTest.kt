/*
 * Runs the new-message reminder worker three times against a local story server and checks the
 * single notification it leaves each time. The first run has a catalog story, whose avatar is
 * served by the server, as the latest chat. It expects the story's next line, a large icon and a
 * tap that opens RootActivity. The second run uses a chat read from the app's assets and expects
 * the same notification replaced, with that chat's line and bundled image. The third run uses a
 * chat whose image path does not load and expects the reminder still to succeed, with a different
 * icon. Each wait idles the main looper and sleeps 20 ms, at most 200 times, until the expected
 * notification appears.
 */
package quadalin.lovechat.worker

import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.chat.send.insertChat
import app.di.AppComponent
import app.di2.NetworkModule
import app.di2.PreferencesModule
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quadalin.lovechat.db.room.entity.Chat
import quadalin.lovechat.feature.root.RootActivity
import repository.CatalogRepository
import storyserver.StoryServer
import java.io.InputStreamReader
import java.util.UUID
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class NotifyNewMessageWorkTest {

    @Test
    fun theReminderShowsTheNextMessageOfTheLatestStoryAndOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val server = StoryServer.start()
        // The server's address stays in this property while the catalog call and the first worker
        // run happen, and is cleared once the first notification is shown.
        System.setProperty("storyserver.url", server.baseUrl())
        val tokens = PreferencesModule().run { provideKeyValueStorage(provideSharedPreferences(app)) }
        // The catalog is fetched through the same network stack the app builds, with the stored
        // tokens; first() throws if the server returns no stories.
        val story = runBlocking { CatalogRepository(NetworkModule().run { provideApiService(provideHttpReceivers(tokens)) }).getCatalogChatList() }.first()
        AppComponent.instance.database().insertChat(Gson().fromJson(story.chat, Chat::class.java), story) // the story avatar is on the server

        // WorkManager 2.7 cannot schedule on this build's androidx.core 1.3, so the work is run as it would run it
        val params = WorkerParameters::class.java.constructors.single()
            .newInstance(UUID.randomUUID(), Data.EMPTY, emptyList<String>(), WorkerParameters.RuntimeExtras(), 0, Executor { it.run() }, null, null, null, null) as WorkerParameters
        // The worker is built directly with these parameters and doWork is called on the test
        // thread. The parameters hold an executor that runs each task on the calling thread, and
        // null task executor, factory and updaters.
        assertEquals(ListenableWorker.Result.success(), NotifyNewMessageWork(app, params).doWork())

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification can be posted after doWork has returned, so this waits up to about 4
        // seconds before the single() below is checked.
        repeat(200) { if (notifications.allNotifications.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        server.stop()
        System.clearProperty("storyserver.url")
        val shown = notifications.allNotifications.single()
        assertEquals("Who is this?", shadowOf(shown).contentText)
        assertNotNull(shown.getLargeIcon())
        // The content intent's saved intent names RootActivity, so tapping the reminder opens the
        // app there.
        assertEquals(RootActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)

        // again with a bundled story (its image ships with the app) as the latest chat
        AppComponent.instance.database().chatDao.insertAndReturnId(Gson().fromJson(InputStreamReader(app.assets.open("chats/en/locked-out.json")), Chat::class.java))
        assertEquals(ListenableWorker.Result.success(), NotifyNewMessageWork(app, params).doWork())
        // Waits while the one notification still shows the first run's text, because the
        // replacement takes the same slot.
        repeat(200) { if (shadowOf(notifications.allNotifications.single()).contentText == "Who is this?") { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val again = notifications.allNotifications.single() // the same id: it replaces the first
        assertEquals("Are you awake?", shadowOf(again).contentText)
        val icon = (again.getLargeIcon().loadDrawable(app) as BitmapDrawable).bitmap
        // In Kotlin this literal is a Long, since it exceeds Int.MAX_VALUE; toInt keeps its 32
        // bits as the signed ARGB value that getPixel returns.
        assertEquals(0xFF6A1B9A.toInt(), icon.getPixel(icon.width / 2, icon.height / 2)) // the bundled image, a plain purple

        // again with a latest chat whose image can't be loaded: the reminder still comes, with the app's icon
        val missing = Gson().fromJson(InputStreamReader(app.assets.open("chats/en/locked-out.json")), Chat::class.java).copy(imageUrl = "file:///android_asset/images/missing.png")
        // This chat differs from the bundled one only in imageUrl.
        AppComponent.instance.database().chatDao.insertAndReturnId(missing)
        assertEquals(ListenableWorker.Result.success(), NotifyNewMessageWork(app, params).doWork())
        // The lambda is true while the shown icon still has the bundled image's width. The check
        // relies on the app's icon having a different width.
        val storyImage = { (notifications.allNotifications.single().getLargeIcon().loadDrawable(app) as BitmapDrawable).bitmap.width == icon.width }
        repeat(200) { if (storyImage()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertFalse(storyImage())
    }
}
