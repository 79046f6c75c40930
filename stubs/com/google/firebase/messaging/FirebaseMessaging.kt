// Stand-in for Firebase Cloud Messaging (not served here): topic subscriptions are recorded, the
// device has a token, and the service base class turns a delivered intent (action
// com.google.android.c2dm.intent.RECEIVE, the message's data as string extras) into
// onMessageReceived, and a NEW_TOKEN intent into onNewToken.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val token = UUID.randomUUID().toString()

    /** The topics this device is subscribed to, in order of subscription. */
    val subscribedTopics: Set<String> = LinkedHashSet()

    fun subscribeToTopic(topic: String): Task<Void> {
        synchronized(subscribedTopics) { (subscribedTopics as MutableSet<String>).add(topic) }
        return Tasks.forResult(null)
    }

    fun getToken(): Task<String> = Tasks.forResult(token)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}

class RemoteMessage(val data: MutableMap<String, String>)

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_RECEIVE -> {
                val extras = intent.extras
                val data = HashMap<String, String>()
                extras?.keySet()?.forEach { key -> extras.getString(key)?.let { data[key] = it } }
                onMessageReceived(RemoteMessage(data))
            }
            ACTION_NEW_TOKEN -> onNewToken(FirebaseMessaging.getInstance().getToken().result)
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE"
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
    }
}
