/*
 * Holds the preview sheet's state as LiveData and turns user actions into repository calls and
 * view events. Comments, the like count and the comment text live in MutableLiveData, and the
 * exposed counts, texts and flags are derived from them with map and combineLatest, so writing a
 * source value is enough to update the screen. Work runs in scope coroutines. Each failure is
 * logged through AppLog and shown either as an Error status or as a showMessage event. Navigation
 * and messages go to the PreviewView through eventsDispatcher, which the comment rows use as well.
 */
package preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.ChatAnalytics
import app.chatcache.ChatCache
import app.chatcache.UserPreferences
import app.databinding.CommentDetailBinding
import app.errors.ErrorMapper
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import kotlinx.coroutines.launch
import app.list.ListItem
import livedata.ext.combineLatest
import logging.AppLog
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.Status
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.model.entity.CatalogChat
import quadalin.lovechat.model.entity.Comment
import quadalin.lovechat.model.entity.ServerChat
import quadalin.storyreader.R
import repository.ChatStateSource
import repository.CommentSource
import repository.CommonChatSource
import repository.UserRepository
import app.text.TextResource
import app.text.TextResourceFactory

/**
 * The story preview sheet: the chat's card, its likes and its comments.
 */
class PreviewChatViewModel(
    val chat: ServerChat,
    val isPreviewMode: Boolean,
    likeVisible: Boolean,
    private val userRepository: UserRepository,
    private val likeChatRepository: ChatStateSource,
    private val commentRepository: CommentSource,
    private val moderationRepository: CommonChatSource,
    private val chatAnalytics: ChatAnalytics,
    override val eventsDispatcher: EventsDispatcher<PreviewView>
) : MvvmViewModel(), EventDispatcherOwner<PreviewChatViewModel.PreviewView> {

    /**
     * Null for any ServerChat that is not a CatalogChat; isSandboxChat is simply the opposite of
     * isCatalogChat.
     */
    val catalogChat: CatalogChat? = chat as? CatalogChat
    val isCatalogChat: Boolean = catalogChat != null
    val isSandboxChat: Boolean = !isCatalogChat
    /**
     * Non-catalog chats, or catalog chats without a cover, fall back to the chat's avatarUrl.
     */
    val coverUrl: String? = catalogChat?.coverUrl ?: chat.avatarUrl
    val isLikeVisible: LiveData<Boolean> = MutableLiveData(likeVisible)

    private val signedIn: LiveData<Boolean> = userRepository.isSignedIn()
    /**
     * Starts from the cached comments so the list shows before the network answers; empty when
     * nothing is cached for this chat id.
     */
    private val comments = MutableLiveData<List<Comment>>(ChatCache.getLastComments(chat.id).orEmpty())
    private val likeCount = MutableLiveData(chat.likes)

    val liked = MutableLiveData(chat.isLiked)
    /**
     * Follows likeCount, so the optimistic changes in onLike show at once.
     */
    val likesText: LiveData<TextResource> = likeCount.map { TextResourceFactory.fromString(it.toString()) }
    val commentText = MutableLiveData("")
    val loading = MutableLiveData(false)
    val actionLoading = MutableLiveData(false)
    val categoryState = MutableLiveData<Status<TextResource>>(Status.Idle())
    /**
     * False while the sign-in state is still null, and for any chat with comments disabled.
     */
    val canComment: LiveData<Boolean> = signedIn.map { it == true && chat.isCommentEnabled }
    /**
     * Example: text "  " gives false, and text "hi" while a send is running gives false; only
     * non-blank text with no send in progress enables it.
     */
    val sendEnabled: LiveData<Boolean> = combineLatest(commentText, actionLoading) { text, sending ->
        !text.isNullOrBlank() && sending != true
    }
    val commentCountText: LiveData<TextResource> = comments.map { TextResourceFactory.fromString(it.size.toString()) }
    /**
     * Carries the error text only in the Error state; Idle and Ready give null, which hides the
     * alert.
     */
    val commentEmptyAlert: LiveData<TextResource?> = categoryState.map { (it as? Status.Error)?.error }
    val commentItems: LiveData<List<ListItem<*>>> = comments.map { list -> list.map { CommentItem(it) } }

    /**
     * A sign-in value not yet loaded counts as signed out.
     */
    fun canLike(): Boolean = signedIn.value == true

    fun loadCommentList() {
        scope.launch {
            loading.value = true
            // Resetting to Idle clears a previous error alert while the reload runs.
            categoryState.value = Status.Idle()
            try {
                val list = commentRepository.getLastComments(chat.id).lastComments
                // The cache is updated with each fresh list, so the next sheet for this chat opens
                // with it; on failure the shown list and the cache keep their old contents.
                ChatCache.setLastComments(chat.id, list)
                comments.value = list
                categoryState.value = Status.Ready()
            } catch (e: Exception) {
                AppLog.logThrowable(e)
                categoryState.value = Status.Error(ErrorMapper.map(e))
            } finally {
                // Runs after success and failure alike, so the spinner never stays on.
                loading.value = false
            }
        }
    }

    fun refresh() = loadCommentList()

    fun checkCanComment() {
        // Signed-in users get no event; others get the repositories() prompt.
        if (signedIn.value != true) eventsDispatcher.dispatchEvent { repositories() }
    }

    fun sendComment() {
        val text = commentText.value?.trim().orEmpty()
        // Blank text, after trimming, sends nothing; otherwise the trimmed text is sent.
        if (text.isEmpty()) return
        scope.launch {
            actionLoading.value = true
            try {
                // The server answers with the updated comment list, which replaces the shown one,
                // so the comment count follows.
                val list = commentRepository.sendComment(chat.id, text).lastComments
                ChatCache.setLastComments(chat.id, list)
                comments.value = list
                // The input is cleared only on success; after a failure the text stays for another
                // try.
                commentText.value = ""
                eventsDispatcher.dispatchEvent { onCommentSent() }
            } catch (e: Exception) {
                AppLog.logThrowable(e)
                eventsDispatcher.dispatchEvent { showMessage(ErrorMapper.map(e)) }
            } finally {
                actionLoading.value = false
            }
        }
    }

    /**
     * Toggles optimistically before the request: liked false with 10 likes becomes true with 11;
     * if updateChatState throws, it goes back to false and 10.
     */
    fun onLike() {
        if (!canLike()) {
            eventsDispatcher.dispatchEvent { repositories() }
            return
        }
        val nowLiked = liked.value != true
        liked.value = nowLiked
        // A null count is treated as 0.
        likeCount.value = (likeCount.value ?: 0L) + if (nowLiked) 1 else -1
        scope.launch {
            try {
                likeChatRepository.updateChatState(chat.id)
            } catch (e: Exception) {
                AppLog.logThrowable(e)
                liked.value = !nowLiked
                // The rollback applies the opposite step to the current count rather than
                // restoring a saved value.
                likeCount.value = (likeCount.value ?: 0L) + if (nowLiked) -1 else 1
            }
        }
    }

    fun onBackClicked() = eventsDispatcher.dispatchEvent { onBackRequested() }

    fun onOwnerClicked() {
        // Chats without an owner ignore the click.
        val owner = chat.owner ?: return
        eventsDispatcher.dispatchEvent { openUserProfile(owner.id) }
    }

    fun onCommentClicked(comment: Comment) {
        // Only a current user flagged as moderator gets the comment actions; every other case,
        // including no loaded user, gets showLoginRequired.
        if (userRepository.getCurrentUser().value?.isModerator == true) {
            eventsDispatcher.dispatchEvent { openCommentActions(comment) }
        } else {
            eventsDispatcher.dispatchEvent { showLoginRequired(comment) }
        }
    }

    fun reportComment(comment: Comment) {
        eventsDispatcher.dispatchEvent { showMessage(TextResourceFactory.fromRes(R.string.the_end_complain_dialog_thanks)) }
    }

    fun deleteCommentByModerator(comment: Comment) {
        scope.launch {
            try {
                moderationRepository.deleteComment(comment.id)
                // The row is removed locally only after the server call succeeds; every comment
                // with that id is filtered out.
                comments.value = comments.value.orEmpty().filter { it.id != comment.id }
            } catch (e: Exception) {
                AppLog.logThrowable(e)
                eventsDispatcher.dispatchEvent { showMessage(ErrorMapper.map(e)) }
            }
        }
    }

    fun complainChat() {
        scope.launch {
            try {
                moderationRepository.unhideChat(chat.id)
                // The chat id is recorded and the thanks shown only after the repository call
                // succeeds.
                UserPreferences.complainChatList = UserPreferences.complainChatList + chat.id
                eventsDispatcher.dispatchEvent { showMessage(TextResourceFactory.fromRes(R.string.the_end_complain_dialog_thanks)) }
            } catch (e: Exception) {
                AppLog.logThrowable(e)
                eventsDispatcher.dispatchEvent { showMessage(ErrorMapper.map(e)) }
            }
        }
    }

    fun sendStatPageView() {
        // Page views are logged only outside preview mode.
        if (!isPreviewMode) chatAnalytics.logChatViewPage(chat.id)
    }

    fun trackView() {
        // Logged on every call; unlike sendStatPageView there is no preview-mode check.
        chatAnalytics.logChatAddition(chat.id)
    }

    fun eventDispatcher() = eventsDispatcher

    /**
     * An inner class so each row can use the model's eventsDispatcher and onCommentClicked;
     * tapping the avatar opens the comment author's profile.
     */
    private inner class CommentItem(private val comment: Comment) : ListItem<CommentDetailBinding>() {
        override fun getLayoutId(): Int = R.layout.item_comment
        override fun bind(binding: CommentDetailBinding) {
            binding.setComment(comment)
            binding.setOnAvatarClick { eventsDispatcher.dispatchEvent { openUserProfile(comment.user.id) } }
            binding.setClickListener { onCommentClicked(comment) }
        }
    }

    interface PreviewView {
        fun showLoginRequired(comment: Comment)
        fun openCommentActions(comment: Comment)
        fun openUserProfile(profileId: String)
        fun onCommentSent()
        fun showMessage(message: TextResource)
        fun onBackRequested()
        /**
         * Dispatched when a signed-out user tries to like or comment.
         */
        fun repositories()
    }
}
