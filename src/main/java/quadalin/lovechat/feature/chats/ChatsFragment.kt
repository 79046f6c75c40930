/*
 * Shows the stored chats and carries out the view model's events: it opens a chat in the reader,
 * shows a long-press menu and sends the user back to the root screen. The view model comes from
 * the factory supplied by the chats component, and it reaches this screen only through the Events
 * methods implemented here. Opening a chat starts the reader for a result, and an OK result
 * switches the root activity's tab.
 */
package quadalin.lovechat.feature.chats

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.contextmenu.contextMenu
import app.contextmenu.showContextMenu
import app.databinding.ListContentBinding
import app.di.AppComponent
import app.ext.setupAnimatedRecyclerView
import app.ext.showDialog
import app.ext.fixWindowInsets
import app.analytics2.MessagingTopic
import app.analytics2.TopicSubscriber as PermanentSubscription
import quadalin.arch.mvvm.MvvmEventsFragment
import app.navigation.ActivityNavigator
import quadalin.lovechat.db.room.entity.Chat
import quadalin.lovechat.feature.reader.ReaderActivity
import quadalin.lovechat.feature.root.RootActivity
import quadalin.storyreader.R
import app.text.TextResourceFactory

class ChatsFragment : MvvmEventsFragment<ListContentBinding, ChatsViewModel, ChatsViewModel.Events>(), ChatsViewModel.Events {

    override val layoutId: Int = R.layout.fragment_chats

    // Data-binding variable id the view model is bound to
    override val variableId: Int = 62

    override val viewModelClass: Class<ChatsViewModel>
        get() = ChatsViewModel::class.java

    /**
     * The factory is looked up again on each access, and each lookup passes a new FactoryCreator
     * to the chats component.
     */
    override val viewModelFactory: ViewModelProvider.Factory get() =
        AppComponent.instance
            .chatsComponent(
                ChatsModule.FactoryCreator()
            )
            .factory

    // ---------- Events ----------

    override fun openChat(chat: Chat) {
        // The reader receives only the chat id as its argument, and the request code routes the
        // reader's result back to onActivityResult.
        startActivityForResult(
            ActivityNavigator.putArgs(Intent(requireContext(), ReaderActivity::class.java),
                ReaderActivity.Args(chat.id)),
            CODE_OPEN_CHAT
        )
    }

    /**
     * This only acts when the host is RootActivity; in any other activity the as? cast gives null
     * and the call is skipped.
     */
    override fun openRoot() {
        (requireActivity() as? RootActivity)?.selectCatalogOrSandboxTab()
    }

    override fun showContextMenu(chat: Chat) {
        // The menu lists a header with the chat's name and image first, then the open entry, then
        // the delete entry.
        val items = contextMenu {
            addImageTextItem(
                TextResourceFactory.fromString(chat.name),
                chat.imageUrl,
                false
            )
            addClickItem(
                text = TextResourceFactory.fromRes(R.string.chat_open_menu),
                iconRes = R.drawable.ic_menu_comment
            )
            addClickItem(
                text = TextResourceFactory.fromRes(R.string.chat_delete_menu),
                iconRes = R.drawable.ic_menu_delete
            )
        }

        // The clicked entry's position picks the action, and a position matching neither constant
        // does nothing.
        items.showContextMenu(childFragmentManager) { action ->
            when (action.position) {
                MENU_OPEN_POSITION -> openChat(chat)
                MENU_DELETE_POSITION -> showDeleteDialog(chat)
            }
        }
    }

    private fun showDeleteDialog(chat: Chat) {
        // The chat is deleted only from the positive button; the negative action is empty, so
        // cancelling just closes the dialog.
        requireContext().showDialog(
            title = getString(R.string.chat_delete_dialog_title, chat.name),
            message = getString(R.string.chat_delete_dialog_description),
            positiveRes = R.string.common_delete,
            positiveAction = {
                viewModel.deleteChat(chat)
            },
            negativeAction = {}
        )
    }

    // ---------- Activity result ----------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and non-OK results, such as backing out of the reader, leave this
        // screen unchanged.
        if (requestCode == CODE_OPEN_CHAT && resultCode == Activity.RESULT_OK) {
            openRoot()
        }
    }

    // ---------- Lifecycle ----------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the subscription is requested again each time the
        // view is rebuilt.
        PermanentSubscription.subscribe(MessagingTopic.ALL)
        binding.list.setupAnimatedRecyclerView(this)
        binding.list.fixWindowInsets(0)
    }

    companion object {
        // Request codes
        private const val CODE_OPEN_CHAT = 100

        // Menu positions
        private const val MENU_OPEN_POSITION = 2
        private const val MENU_DELETE_POSITION = 3
    }
}
