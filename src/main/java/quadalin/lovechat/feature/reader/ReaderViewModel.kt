/*
 * Replays a stored chat one message at a time for a reader screen. The Room chat row holds the
 * message list and a current index, and every LiveData here is derived from that row: the visible
 * messages, the next message, status text, the end-of-chat state and the list items shown on
 * screen. Advancing always goes through incrementMessageIndex, and the row's re-emission drives
 * the collectors started in init, which play a composer sound, vibrate and ask the view to scroll.
 * Like, complain and feedback features are keyed by the server chat id read from
 * installHistoryDao, with some results kept in UserPreferences lists. Anything the screen must do
 * is sent as a ViewEvents call through eventsDispatcher.
 */
package quadalin.lovechat.feature.reader

import app.list.ListItem
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import composer.MessageComposer
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import app.errors.ErrorMapper
import app.ext.orFalse
import app.chat.items.IncomingMessageItem
import app.chat.items.MessageComplainItem
import app.chat.items.OutgoingMessageItem
import app.chat.items.PremiumMessageItem
import app.chat.items.SystemMessageItem
import app.chat.items.TheEndMessageItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.launch
import livedata.ext.combineLatest
import logging.AppLog
import quadalin.arch.mvvm.MvvmViewModel
import app.chatcache.UserPreferences
import repository.ChatStateSource
import repository.CommonChatSource
import repository.isChatLiked
import review.ReviewFlow
import sender.ChatSender
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.AppDatabase
import quadalin.lovechat.db.room.entity.ChatMessage
import quadalin.lovechat.db.room.entity.ChatMessageType
import quadalin.storyreader.R
import state.ChatStatus
import state.ChatUiState
import app.text.TextResource
import app.text.TextResourceFactory
import vibration.VibrationHelper

class ReaderViewModel(
    private val chatId: Long,
    private val appDatabase: AppDatabase,
    private val likeChatRepository: ChatStateSource,
    private val moderationRepository: CommonChatSource,
    private val composer: MessageComposer,
    private val vibratorManager: VibrationHelper,
    private val playMarketReview: ReviewFlow,
    private val eventer: AnalyticsTracker,
    override val eventsDispatcher: EventsDispatcher<ViewEvents>
) : MvvmViewModel(), EventDispatcherOwner<ReaderViewModel.ViewEvents> {
    /**
     * Both repositories are DAOs from the same database; installHistoryDao is where the local chat
     * id is mapped to a server chat id.
     */
    private val chatRepository = appDatabase.chatDao
    private val messageRepository = appDatabase.installHistoryDao

    /**
     * The getter reads chatLiveData only when called, so it returns an empty string until the chat
     * row has loaded.
     */
    val chatName: String
        get() = chatLiveData.value?.name ?: ""

    /**
     * This is the single source for every chat-derived value below, so a change to
     * currentMessageIndex in the database updates all of them.
     */
    private val chatLiveData = chatRepository.getById(chatId)

    /**
     * Emits null while no install-history row exists for this chat; every server-side action below
     * returns early in that case.
     */
    private val serverChatIdLiveData = messageRepository.observeByLocalChatId(chatId).map {
        it?.serverChatId
    }

    // Only the messages up to the current index are shown
    private val messagesLiveData = chatLiveData.map { chat ->
        chat.messages.filterIndexed { index, _ ->
            index <= chatLiveData.value?.currentMessageIndex ?: -1
        }
    }

    /**
     * getOrNull yields null when the index is out of range, for example -1 or past the last
     * message.
     */
    private val currentMessageLiveData = chatLiveData.map {
        it.messages.getOrNull(it.currentMessageIndex)
    }

    /**
     * With 5 messages and currentMessageIndex 4, this yields null, nextIsNull becomes true and the
     * chat counts as finished.
     */
    private val nextMessageLiveData = chatLiveData.map {
        it.messages.getOrNull(it.currentMessageIndex + 1)
    }

    val nextIsNull = nextMessageLiveData.map { it == null }

    /**
     * The initial value is read synchronously during construction and is false when there is no
     * server id; observeLikeChat later overwrites it from the repository.
     */
    private val likedState = MutableLiveData(findServerChatId(chatId)?.let { isChatLiked(it) }.orFalse())

    /**
     * The resulting ChatStatus supplies the hasComplain, hasBadge and hasAvatar flags that uiState
     * reads.
     */
    private val sendEnabledState = combineLatest(serverChatIdLiveData,
        likedState
    ) { chatId, liked ->
        ChatStatus(chatId = chatId, liked.orFalse())
    }

    /**
     * Missing values default to false, so the end-of-chat items appear only once nextIsNull has
     * emitted true.
     */
    private val uiState = combineLatest(nextIsNull, sendEnabledState) { nullChat, status ->
        ChatUiState(
            isTheEnd = nullChat.orFalse(),
            showComplain = status?.hasComplain.orFalse(),
            showBadge = status?.hasBadge.orFalse(),
            showAvatar = status?.hasAvatar.orFalse(),
        )
    }

    /**
     * loadingState shows the "writing" status, inputText holds the characters typed so far, and
     * sendingState signals that an outgoing message is being entered.
     */
    private val loadingState = MutableLiveData(false)
    private val inputText = MutableLiveData<String?>(null)
    private val sendingState = MutableLiveData(false)

    /**
     * True only when the typed text equals the next message's full text and that message is
     * outgoing; with next "Hi" and input "H" it is false.
     */
    val canSend = combineLatest(inputText, nextMessageLiveData) { text, message ->
        text == message?.text && message?.messageType == ChatMessageType.OUTGOING
    }
    /**
     * Loading takes priority over the offline state; a null loading value or a pending next
     * message both fall through to the online text.
     */
    private val statusLiveData = combineLatest(loadingState, nextIsNull) { loading, next ->
        when {
            loading == true -> TextResourceFactory.fromRes(R.string.chat_writing_message)
            loading == false && next == true -> TextResourceFactory.fromRes(R.string.chats_offline)
            else -> TextResourceFactory.fromRes(R.string.chats_online)
        }
    }

    /**
     * True when the next message is outgoing and nothing has been typed yet, whether the input is
     * null or empty.
     */
    private val outgoingInputEmpty = combineLatest(nextMessageLiveData, inputText) { message, message2 ->
        message?.messageType == ChatMessageType.OUTGOING && message2.isNullOrEmpty()
    }

    val nextIsOutgoing: LiveData<Boolean> = nextMessageLiveData.map { it?.messageType == ChatMessageType.OUTGOING }

    /**
     * This is a manual trigger: setting it re-runs statusTextLiveData so that it reads
     * feedbackCommentList again, because that list is only read when the combine runs.
     */
    private val inputTextState = MutableLiveData(Unit)
    private val statusTextLiveData = combineLatest(serverChatIdLiveData,
        inputTextState
    ) { chatId, _ ->
        chatId?.let {
            UserPreferences.feedbackCommentList.contains(it)
        }.orFalse()
    }

    /**
     * Each visible message becomes an item whose id is its index (0 and up), so the fixed negative
     * ids of the trailing items never collide with message items.
     */
    val messages = combineLatest(messagesLiveData, uiState) { source, items2 ->
        val items: MutableList<ListItem<out ViewDataBinding>> = ArrayList()
        source.orEmpty().mapIndexedTo(items) { index, message ->
            when (message.messageType) {
                ChatMessageType.OUTGOING -> OutgoingMessageItem().apply { setMessage(message) }
                ChatMessageType.INCOMING -> IncomingMessageItem().apply { setMessage(message) }
                else -> SystemMessageItem().apply { setMessage(message) }
            }
                .apply { setId(index.toLong()) }
        }
        if (items2?.isTheEnd == true) {
            items.add(TheEndMessageItem().apply {
                setId(-100L)
                // The end item's callbacks map as follows: refresh likes the chat, retry opens the
                // comment dialog, back calls onUnLikeChat and action closes the screen.
                setOnRefresh(::onLikeChat)
                setOnRetry(::onSydeVio)
                setOnBack(::onUnLikeChat)
                setOnAction(::onReadMore)
                setLoading(statusTextLiveData)
                setShowAvatar(items2.showAvatar)
                setShowBadge(items2.showBadge)
            })
            // After complainChat stores the id, the next recompute leaves this item out.
            if (items2.showComplain && UserPreferences.complainChatList.contains(serverChatIdLiveData.value).not()) {
                items.add(MessageComplainItem().apply {
                    setId(-200L)
                    setOnComplain(::onComplain)
                })
            }
            // The premium item is added only while ads are enabled; tapping it asks the view to
            // open the premium screen.
            if (UserPreferences.disableAds.not()) {
                items.add(PremiumMessageItem().apply {
                    setId(-789L)
                    setOnPremium {
                        eventsDispatcher.dispatchEvent { openPremium() }
                    }
                })
            }
        }
        items
    }

    /**
     * These flows are LiveData views used by the collectors; each one emits the current value
     * first.
     */
    private val currentMessageFlow = currentMessageLiveData.asFlow()

    private val nextMessageFlow = nextMessageLiveData.asFlow()

    private val messagesFlow = messagesLiveData.asFlow()

    private val sendingFlow = sendingState.asFlow()

    fun getNextMessageFlow() = nextMessageFlow

    fun getServerChatIdLiveData() = serverChatIdLiveData

    fun getStatusLiveData() = statusLiveData

    fun getInputText() = inputText

    fun getSendingState() = sendingState

    fun getChatLiveData() = chatLiveData

    fun getMessagesLiveData() = messagesLiveData

    /**
     * Each collect suspends for as long as its source lives, so each is started with its own
     * runViewModelScope call.
     */
    init {
        playMarketReview.initialize()
        runViewModelScope { observeLikeChat() }
        runViewModelScope { collectCurrentMessage() }
        runViewModelScope { observeMessages() }
        runViewModelScope { observeSendingFlow() }
    }

    /**
     * This is a blocking DAO read that returns null when the chat has no install-history row.
     */
    private fun findServerChatId(localChatId: Long) =
        appDatabase.installHistoryDao.getByLocalChatId(localChatId)?.serverChatId

    /**
     * This advances the chat instead of clearing it: index 2 becomes 3, the row re-emits, one more
     * message becomes visible, and the old next message becomes the current one.
     */
    private fun clearChat() {
        chatRepository.incrementMessageIndex(chatId)
    }

    /**
     * postValue lets this run from coroutines. sendingState is posted only on an actual change so
     * that observeSendingFlow does not scroll again for a repeated true.
     */
    private fun updateInputText(flag: Boolean, text: String) {
        if (sendingState.value != flag) {
            sendingState.postValue(flag)
        }
        inputText.postValue(text)
    }

    /**
     * The input is cleared, the status stays online for 1.5 s, then shows "writing" for 2.8 s, and
     * only then does the message appear.
     */
    private fun startIncomingMessage() {
        scope.launch {
            updateInputText(false, "")
            delay(1500)
            loadingState.postValue(true)
            delay(2800)
            loadingState.postValue(false)
            clearChat()
        }
    }

    /**
     * A system message appears after 2 s, with no "writing" status in between.
     */
    private fun startSystemMessage() {
        scope.launch {
            updateInputText(false, "")
            delay(2000)
            clearChat()
        }
    }

    /**
     * An outgoing message does not advance here. It only enters sending mode; the user then types
     * it with typeNextChar and shows it through onNextMessageTapped.
     */
    fun onMessageArrived(message: ChatMessage?) {
        when (message?.messageType) {
            ChatMessageType.INCOMING -> startIncomingMessage()
            ChatMessageType.OUTGOING -> updateInputText(true, "")
            ChatMessageType.SYSTEM -> startSystemMessage()
            else -> Unit
        }
    }

    // The first emission is the already shown message, so it is skipped
    suspend fun collectCurrentMessage() {
        // Vibration runs on every emission after the first, even when the message is null and no
        // sound is played.
        currentMessageFlow.collectIndexed { index, message ->
            if (index != 0) {
                when (message?.messageType) {
                    ChatMessageType.INCOMING -> composer.addMessage(ChatSender.INCOMING)
                    ChatMessageType.OUTGOING -> composer.addMessage(ChatSender.OUTGOING)
                    ChatMessageType.SYSTEM -> composer.addMessage(ChatSender.SYSTEM)
                    else -> Unit
                }
                vibratorManager.vibrate()
            }
        }
    }

    /**
     * Every change to the visible list, including the initial one, asks the view to scroll to the
     * bottom.
     */
    suspend fun observeMessages() {
        messagesFlow.collect { _ ->
            eventsDispatcher.dispatchEvent { scrollToLatest() }
        }
    }

    suspend fun observeLikeChat() {
        likeChatRepository.getChatState().collect {
            likedState.value = it.liked.value
        }
    }

    /**
     * Only true values scroll; a false value from updateInputText does nothing here.
     */
    suspend fun observeSendingFlow() {
        sendingFlow.collect {
            if (it) {
                eventsDispatcher.dispatchEvent { scrollToLatest() }
            }
        }
    }

    fun notifyReady() {
        eventsDispatcher.dispatchEvent { showReady() }
    }

    /**
     * The lookup happens when the event is delivered, and no dialog is shown when there is no
     * server id.
     */
    fun onSydeVio() {
        eventsDispatcher.dispatchEvent {
            findServerChatId(chatId)?.let { showCommentDialog(it) }
        }
    }

    /**
     * Nothing happens without a server id or once this chat has already been complained about.
     */
    fun onComplain() {
        val id = serverChatIdLiveData.value ?: return
        if (UserPreferences.complainChatList.contains(id)) {
            return
        }
        eventsDispatcher.dispatchEvent { showComplainDialog() }
    }

    fun startSending() {
        sendingState.value = true
    }

    // Types up to three more characters of the next outgoing message
    fun typeNextChar() {
        // With next text "Hello world" and current text "Hel", chars is 8, which is capped to 3,
        // so the input becomes "Hello " (6 characters). A tap on complete text only vibrates.
        val currentText = inputText.value.orEmpty()
        val nextText = nextMessageLiveData.value?.text.orEmpty()
        var chars = nextText.length - currentText.length
        if (chars > 0) {
            if (chars >= 3) {
                chars = 3
            }
            inputText.value = nextText.substring(0, currentText.length + chars)
        }
        vibratorManager.vibrate(20)
    }

    /**
     * This returns silently without a server id. Otherwise it updates the like state, then
     * requests a review, then logs the event, in that order.
     */
    fun onLikeChat() {
        scope.launch {
            val chatId = serverChatIdLiveData.value ?: return@launch
            likeChatRepository.updateChatState(chatId)
            playMarketReview.requestReview()
            eventer.logEvent(AnalyticsEvent.READER_LIKE_CHAT)
        }
    }

    /**
     * Only an outgoing next message advances on tap; incoming and system messages advance through
     * their timers.
     */
    fun onNextMessageTapped() {
        val next = nextMessageLiveData.value ?: return
        if (next.isOutgoing) {
            clearChat()
        }
    }

    /**
     * The chat name is passed to startCall when ads are disabled and to openChat otherwise.
     */
    fun shareChatName() {
        if (UserPreferences.disableAds) {
            eventsDispatcher.dispatchEvent { startCall(chatName) }
        } else {
            eventsDispatcher.dispatchEvent { openChat(chatName) }
        }
    }

    fun onReadMore() {
        eventsDispatcher.dispatchEvent { closeWithResultOk() }
    }

    fun onResetChat() = clearChat()

    /**
     * Setting likedState re-runs sendEnabledState and, through it, the whole message list.
     */
    fun onUnLikeChat() {
        likedState.value = true
    }

    /**
     * The id is appended only once, and the trigger is then poked so that statusTextLiveData
     * reflects the new list.
     */
    fun markServerChatSaved() {
        val id = serverChatIdLiveData.value ?: return
        val list = UserPreferences.feedbackCommentList
        if (!list.contains(id)) {
            UserPreferences.feedbackCommentList = list + id
        }

        inputTextState.value = Unit
    }

    /**
     * If unhideChat throws, the id is not recorded, so the complain item stays and the mapped
     * error message is shown instead.
     */
    fun complainChat() {
        scope.launch {
            val id = serverChatIdLiveData.value ?: return@launch
            try {
                moderationRepository.unhideChat(id)
                UserPreferences.complainChatList = UserPreferences.complainChatList + id
                likedState.value = likedState.value // messages recompute, now without the complain item
                eventsDispatcher.dispatchEvent { showMessage(TextResourceFactory.fromRes(R.string.the_end_complain_dialog_thanks)) }
            } catch (ex: Exception) {
                AppLog.logThrowable(ex)
                eventsDispatcher.dispatchEvent { showMessage(ErrorMapper.map(ex)) }
            }
        }
    }

    /**
     * These are implemented by the screen and only ever called through
     * eventsDispatcher.dispatchEvent.
     */
    interface ViewEvents {
        fun scrollToLatest()
        fun showMessage(message: TextResource)
        fun showComplainDialog()
        fun closeWithResultOk()
        fun showReady()
        fun openChat(name: String)
        fun showCommentDialog(chatId: String)
        fun startCall(name: String)
        fun openPremium()
    }
}
