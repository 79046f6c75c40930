/*
 * Holds the state for previewing a submitted chat. The name, description, first name and avatar
 * URL are seeded from the ServerChat, and its chat JSON is parsed into a Chat whose messages feed
 * the list. messageItems turns each message into an outgoing, incoming or system list item, and
 * canSubmit combines per-field checks that each text field is non-blank. approve and reject only
 * forward to the ChatPreviewEvents listener through the injected dispatcher, so the hosting
 * activity decides what each outcome means.
 */
package quadalin.lovechat.feature.moderation.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.gson.Gson
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import app.chat.items.IncomingMessageItem
import app.chat.items.OutgoingMessageItem
import app.chat.items.SystemMessageItem
import app.list.ListItem
import livedata.ext.allEqualTo
import quadalin.arch.mvvm.MvvmViewModel
import repository.CommonChatSource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.entity.Chat
import quadalin.lovechat.db.room.entity.ChatMessageType
import quadalin.lovechat.model.entity.ServerChat

class ChatPreviewViewModel(
        private val serverChat: ServerChat,
        private val moderationRepository: CommonChatSource,
        override val eventsDispatcher: EventsDispatcher<ChatPreviewEvents>
) :
        MvvmViewModel(),
        EventDispatcherOwner<ChatPreviewViewModel.ChatPreviewEvents> {

    private val nameData = MutableLiveData<String>(serverChat.name)
    private val descriptionData = MutableLiveData<String>(serverChat.description)
    /**
     * The JSON is parsed once, at construction; malformed JSON makes Gson throw here, which fails
     * creation of the ViewModel.
     */
    private val chatData = MutableLiveData<Chat>(Gson().fromJson(serverChat.chat, Chat::class.java))
    val firstNameData = MutableLiveData<String>(serverChat.firstName)
    val avatarUrlData = MutableLiveData<String>(serverChat.avatarUrl)

    private val messages = chatData.map { it.messages }

    val hasFirstName = firstNameData.map { !it.isNullOrEmpty() }

    /**
     * Each source emits true only when its field still has text after trimming, so a name of "  "
     * trims to "" and maps to false; allEqualTo(true) joins the four sources.
     */
    private val canSubmit = listOf(
            nameData.map { !it?.trim().isNullOrEmpty() },
            descriptionData.map { !it?.trim().isNullOrEmpty() },
            firstNameData.map { !it?.trim().isNullOrEmpty() },
            avatarUrlData.map { !it?.trim().isNullOrEmpty() }
    ).allEqualTo(true)

    /**
     * Messages are mapped by type: OUTGOING and INCOMING get their own item classes, and any other
     * type falls back to a system item.
     */
    val messageItems = messages.map { list ->
        list.mapIndexed { index, chatMessage ->
            val item: ListItem<*> = when (chatMessage.messageType) {
                ChatMessageType.OUTGOING -> OutgoingMessageItem().apply { setMessage(chatMessage) }
                ChatMessageType.INCOMING -> IncomingMessageItem().apply { setMessage(chatMessage) }
                else -> SystemMessageItem().apply { setMessage(chatMessage) }
            }
            // The position is the message's index in the chat, so the third message gets position
            // 2.
            item.position = index
            item
        }
    }

    fun approve() {
        eventsDispatcher.dispatchEvent { onApprove() }
    }

    fun reject() {
        eventsDispatcher.dispatchEvent { onReject() }
    }

    interface ChatPreviewEvents {
        fun onApprove()
        fun onReject()
    }
}
