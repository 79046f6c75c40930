/*
 * Shows sandbox chats in a list under a horizontal sub-tab strip, and implements
 * SandboxViewModel.SandboxEvents so that the view model's callbacks open previews, context menus
 * and dialogs. The view model is built by a factory from the sandbox DI component. Tapping a chat
 * opens a preview whose action runs a rewarded-ad flow through RootActivity, then switches to the
 * main tab and shows a confirmation. The like callback offers preview and delete items, and delete
 * asks for confirmation before deleteByModerator runs. onViewCreated sets up both lists, snaps the
 * tab strip to the tab the view model selects, and fades the tab container in or out as the list
 * scrolls.
 */
package quadalin.lovechat.feature.sandbox

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper as a_2
import app.chat.send.showRewardedChatAd
import app.ext.Animations.animate
import androidx.recyclerview.widget.DefaultItemAnimator
import app.contextmenu.contextMenu
import app.contextmenu.showContextMenu
import app.databinding.SandboxBaseBinding
import app.di.AppComponent
import app.ext.setupRecyclerView
import app.ext.showFragmentDialogDesc
import app.ext.showFragmentDialogRes
import livedata.ext.observeNonNull
import quadalin.arch.mvvm.MvvmEventsFragment
import app.navigation.ActivityNavigator
import preview.showPreviewChat
import sandbox.SandboxFactoryProvider
import quadalin.lovechat.feature.moderation.preview.ReadOnlySandboxChatActivity
import quadalin.lovechat.feature.root.RootActivity
import quadalin.lovechat.model.entity.SandboxChat
import quadalin.storyreader.R
import app.text.TextResource
import app.text.asTextResource

class SandboxFragment : MvvmEventsFragment<SandboxBaseBinding, SandboxViewModel, SandboxViewModel.SandboxEvents>(), SandboxViewModel.SandboxEvents {

    override val layoutId: Int = R.layout.fragment_sandbox
    override val variableId: Int = 62
    override val viewModelClass: Class<SandboxViewModel> = SandboxViewModel::class.java

    /**
     * Both lambdas cast the host activity to RootActivity, so this fragment must be hosted by that
     * activity or the cast throws ClassCastException.
     */
    override fun onChatClicked(chat: SandboxChat) {
        chat.showPreviewChat(childFragmentManager) {
            val context = requireContext()
            context.showRewardedChatAd(
                chat,
                { (requireActivity() as RootActivity).showAdThen(it) },
                {
                    val rootActivity = requireActivity() as RootActivity
                    rootActivity.selectMainTab()
                    showFragmentDialogRes(
                        R.string.sandbox_added_description,
                        R.string.sandbox_added_title
                    )
                }
            )
        }
    }

    /**
     * Declared as a getter, so each access builds a new sandbox component and asks it for a
     * factory.
     */
    override val viewModelFactory: ViewModelProvider.Factory get() =
        AppComponent.instance.sandboxComponent(SandboxFactoryProvider.SandboxFactoryModule()).getFactory()

    override fun onMessage(message: TextResource) {
        showFragmentDialogDesc(message)
    }

    override fun onLikeClicked(chat: SandboxChat) {
        // The header item shows the chat's name and avatar, with a missing avatar URL passed as an
        // empty string.
        val items = contextMenu {
            addImageTextItem(
                text = chat.name.asTextResource(),
                imageUrl = chat.avatarUrl.orEmpty(),
                false
            )
            addClickItem(
                text = R.string.moderation_menu_preview.asTextResource(),
                key = "preview"
            )
            addClickItem(
                text = R.string.common_delete.asTextResource(),
                key = "delete"
            )
        }
        items.showContextMenu(childFragmentManager) {
            // These keys must match the ones given to addClickItem above; a selection with any
            // other key does nothing.
            when (it.key) {
                "preview" -> {
                    val context = requireContext()
                    // Opens a read-only activity for the chat, with the chat attached to the
                    // intent through its Args.
                    ActivityNavigator.start(ActivityNavigator.putArgs(Intent(context, ReadOnlySandboxChatActivity::class.java),
                        ReadOnlySandboxChatActivity.Args(chat = chat)),
                        context)
                }
                "delete" -> showFragmentDialogDesc(
                    messageStringDesc = TextResource.Formatted(R.string.chat_delete_dialog_title, chat.name),
                    positiveRes = R.string.common_delete,
                    positiveAction = {
                        viewModel.deleteByModerator(chat)
                    }

                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.subTabs.setupRecyclerView(viewLifecycleOwner, 0)
        binding.list.setupRecyclerView(
            viewLifecycleOwner,
            1,
            DefaultItemAnimator().apply {
                // Insertions and moves animate over 200 ms, while removals and changes take only
                // 50 ms.
                addDuration = 200L
                removeDuration = 50L
                moveDuration = 200L
                changeDuration = 50L
            },
            R.drawable.divider_pixel
        )
        // Aligns the snapped sub-tab with the strip's start edge.
        val snapHelper = a_2(Gravity.START)
        snapHelper.attachToRecyclerView(binding.subTabs)
        binding.list.scrollToPosition(0)
        // Each non-null index the view model selects scrolls the strip smoothly to that tab.
        viewModel.selectedTabIndex.observeNonNull(viewLifecycleOwner) { snapHelper.smoothScrollToPosition(it) }

        // Captured by the listener below; it tracks whether the container is shown and flips only
        // when a fade animation stops.
        var isSubTabsVisible = true
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A scroll up of more than 10 px in one event fades the container in when it is
                // hidden, e.g. dy = -15; any dy from -10 to 10 leaves it unchanged.
                if (dy < -10 && !isSubTabsVisible) {
                    animate(binding.mContainer)
                        .fadeIn()
                        .onStop { isSubTabsVisible = true }
                        .duration(100)
                        .start()
                }
                // A scroll down of more than 10 px fades the visible container out over 100 ms,
                // e.g. dy = 20.
                if (dy > 10 && isSubTabsVisible) {
                    animate(binding.mContainer)
                        .fadeOut()
                        .onStop { isSubTabsVisible = false }
                        .duration(100)
                        .start()
                }
            }
        })
    }
}
