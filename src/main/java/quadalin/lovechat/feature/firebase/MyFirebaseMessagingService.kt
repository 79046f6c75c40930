/*
 * Receives Firebase Cloud Messaging pushes, keeps the latest push token, and turns each data
 * payload into a system notification. onMessageReceived launches a coroutine that tries the
 * reminders path first, and the generic path runs only when that returns false. The reminders path
 * reads the latest chat from the database and suspends on a Glide image load through BitmapTarget,
 * then posts under the fixed id 0 in its own high-importance channel. The generic path picks icons
 * from the "icon" key, may download a big picture, and posts under a random id in the "chat_id"
 * channel.
 */
package quadalin.lovechat.feature.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import app.chatcache.UserPreferences
import app.di.AppComponent
import app.ext.getBitmapFromDrawable
import app.notification.NotificationReceiver
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import quadalin.lovechat.feature.root.RootActivity
import quadalin.lovechat.feature.splash.SplashActivity
import quadalin.storyreader.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.URL
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {}

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // A new scope is built for each message with no dispatcher given, so launch runs on
        // Dispatchers.Default, which lets the database read, Glide wait and URL download below
        // happen off the caller's thread.
        CoroutineScope(SupervisorJob()).launch {

            val remindersNotification = sendRemindersNotification(remoteMessage.data)

            // A payload whose "reminders" value is not recognised returns false and falls through
            // to the generic notification.
            when {
                remindersNotification -> return@launch
                else -> sendNotification(remoteMessage.data)
            }

        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Each token refresh overwrites the stored pushToken.
        UserPreferences.pushToken = token
    }

    /**
     * Suspends until Glide delivers the image, or resumes with null when the load fails or is cleared.
     */
    private suspend fun loadBitmap(url: String): Bitmap? = suspendCoroutine { continuation ->

        val context = applicationContext

        Glide.with(context)
                .asBitmap()
                .load(url)
                .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_message))
                .into(BitmapTarget(continuation))

    }

    private class BitmapTarget(

            private val continuation: Continuation<Bitmap?>

    ) : CustomTarget<Bitmap>() {

        /**
         * Glide may call onLoadCleared after onResourceReady when the target is cleared, and
         * resuming a continuation twice throws IllegalStateException, so this flag lets only the
         * first callback resume it.
         */
        private var resumed = false

        private fun resumeOnce(bitmap: Bitmap?) {
            if (resumed) return
            resumed = true
            continuation.resume(bitmap)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            resumeOnce(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            resumeOnce(null)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            resumeOnce(null)
        }

    }

    private suspend fun sendNotification(data: Map<String, String>) {

        // A missing title becomes an empty string, but a missing body drops the notification
        // entirely.
        val title = data["title"] ?: ""

        val body = data["body"] ?: return

        val iconName = data["icon"] ?: ""

        // The drawable serves as both small icon and decoded large icon; for example "like" gives
        // the heart drawable, while an absent or unknown name gives ic_message.
        val iconResId = when (iconName) {

            "moderation" -> R.drawable.ic_moderation_accent_16

            "like" -> R.drawable.ic_heart_accent_16

            "comment" -> R.drawable.ic_comment_accent_16

            else -> R.drawable.ic_message

        }

        // Only the three named icon types call NotificationReceiver.up(); other names skip it.
        if (iconName == "moderation" || iconName == "like" || iconName == "comment")

            NotificationReceiver.up()

        //Notification Large Icon
        val image = BitmapFactory.decodeResource(

                this.resources,

                iconResId

        )

        val rand = Random()

        // The value, from 0 to 59999, is both the notification id and the PendingIntent request
        // code, so separate pushes normally stay side by side, but two that draw the same number
        // replace each other.
        val id = rand.nextInt(60000)

        val intent = Intent(this, SplashActivity::class.java)

        // Получаем TaskStackBuilder, данный класс
        // позволяет без хлопот получить доступ
        // к системной BackStack, сочетает переданный ему
        //intent с историей переходов пользователя.
        val stackBuilder = TaskStackBuilder.create(this)

        // The back stack holds SplashActivity as its only entry.
        stackBuilder.addNextIntent(intent)

        // Получаем PendingIntent, настроенный нашим билдером
        val resultPending = stackBuilder.getPendingIntent(
                id,
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
        )

        val color = ContextCompat.getColor(

                this,

                R.color.colorAccent

        )

        // On Android O and later the channel's own settings govern sound, lights and vibration, so
        // those builder calls only take effect on older versions.
        val mBuilder = NotificationCompat.Builder(this, "chat_id")
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(resultPending)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentInfo(title)
                .setLargeIcon(image)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setColor(color)
                .setLights(

                        color,

                        1000,

                        300

                )
                .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
                .setSmallIcon(iconResId)
        /**
         * Если картинка в уведомлении
         */
        try {

            // When the picture downloads, BigPictureStyle replaces the BigTextStyle set above and
            // the body moves to the summary text; on an IOException the text style stays. The
            // download runs synchronously inside this suspend function.
            val url = data["picture_url"]

            if (!url.isNullOrEmpty()) {

                val bmp = URL(url).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }

                mBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bmp).setSummaryText(body))

            }

        } catch (e: IOException) {

            e.printStackTrace()

        }

        val mNotifyMgr = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // createNotificationChannel on an id that already exists does not change its lights,
        // vibration or sound, so edits here reach only fresh installs or a renamed channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val mChannel = NotificationChannel("chat_id", "chat", importance)

            mChannel.description = getString(R.string.app_name)

            mChannel.setShowBadge(true)

            mChannel.canShowBadge()

            mChannel.enableLights(true)

            mChannel.lightColor = Color.RED

            mChannel.enableVibration(true)

            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500)

            mNotifyMgr.createNotificationChannel(mChannel)

        }

        mNotifyMgr.notify(id, mBuilder.build())

    }

    private suspend fun sendRemindersNotification(data: MutableMap<String, String>): Boolean {

        // A missing "reminders" key returns false, handing the payload to sendNotification.
        val reminders = data["reminders"] ?: return false

        return when (reminders) {

            "incoming_message" -> {

                val intent = Intent(applicationContext, RootActivity::class.java)

                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                // The extra carries the same value, 0, that is used as the notification id below.
                intent.putExtra("love_chat_notification_id", 0)

                // Request code 0 with FLAG_UPDATE_CURRENT makes every reminder reuse one
                // PendingIntent and update its extras.
                val resultPending = PendingIntent.getActivity(
                        applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Large icon comes from the latest chat's image when it has one
                val chat = AppComponent.instance.database().chatDao.getLast()

                // A null chat or null imageUrl falls back to the ic_message bitmap, and the
                // default body text is used when the chat or its last message is missing.
                val photoUrl = chat?.imageUrl

                // loadBitmap resumes with null when the load fails or is cleared, so the large
                // icon can be null here.
                val image = if (photoUrl == null)

                    getBitmapFromDrawable(applicationContext, R.drawable.ic_message)

                else loadBitmap(photoUrl)


                val title = applicationContext.getString(R.string.notify_new_message_title)

                val text = chat?.lastMessage?.text ?: applicationContext.getString(R.string.notify_new_message_body)

                val mBuilder = NotificationCompat.Builder(applicationContext, "love_chat_channel_01")
                        .setLargeIcon(image)
                        .setSmallIcon(R.drawable.ic_message).setContentTitle(title)
                        .setContentText(text)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setContentIntent(resultPending)
                        .setAutoCancel(true)

                // Priority applies only before Android O; from O on, the channel's IMPORTANCE_HIGH
                // sets it.
                mBuilder.setPriority(NotificationCompat.PRIORITY_MAX)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    mBuilder.setChannelId("love_chat_channel_01")

                    val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                    val audioAttributes = AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()

                    val mChannel = NotificationChannel(

                            "love_chat_channel_01",

                            "love_chat", NotificationManager.IMPORTANCE_HIGH

                    )

                    mChannel.enableLights(true)
                    mChannel.lightColor = Color.GREEN
                    mChannel.enableVibration(true)
                    mChannel.setSound(alarmSound, audioAttributes)

                    notificationManager.createNotificationChannel(mChannel)

                }

                // The fixed id 0 makes each new reminder replace the previous one instead of
                // stacking.
                notificationManager.notify(0, mBuilder.build())

                // Returning true tells onMessageReceived the message was handled, so no generic
                // notification follows.
                true

            }

            else -> false

        }

    }

}
