/*
 * Runs the screen for composing a chat draft by binding a layout to AddChatViewModel and
 * implementing its event interface, so the view model calls back here for dialogs, scrolling,
 * message editing and closing. The draft id comes from the launch arguments and is replaced by the
 * id that each saveDraft callback returns, so later saves reuse it. A scroll listener fades the
 * title and slides the footer, and two flags record their state. Each emission of the message flow
 * lets the ads manager decide whether to show an interstitial.
 */
package quadalin.lovechat.feature.add

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ads.AppodealAdsManager
import app.ext.Animations
import avatar.showSelectAvatarDialog
import chatinfo.ChatInfo
import chatinfo.ChatInfoEditorDialog
import chatinfo.PublishRulesDialog
import app.contextmenu.contextMenu
import app.contextmenu.showContextMenu
import app.databinding.AddBinding
import app.di.AppComponent
import draft.DraftFactoryProvider
import app.ext.handleHomeOptionsItem
import app.ext.hideKeyboard
import app.ext.orFalse
import app.ext.setupRecyclerView
import app.ext.setupToolbar
import app.ext.showDialog
import app.ext.showDialogDesc
import app.ext.showDialogRes
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import livedata.ext.observeNonNull
import logging.AppLog
import model.IndexedMessage
import quadalin.arch.mvvm.MvvmEventsActivity
import app.navigation.ActivityNavigator
import app.chatcache.UserPreferences
import quadalin.lovechat.db.room.entity.ChatMessage
import quadalin.storyreader.R
import app.text.TextResource
import app.text.TextResourceFactory.fromString

class AddChatActivity :
    MvvmEventsActivity<AddBinding, AddChatViewModel, AddChatViewModel.AddChatEvents>(),
    AddChatViewModel.AddChatEvents {

    /**
     * Falls back to Args(null) when the intent carries no arguments or a different type, so a
     * missing draft id is treated the same as a null one.
     */
    private val args by lazy { ActivityNavigator.readArgs(intent) as? Args ?: Args(null) }
    @LayoutRes override val layoutId = R.layout.activity_add_chat
    override val variableId = 62
    override val viewModelClass = AddChatViewModel::class.java

    /**
     * The getter builds a new factory on each access and passes the launch draft id into the
     * dependency module that the factory is built from.
     */
    override val viewModelFactory: ViewModelProvider.Factory get() =
        AppComponent.instance.addChatComponent(DraftFactoryProvider.DraftFactoryModule(args.draftId)).getFactory()

    /**
     * Set from args in onCreate, then overwritten by the id that each saveDraft callback delivers,
     * so back, stop and publish all save under the same id.
     */
    var draftId: String? = null

    private val adsManager by lazy { AppodealAdsManager(this, false, isDisabled = UserPreferences.disableAds) }
    private val sessionRepository = AppComponent.instance.services()

    /**
     * This flag and the next one change only in an animation's onStop. During a 200 ms animation
     * they still hold the old value, so another fast scroll in the same direction can start the
     * animation again.
     */
    var scrollDownButtonVisible = true

    var scrollUpButtonVisible = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adsManager.initialize(getString(R.string.appodeal_app_id), 131)

        setupToolbar(binding.toolbar, false)

        binding.list.setupRecyclerView(this)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.backButton.setOnClickListener { onBackPressed() }

        draftId = args.draftId

        // Scroll to the end only when messages were added
        var messageCount = 0
        // messageCount is captured by the observer. For example, a change from 3 to 4 messages
        // scrolls to the end, but a change from 4 to 3 after a delete does not.
        viewModel.messages.distinctUntilChanged().observeNonNull(this) {
            if (it.size > messageCount) {
                scrollToLastMessage()
            }
            messageCount = it.size
        }

        // The collection runs until lifecycleScope is cancelled. The interval comes from services
        // and is read again on every emission.
        lifecycleScope.launch {
            viewModel.messagesFlow.collect {
                adsManager.showInterstitialEvery(sessionRepository.adMessageIntervalForCreate, {}, {})
            }
        }

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The 20-pixel threshold ignores small scroll jitter. Scrolling forward restores
                // the title and runs the footer's slideBottomDown, and scrolling back reverses
                // both. The footer is left alone while a message is selected.
                if (dy > 20) {

                    if (!scrollUpButtonVisible) {
                        Animations.animate(binding.titleText).alpha(0.0f, 1.0f)
                            .onStop { scrollUpButtonVisible = true }.duration(200)
                            .start()
                    }

                    if (!scrollDownButtonVisible && !isSendEnabled) {
                        Animations.animate(binding.footerLayout).slideBottomDown()
                            .onStop { scrollDownButtonVisible = true }.duration(200)
                            .start()
                    }
                }

                if (dy < -20) {

                    if (scrollUpButtonVisible) {
                        Animations.animate(binding.titleText).alpha(1.0f, 0.0f)
                            .onStop { scrollUpButtonVisible = false }.duration(200)
                            .start()
                    }

                    if (scrollDownButtonVisible && !isSendEnabled) {
                        Animations.animate(binding.footerLayout).slideBottomUp()
                            .onStop { scrollDownButtonVisible = false }.duration(200)
                            .start()
                    }
                }
            }
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        handleHomeOptionsItem(item)

    override fun showMessage(message: TextResource) {
        showDialogDesc(message)
    }

    override fun onBackPressed() {
        // Back first clears any selection. Only when nothing is selected does it save the draft
        // and leave the screen.
        if (viewModel.selectedMessage.value!=null) {
            viewModel.clearSelection()
        } else {

            viewModel.saveDraft(draftId){
                draftId=it
            }

            super.onBackPressed()
        }
    }

    override fun onClose() {
        hideKeyboard()
        // Returns RESULT_OK with the same intent the activity was started with.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showChatInfoEditor(chat: ChatInfo) {
        ChatInfoEditorDialog.show(this, supportFragmentManager, chat) {
            viewModel.applyChatInfo(it)
        }
    }

    override fun scrollToLastMessage() {
        // A null message list counts as 1 and scrolls to position 0, while an empty list gives 0
        // and returns without scrolling.
        val itemCount = viewModel.messages.value?.size ?: 1
        if (itemCount < 1) return
        binding.list.smoothScrollToPosition(itemCount - 1)
    }

    override fun scrollToPosition(position : Int) {
        binding.list.smoothScrollToPosition(position)
    }

    private val isSendEnabled: Boolean
    get() = viewModel.hasSelection.value.orFalse()

    override fun showPublishDialog() {
        // The first lambda only shows the rules confirmation, and publish runs only on its
        // positive button. The trailing lambda saves the draft and then finishes at once, without
        // waiting for the save callback that shows the interstitial.
        PublishRulesDialog.show(this, supportFragmentManager, {
            showDialogRes(
                messageRes = R.string.maker_publish_rules_body,
                titleRes = R.string.maker_publish_rules_title,
                positiveRes = R.string.common_next, positiveAction = { viewModel.publish() },
                negativeRes = R.string.common_cancel,
                negativeAction = {},
            )
        }) {
            viewModel.saveDraft(draftId) {
                draftId = it
                adsManager.showInterstitial({}, {})
            }
            finish()
        }
    }

    override fun showMessageEditor() {
        showSelectAvatarDialog(supportFragmentManager) { viewModel.onAvatarSelected(it) }
    }

    override fun showErrors(message: String) {
        showDialog(
            message = message,
            title = getString(R.string.moderator_review_dialog_title),
            positiveRes = R.string.common_ok,
            positiveAction = {}
        )
    }

    override fun onStop() {
        super.onStop()
        // Saving here also covers leaving the screen without the back button, for example by
        // switching apps.
        viewModel.saveDraft(draftId) {
            draftId=it
        }
    }

    override fun showMessageOptions(indexMessage: IndexedMessage) {
        // The first item shows the message text and has no key, so tapping it matches neither
        // branch and does nothing.
        contextMenu {
            addClickItem(
                text = fromString(indexMessage.message.text),
                iconRes = R.drawable.ic_comment_black50_12,
            )

            addClickItem(
                text = fromString("Редактировать"),
                key = "edit"
            )
            addClickItem(
                text = fromString("Удалить"),
                key = "delete"
            )
        }.showContextMenu(supportFragmentManager) {
            when (it.key) {
                "edit" -> editMessageFrom(indexMessage)
                "delete" -> deleteMessageFrom(indexMessage.message)
            }
        }
    }

    private fun deleteMessageFrom(chatMessage: ChatMessage) {
        // The dialog uses the removal prompt as its title and the message text as its body. Its
        // positive button hands the message to appendMessage.
        val message = getString(R.string.maker_message_remove)
        showDialog(
            message = chatMessage.text,
            title = message,
            positiveRes = R.string.common_delete,
            positiveAction = {
                viewModel.appendMessage(chatMessage)
            },
            negativeRes = R.string.common_cancel,
            negativeAction = {}
        )
    }

    private fun editMessageFrom(messageItem: IndexedMessage) {
        viewModel.selectMessage(messageItem)
        scrollToPosition(messageItem.position)
        // Setting the flag to true when the animation finishes keeps the scroll listener's view of
        // the footer in step with this slide.
        Animations.animate(binding.footerLayout).slideBottomDown()
            .onStop { scrollDownButtonVisible=true}.duration(200)
            .start()
    }

    override fun showEditMessage(indexMessage: IndexedMessage) {
        // post delays focus and cursor placement until the input has been laid out. The cursor
        // goes to the original text's length, and setSelection throws if that length is past the
        // field's current text, so the exception is logged rather than crashing.
        binding.messageInput.post {
            binding.messageInput.requestFocus()
            val length = indexMessage.message.text.length
            try {
                binding.messageInput.setSelection(length)
            } catch (e:Exception) {
                AppLog.logThrowable(e)
            }
        }
    }

    /**
     * Parcelable so the navigator can put it into and read it from the intent. A null draftId is
     * also the default.
     */
    @Parcelize
    data class Args (val draftId: String?=null) : Parcelable

}
