/*
 * Subscribes this device to a Firebase Cloud Messaging topic, using the topic's name string.
 */
package app.analytics2

import com.google.firebase.messaging.FirebaseMessaging

object TopicSubscriber {
    fun subscribe(topic: MessagingTopic) {
        FirebaseMessaging.getInstance().subscribeToTopic(
            topic.getTopicName()
        )
    }
}
