/*
 * Shows a chat's comments in a bottom-sheet dialog backed by a PreviewChatViewModel, whose factory
 * is built through AppComponent from the chat and two flags kept in the fragment arguments. The
 * view model drives the screen through the PreviewView callbacks bound in onCreate, and the
 * fragment turns them into context menus, confirmation dialogs and navigation. The comment list
 * loads once per instance: right after view creation in preview mode, otherwise on the sheet's
 * first full expansion. Callers create it with newInstance, attach an optional dismiss listener,
 * then show it.
 */
package preview

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.contextmenu.contextMenu
import app.contextmenu.showContextMenu
import app.ext.dpToPx
import app.ext.hide
import app.ext.setTopMargin
import app.ext.setupRecyclerView
import app.ext.show
import app.ext.showFragmentDialog
import app.ext.showFragmentDialogDesc
import app.di.AppComponent
import app.databinding.ChatScreenBinding
import app.session.ProfileNavigator
import ui.bottomsheet.BaseFragment
import ui.bottomsheet.SheetCallback
import app.text.TextResource
import app.text.asTextResource
import app.text.asTextResource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import quadalin.lovechat.feature.auth.FirebaseAuthActivity
import quadalin.lovechat.model.entity.Comment
import quadalin.lovechat.model.entity.ServerChat
import quadalin.storyreader.R
import app.navigation.ActivityNavigator

class CommentsDialogFragment :
    BaseFragment<ChatScreenBinding, PreviewChatViewModel>(),
    PreviewChatViewModel.PreviewView,
    SheetCallback {

    /**
     * Arguments are read lazily on first use and cast to non-null types, so the fragment must
     * carry the Bundle built by newInstance; a missing entry makes the cast throw.
     */
    private val chat by lazy { arguments?.get(ARGS_CHAT) as ServerChat }
    private val previewMode by lazy { arguments?.get(ARGS_PREVIEW_MODE) as Boolean }
    private val likeVisible by lazy { arguments?.get(ARGS_LIKE_VISIBLE) as Boolean }

    override val layoutId: Int get() = R.layout.fragment_preview_chat_dialog
    override val variableId: Int get() = 62

    private var onDismiss: (() -> Unit)? = null

    override val viewModelClass get() = PreviewChatViewModel::class.java

    /**
     * Each read builds a new preview-chat component from the current arguments and returns its
     * factory.
     */
    override val viewModelFactory: ViewModelProvider.Factory get() {
        return AppComponent.instance
            .previewChatComponent(PreviewChatModule.Args(this.chat, previewMode, likeVisible))
            .factory()
    }

    override fun getSheetCallback(): SheetCallback {
        return this
    }

    /**
     * Builds a menu with a header showing the comment text and author photo (an empty URL when
     * there is none), then items whose keys must match the when branches below. Reporting asks for
     * confirmation before reportComment runs.
     */
    override fun showLoginRequired(comment: Comment) {
        val items = contextMenu {
            addImageTextItem(
                text = comment.message.asTextResource(),
                imageUrl = comment.user.photoUrl ?: ""
            )

            addClickItem(
                text = R.string.comment_user.asTextResource(),
                key = "comment_user"
            )

            addClickItem(
                text = R.string.comment_report.asTextResource(),
                iconRes = R.drawable.ic_chat_complain,
                key = "comment_report"
            )
        }

        items.showContextMenu(childFragmentManager) { item ->
            when (item.key) {
                "comment_user" -> {
                    openUserProfile(comment.user.id)
                }

                "comment_report" -> {
                    showFragmentDialogDesc(
                        messageStringDesc = R.string.profile_user_complain_message.asTextResource(),
                        positiveRes = R.string.profile_user_complain_action,
                        positiveAction = {
                            viewModel.reportComment(comment)
                        }
                    )
                }
            }
        }
    }

    /**
     * Guards loadCommentList so it runs at most once per fragment instance, whichever path reaches
     * it first.
     */
    private var expanded = false

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Outside preview mode the list loads only when the sheet first reaches STATE_EXPANDED;
        // later expansions, and every state change in preview mode, do nothing.
        if (!previewMode && newState == BottomSheetBehavior.STATE_EXPANDED) {
            if (!expanded) {
                viewModel.loadCommentList()
                expanded = true
            }
        }

    }

    /**
     * Same comment header plus a single delete item, which asks for confirmation before
     * deleteCommentByModerator runs.
     */
    override fun openCommentActions(comment: Comment) {
        val items = contextMenu {
            addImageTextItem(
                text = comment.message.asTextResource(),
                imageUrl = comment.user.photoUrl ?: ""
            )

            addClickItem(
                text = R.string.common_delete.asTextResource(),
                key = "delete"
            )
        }

        items.showContextMenu(childFragmentManager) { item ->
            when (item.key) {
                "delete" -> {
                    showFragmentDialog(
                        message = "Удалить комментарий?",
                        positiveRes = R.string.common_delete,
                        positiveAction = {
                            viewModel.deleteCommentByModerator(comment)
                        }
                    )
                }
            }
        }
    }

    override fun openUserProfile(profileId: String) {
        ProfileNavigator.openProfile(requireContext(), profileId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.comments.setupRecyclerView(viewLifecycleOwner)

        // Copies the fragment view's system UI visibility flags onto the dialog window.
        dialog?.window?.decorView?.systemUiVisibility =
            view.systemUiVisibility

        // The add button appears only when a dismiss listener was attached through
        // withDismissListener before the view was created.
        if (onDismiss != null) binding.addButton.show() else binding.addButton.hide()
        if (onDismiss == null) binding.sendButton.setText(R.string.common_close) // no add action: it only closes
        binding.statusText.setOnClickListener {
            showComplainDialog()
        }

        // onStateChanged never loads in preview mode, so the list is loaded here instead, under
        // the same once-only guard.
        if (previewMode) {
            // Режим превью: скрываем обложку, разделитель и поле ввода
            binding.preview.hide()
            binding.emptyLayout.setBackgroundResource(R.drawable.shape_bottom_sheet)
            binding.topDivider.hide()
            binding.preview.hide()
            binding.infoBlock.setTopMargin(16.dpToPx(requireContext()))
            binding.inputComment.hide()

            if (!expanded) {
                viewModel.loadCommentList()
                expanded = true
            }
        }

        viewModel.sendStatPageView()
    }

    override fun onCommentSent() {
        val view = binding.scrollView
        view.postDelayed({
            binding.loadingBar.fullScroll(130)
        }, 100)
    }

    /**
     * Only the positive action calls complainChat; cancel just closes the dialog.
     */
    fun showComplainDialog() {
        showFragmentDialog(
            message = getString(R.string.the_end_complain_dialog_description),
            title = getString(R.string.the_end_complain_dialog_title),
            positiveRes = R.string.the_end_complain_button,
            positiveAction = {
                viewModel.complainChat()
            },
            negativeRes = R.string.common_cancel,
            negativeAction = {
            }
        )
    }

    override fun showMessage(message: TextResource) {
        showFragmentDialogDesc(
            messageStringDesc = message
        )
    }

    /**
     * The view is tracked first, then the dismiss listener (if any) runs while the dialog is still
     * showing, and only then is it dismissed.
     */
    override fun onBackRequested() {
        viewModel.trackView()
        onDismiss?.invoke()
        dismiss()
    }

    companion object {
        private const val ARGS_CHAT = "chat"
        private const val ARGS_PREVIEW_MODE = "preview_mode"
        private const val ARGS_LIKE_VISIBLE = "like_visible"
    }

    /**
     * Called on a throwaway instance, it returns a new fragment whose Bundle uses the keys the
     * lazy properties read; a chat that is not Parcelable makes the cast throw ClassCastException.
     */
    fun newInstance(
        chat: ServerChat,
        previewMode: Boolean,
        likeVisible: Boolean
    ): CommentsDialogFragment {
        val fragment = CommentsDialogFragment()
        fragment.arguments = Bundle().apply {
            putParcelable(ARGS_CHAT, chat as Parcelable)
            putBoolean(ARGS_PREVIEW_MODE, previewMode)
            putBoolean(ARGS_LIKE_VISIBLE, likeVisible)
        }
        return fragment
    }

    /**
     * Returns this for chaining. The listener lives only in a field, not in the arguments, and
     * must be set before onViewCreated, which reads it to choose the button setup.
     */
    fun withDismissListener(onDismiss: (() -> Unit)?) = apply {
        this.onDismiss = onDismiss
    }

    /**
     * Binds the view model's events to this fragment's lifecycle with the fragment as the
     * receiving PreviewView; this happens in onCreate, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.eventDispatcher().bindToLifecycle(this, this)
    }

    /**
     * Starts FirebaseAuthActivity through ActivityNavigator with the fragment's context.
     */
    override fun repositories() {
        ActivityNavigator.start(Intent(requireContext(), FirebaseAuthActivity::class.java),
            requireContext())
    }
}
