package quadalin.lovechat.feature.firebase

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.chatcache.UserPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quadalin.lovechat.feature.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun aLikePushShowsANotificationThatOpensTheAppAndRaisesTheBadge() {
        val push = Intent(FirebaseMessagingService.ACTION_RECEIVE)
            .putExtra("title", "New like").putExtra("body", "Leo liked your story").putExtra("icon", "like")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)

        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        repeat(100) { if (notifications.allNotifications.isEmpty()) Thread.sleep(20) }
        val shown = notifications.allNotifications.single()
        assertEquals("Leo liked your story", shadowOf(shown).contentText)
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntents.last().component!!.className)
        assertTrue(UserPreferences.notification)
        UserPreferences.notification = false // Paper keeps its books across the tests of one run
    }
}
