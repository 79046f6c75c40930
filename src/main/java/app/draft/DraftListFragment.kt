/*
 * Shows the list of draft chats from DraftListViewModel and acts as its listener: the view model
 * dispatches showActions when a draft is tapped and showError when publishing fails. showActions
 * opens a menu, and handleAction routes the chosen action to editing, reading, sharing or
 * deleting. Publishing first asks for confirmation. The view model factory comes from a draft list
 * component built on the app component.
 */
package app.draft

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import app.databinding.ListBindingBase
import app.di.AppComponent
import draftmodule.DraftFeatureModule
import app.ext.setupRecyclerView
import app.ext.showFragmentDialogDesc
import app.ext.showFragmentDialogRes
import quadalin.arch.mvvm.MvvmEventsFragment
import app.navigation.ActivityNavigator
import app.sharechat.DraftChatAction
import app.sharechat.DraftChatMenuListener
import app.sharechat.showDraftChatMenu
import app.sharechat.showShareChatSheet
import quadalin.lovechat.feature.add.AddChatActivity
import quadalin.lovechat.feature.root.RootActivity
import quadalin.lovechat.model.entity.DraftChat
import quadalin.storyreader.R
import app.text.TextResource

class DraftListFragment :
    MvvmEventsFragment<ListBindingBase, DraftListViewModel, DraftListViewModel.DraftListListener>(),
    DraftListViewModel.DraftListListener {

    override val layoutId = R.layout.fragment_draft_list

    override val variableId = 62

    override val viewModelClass = DraftListViewModel::class.java

    /**
     * The getter builds a new component and factory on every read.
     */
    override val viewModelFactory: ViewModelProvider.Factory
        get() = AppComponent.instance
            .draftListComponent(DraftFeatureModule.DraftListModule())
            .build()

    override fun showActions(chat: DraftChat) {
        requireContext().showDraftChatMenu(
            childFragmentManager,
            chat,
            object : DraftChatMenuListener {
                override fun onAction(action: DraftChatAction) = handleAction(action, chat)
                override fun onPublish(draftChat: DraftChat) {
                    // Publishing starts only if the user accepts, and it uses the draft passed by
                    // the menu callback.
                    showConfirmDialog { viewModel.publishChat(draftChat) }
                }
            }
        )
    }

    override fun showError(message: TextResource) {
        showFragmentDialogDesc(message)
    }

    private fun handleAction(action: DraftChatAction, chat: DraftChat) {
        when (action) {
            DraftChatAction.EDIT -> {
                val intent = ActivityNavigator.putArgs(
                    Intent(requireContext(), AddChatActivity::class.java),
                    AddChatActivity.Args(chat.id)
                )
                ActivityNavigator.start(intent, requireContext())
            }
            DraftChatAction.READ -> {
                // Stores the draft as a local chat and then switches to the main tab. The cast
                // requires the host activity to be a RootActivity.
                viewModel.insertChat(chat)
                (requireActivity() as RootActivity).selectMainTab()
            }
            DraftChatAction.SHARE -> {
                requireContext().showShareChatSheet(childFragmentManager, chat.id)
            }
            DraftChatAction.DELETE -> {
                viewModel.deleteChat(chat)
            }
        }
    }

    private fun showConfirmDialog(function: () -> Unit) {
        showFragmentDialogRes(
            messageRes = R.string.rules_confirm_body,
            titleRes = R.string.rules_confirm_title,
            positiveRes = R.string.rules_confirm_yes,
            positiveAction = { function.invoke() },
            negativeRes = R.string.rules_confirm_no,
            negativeAction = { }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up after super and is given the view's lifecycle owner rather than the
        // fragment's.
        binding.list.setupRecyclerView(viewLifecycleOwner, animator = DefaultItemAnimator())
    }
}
