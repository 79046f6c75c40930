package app.analytics

import api.StoryApi
import app.chatcache.UserPreferences
import app.errors.ErrorExecutor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import request.ChatAdditionStat
import request.PageViewStat

class ServerAnalytics(
    private val apiService: StoryApi
) : ChatAnalytics {

    /**
     * Reporting failures are swallowed so analytics never disturbs the caller.
     */
    private object IgnoreErrorHandler : (Exception) -> Unit {
        override fun invoke(exception: Exception) {
            // ignore
        }
    }

    private val requestRunner = ErrorExecutor(IgnoreErrorHandler)

    // Each log reads a stored id list and writes it back, so one runs at a time.
    private val sentListLock = Mutex()

    override fun logChatViewPage(chatId: String) {
        // Fire-and-forget: the caller returns at once and never waits for the request.
        GlobalScope.launch { sentListLock.withLock {
            requestRunner.doIt {
                val ids = UserPreferences.pageViewChatList
                // Each chat's page view is reported only once
                if (chatId !in ids) {
                    apiService.sendPageView(
                        PageViewStat(chatId = chatId)
                    )

                    // The id is saved only after sendPageView returns, so a failed send leaves the
                    // chat unrecorded and it is sent again next time.
                    UserPreferences.pageViewChatList = ids + chatId
                }
            }
        } }
    }


    override fun logChatAddition(chatId: String) {
        GlobalScope.launch { sentListLock.withLock {
            requestRunner.doIt {
                val ids = UserPreferences.additionChatList
                // Each chat's addition is reported only once
                if (chatId !in ids) {
                    apiService.sendChatAddition(
                        ChatAdditionStat(chatId = chatId)
                    )

                    // Saved only after a successful send, so a failed addition is reported again
                    // on the next call.
                    UserPreferences.additionChatList = ids + chatId
                }
            }
        } }
    }

}
