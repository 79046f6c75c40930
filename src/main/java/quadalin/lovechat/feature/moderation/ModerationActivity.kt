/*
 * Moderation screen that shows a row of sub-tabs and a list of chats, and reacts to the view
 * model's listener callbacks. onChatApproved opens a context menu with preview, approve and reject
 * entries. onChatRejected stores the chat as selected in the view model and opens the preview
 * screen for a result. The returned status is then turned into approveSelectedChat or
 * rejectSelectedChat. That flow depends on setSelectedChat being called before the preview is
 * started, since the later calls act on the stored chat.
 */
package quadalin.lovechat.feature.moderation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import app.contextmenu.contextMenu
import app.contextmenu.showContextMenu
import app.databinding.ModerationBinding
import app.di.AppComponent
import app.ext.handleHomeOptionsItem
import app.ext.setupRecyclerView
import app.ext.setupToolbarFromView
import quadalin.arch.mvvm.MvvmEventsActivity
import app.navigation.ActivityNavigator
import quadalin.lovechat.feature.moderation.preview.ModerationPreviewChatActivity
import quadalin.lovechat.model.entity.CommonChat
import quadalin.storyreader.R
import app.text.TextResourceFactory

class ModerationActivity : MvvmEventsActivity<ModerationBinding, ModerationViewModel, ModerationViewModel.ModerationListener>(), ModerationViewModel.ModerationListener {

    override val layoutId = R.layout.activity_moderation

    // data binding variable id of the view model
    override val variableId = 62

    override val viewModelClass = ModerationViewModel::class.java

    override val viewModelFactory: ViewModelProvider.Factory
        get() = AppComponent.instance.moderationComponent(ModerationFactoryProvider.ModerationFactoryModule()).getFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbarFromView(true)
        binding.subTabs.setupRecyclerView(this, 0)
        // Removals and moves animate in 50 ms, while additions and changes take 200 ms.
        binding.list.setupRecyclerView(this, 1, DefaultItemAnimator().apply {
            addDuration = 200
            removeDuration = 50
            changeDuration = 200
            moveDuration = 50
        }, R.drawable.divider_pixel)
    }

    override fun onOptionsItemSelected(item: MenuItem) = handleHomeOptionsItem(item)

    override fun onChatApproved(chat: CommonChat) {
        contextMenu {
            addClickItem(TextResourceFactory.fromRes(R.string.moderation_menu_preview))
            addClickItem(TextResourceFactory.fromRes(R.string.moderation_menu_approve))
            addClickItem(TextResourceFactory.fromRes(R.string.moderation_menu_reject))
        }.showContextMenu(supportFragmentManager) { action ->
            when (action.position) {
                // Choosing preview goes through onChatRejected, which is the path that opens the
                // preview screen.
                CONTEXT_MENU_PREVIEW -> onChatRejected(chat)
                CONTEXT_MENU_APPROVE -> viewModel.approveChat(chat)
                CONTEXT_MENU_REJECT -> viewModel.rejectChat(chat)
            }
        }
    }

    override fun onChatRejected(chat: CommonChat) {
        // Stored so that onActivityResult can still act on this chat after the preview screen
        // closes.
        viewModel.setSelectedChat(chat)
        startActivityForResult(ActivityNavigator.putArgs(Intent(this, ModerationPreviewChatActivity::class.java), ModerationPreviewChatActivity.Args(chat)), RC_MODERATION_CHAT_PREVIEW)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or any non-OK result leaves the chat untouched.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // A missing intent or extra gives 0, which matches neither status, so nothing changes;
            // 1 approves and -1 rejects.
            RC_MODERATION_CHAT_PREVIEW -> when (data?.getIntExtra(KEY_CHAT_STATUS, 0) ?: 0) {
                MODERATION_APPROVED -> viewModel.approveSelectedChat()
                MODERATION_REJECTED -> viewModel.rejectSelectedChat()
            }
        }
    }

    companion object {

        private const val RC_MODERATION_CHAT_PREVIEW = 500

        /**
         * Extra key under which the preview screen returns its status.
         */
        private const val KEY_CHAT_STATUS = "action"

        private const val MODERATION_APPROVED = 1

        private const val MODERATION_REJECTED = -1

        private const val CONTEXT_MENU_PREVIEW = 1

        private const val CONTEXT_MENU_APPROVE = 2

        private const val CONTEXT_MENU_REJECT = 3
    }
}
