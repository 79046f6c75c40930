/*
 * Starts the messaging service directly with ACTION_RECEIVE intents carrying push extras, then
 * inspects what was posted through the shadow NotificationManager. A like push must show a
 * notification that opens the splash screen and must set the notification flag. An
 * incoming_message reminder must take its text and large icon from the latest stored chat, a
 * bundled asset inserted into Room, and must open the root screen. The flag is reset inside the
 * test because the preference store outlives it.
 */
package quadalin.lovechat.feature.firebase

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import app.chatcache.UserPreferences
import app.di.AppComponent
import com.google.gson.Gson
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quadalin.lovechat.db.room.entity.Chat
import quadalin.lovechat.feature.root.RootActivity
import quadalin.lovechat.feature.splash.SplashActivity
import java.io.InputStreamReader

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun aLikePushShowsANotificationThatOpensTheAppAndRaisesTheBadge() {
        val push = Intent(FirebaseMessagingService.ACTION_RECEIVE)
            .putExtra("title", "New like").putExtra("body", "Leo liked your story").putExtra("icon", "like")
        // Each push gets its own start id, 1 here and 2 below; posting is awaited by polling
        // rather than assumed to be immediate.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)

        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Sleeps up to 100 times 20 ms, about 2 seconds; this loop never fails by itself, and
        // single() below fails if nothing arrived.
        repeat(100) { if (notifications.allNotifications.isEmpty()) Thread.sleep(20) }
        val shown = notifications.allNotifications.single()
        assertEquals("Leo liked your story", shadowOf(shown).contentText)
        // last() picks the final saved intent of the pending intent, which is the activity it
        // opens.
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntents.last().component!!.className)
        assertTrue(UserPreferences.notification)
        UserPreferences.notification = false // Paper keeps its books across the tests of one run

        // a new-message reminder, with a bundled story (its image ships with the app) as the latest chat
        val app = RuntimeEnvironment.getApplication()
        // The reminder reads the latest chat, so this inserted asset becomes what it shows.
        AppComponent.instance.database().chatDao.insertAndReturnId(Gson().fromJson(InputStreamReader(app.assets.open("chats/en/locked-out.json")), Chat::class.java))
        Robolectric.buildService(MyFirebaseMessagingService::class.java, Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("reminders", "incoming_message")).create().startCommand(0, 2)
        // Waits up to 200 rounds of about 20 ms for a second notification, draining the main
        // looper each round.
        repeat(200) { if (notifications.allNotifications.size < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } } // Glide answers on the main thread
        // Selected by channel id because the like notification is still posted.
        val reminder = notifications.allNotifications.single { it.channelId == "love_chat_channel_01" }
        assertEquals("Saturday, 23:14", shadowOf(reminder).contentText) // the story's current message
        val icon = (reminder.getLargeIcon().loadDrawable(app) as BitmapDrawable).bitmap
        assertEquals(0xFF6A1B9A.toInt(), icon.getPixel(icon.width / 2, icon.height / 2)) // the bundled image, a plain purple
        // Unlike the like push, the reminder carries a single saved intent.
        assertEquals(RootActivity::class.java.name, shadowOf(reminder.contentIntent).savedIntent.component!!.className)
    }
}
