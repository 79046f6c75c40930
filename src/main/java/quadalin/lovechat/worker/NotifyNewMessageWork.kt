/*
 * Posts a "new message" notification from a WorkManager job. doWork launches a coroutine and
 * returns at once, and that coroutine reads the last chat from the database, loads its image
 * through Glide (falling back to a bundled icon), and builds the notification. The notification
 * opens RootActivity, which receives the notification id as an extra. On Android O and later the
 * channel is registered before each notify call.
 */
package quadalin.lovechat.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.di.AppComponent

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import quadalin.lovechat.feature.root.RootActivity
import quadalin.storyreader.R

import app.ext.getBitmapFromDrawable

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NotifyNewMessageWork(appContext: Context, params: WorkerParameters) : Worker(appContext, params) {
    override fun doWork(): Result {
        // The Result is returned as soon as the coroutine is launched, so success does not mean
        // the notification has been posted.
        GlobalScope.launch {
            // A missing key yields 0. toInt keeps only the low 32 bits, so 5L becomes 5, but a
            // value above Int.MAX_VALUE wraps.
            val id = inputData.getLong(NOTIFICATION_ID, 0L).toInt()
            sendNotification(id)
        }
        return Result.success()
    }

    private suspend fun sendNotification(id: Int) {
        val intent = Intent(applicationContext, RootActivity::class.java)
        // NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TASK
        // makes RootActivity the only activity in the new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(NOTIFICATION_ID, id)

        // Request code 0 with FLAG_UPDATE_CURRENT gives every notification the same PendingIntent.
        // Its extras are overwritten with the latest id.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(applicationContext, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        
        val chat = AppComponent.instance.database().chatDao.getLast()
        // Null here means there is no chat, no image URL, or the image could not be loaded.
        var imageBitmap = chat?.imageUrl?.let { loadBitmap(it) }
        if (imageBitmap == null)
            // This fallback also covers the case where Glide's callback reported failure.
            imageBitmap = getBitmapFromDrawable(applicationContext, R.drawable.ic_message)

        val title = applicationContext.getString(R.string.notify_new_message_title)
        // When there is no chat or no next message text, the generic string resource is shown.
        val pushMessage = chat?.nextMessage?.text ?: applicationContext.getString(R.string.notify_new_message_body)

        val notificationBuilder = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
            .setLargeIcon(imageBitmap)
            .setSmallIcon(R.drawable.ic_message)
            .setContentTitle(title)
            .setContentText(pushMessage)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        
        // Priority only affects devices below Android O; from O onward the channel importance set
        // below takes over.
        notificationBuilder.priority = NotificationCompat.PRIORITY_MAX
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID)

            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Creating a channel whose id already exists does not change its existing sound or
            // importance settings.
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "love_chat", importance)
            channel.enableLights(true)
            channel.lightColor = Color.GREEN
            channel.enableVibration(true)
            channel.setSound(sound, audioAttributes)
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel)
        }
        // Posting again with the same id replaces the earlier notification instead of adding a new
        // one.
        notificationManager.notify(id, notificationBuilder.build())
    }

    // Suspends until Glide delivers the loaded bitmap, or null when the load fails
    private suspend fun loadBitmap(url: String): Bitmap? =
        suspendCoroutine {
            Glide.with(applicationContext)
                .asBitmap()
                .load(url)
                .placeholder(ContextCompat.getDrawable(applicationContext, R.drawable.ic_message))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The continuation must be resumed exactly once, by either this callback
                        // or onLoadFailed.
                        it.resume(resource)
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        it.resume(null)
                    }
                })
        }


    companion object {
        const val NOTIFICATION_CHANNEL_ID = "love_chat_channel_01"
        /**
         * This key names both the worker's input data entry and the intent extra passed to
         * RootActivity.
         */
        const val NOTIFICATION_ID = "love_chat_notification_id"
    }
}
