/*
 * Contract for reporting, by chat id, chat page views and chat additions.
 */
package app.analytics

interface ChatAnalytics {
    fun logChatViewPage(chatId: String)
    fun logChatAddition(chatId: String)
}
