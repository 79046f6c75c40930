/*
 * Lists the Firebase Cloud Messaging topics the app can subscribe to by name.
 */
package app.analytics2

enum class MessagingTopic(private val topicName: String) {
    ALL("all"),
    CATALOG("catalog"),
    REMINDERS("reminders")
    ;

    fun getTopicName() = topicName
}
