/*
 * Holds the comment input state for one chat and sends the comment. The sign-in and moderated-chat
 * flags from the user repository, plus the sending flag, feed canSend. checkCanSend turns a
 * missing precondition into a view event. sendComment posts the trimmed text, stores the returned
 * last comments in ChatCache, and reports success or a mapped error through the dispatcher.
 */
package app.sydevio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.chatcache.ChatCache
import app.errors.ErrorMapper
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import quadalin.arch.mvvm.MvvmViewModel
import app.text.TextResource
import app.text.asTextResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.ext.allEqualTo
import livedata.ext.asLiveData
import logging.AppLog
import repository.CommentSource
import repository.CommonChatSource
import repository.FeedSource as StatisticRepository
import repository.UserRepository
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.storyreader.R

class SydeVioViewModel(
    val chatId: String,
    userRepository: UserRepository,
    private val commentRepository: CommentSource,
    private val moderationRepository: CommonChatSource,
    private val statisticRepository: StatisticRepository,
    override val eventsDispatcher: EventsDispatcher<SydeVioViewModel.SydeVioEvents>
) : MvvmViewModel(),
    EventDispatcherOwner<SydeVioViewModel.SydeVioEvents> {

    private val currentUser = userRepository.isSignedIn()

    private val hasModeratedChats = userRepository.getUserChats().map { list -> list.any { it.isModerated } }
    val commentText = MutableLiveData("")
    private val isSending = MutableLiveData(false)

    val notSending = isSending.asLiveData()
    val sending get() = notSending
    val canSend = listOf(currentUser, hasModeratedChats, notSending.map { !it }).allEqualTo(true)

    fun checkCanSend() {
        // Only an explicit false counts; a null value that has not loaded yet dispatches nothing.
        // The login check returns first, so the moderation message is shown only to signed-in
        // users.
        if (currentUser.value == false) {
            eventsDispatcher.dispatchEvent { openLogin() }
            return
        }

        if (hasModeratedChats.value == false) {
            eventsDispatcher.dispatchEvent { showMessage(R.string.comment_alert_stoper.asTextResource()) }
        }
    }

    fun sendComment(): Job =
        scope.launch {
            // Null or blank text ends the job before isSending is touched, so no event fires.
            val text = commentText.value?.trim() ?: return@launch
            if (text.isEmpty()) return@launch

            try {
                isSending.value = true
                val comments = commentRepository.sendComment(chatId, text)
                ChatCache.setLastComments(chatId, comments.lastComments)

                // Cleared only on success; after a failure the text stays for another try.
                commentText.value = ""
                eventsDispatcher.dispatchEvent { onCommentSent() }
            } catch (e: Exception) {
                AppLog.logThrowable(e)
                eventsDispatcher.dispatchEvent { showMessage(ErrorMapper.map(e)) }
            } finally {
                // Reset in finally so a failed send still re-enables sending.
                isSending.value = false
            }
        }

    interface SydeVioEvents {
        fun showMessage(message: TextResource)
        fun openLogin()
        fun onCommentSent()
    }
}
