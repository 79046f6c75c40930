/*
 * Shows a bottom-sheet menu of actions for one draft chat. The chat reaches the sheet through the
 * fragment arguments that newInstance sets, and the callback through setListener, so both must be
 * applied to the returned sheet before show. onCreateView reads the chat's isDraft and isReady
 * flags to disable buttons and fill the status texts. Edit, read, share and delete taps each log
 * an analytics event, report a DraftChatAction to the listener and close the sheet. Publish
 * instead hands the whole chat to onPublish, or opens the sign-in screen when no user is logged
 * in.
 */
package app.sharechat

import app.analytics2.AnalyticsEvent
import app.analytics2.AppConfigProvider
import analytics.logEvent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.PublishMenuBinding
import app.di.AppComponent
import app.ext.hide
import app.ext.show
import app.navigation.ActivityNavigator
import repository.isLoggedIn
import quadalin.lovechat.feature.auth.FirebaseAuthActivity
import quadalin.lovechat.model.entity.DraftChat
import quadalin.storyreader.R

class DraftChatMenuSheet : BottomSheetDialogFragment() {

    /**
     * Read once when the sheet object is constructed, so a later config change does not alter this
     * sheet's publish block.
     */
    private val publishEnabled = AppConfigProvider.config.isPublishEnabled
    private var listener: DraftChatMenuListener? = null
    /**
     * Resolved on first access from the arguments that newInstance sets; if there is no "chat"
     * entry, the non-null cast throws.
     */
    private val draftChat: DraftChat by lazy { arguments?.get("chat") as DraftChat }

    /**
     * Returns a new sheet instead of configuring this one, so callers chain setListener and show
     * on the returned object, as showDraftChatMenu does.
     */
    fun newInstance(draftChat: DraftChat): DraftChatMenuSheet {
        return DraftChatMenuSheet().apply {
            val args = Bundle().apply {
                putParcelable("chat", draftChat)
            }
            arguments = args
        }
    }

    fun setListener(listener: DraftChatMenuListener): DraftChatMenuSheet {
        return this.apply {
            this.listener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog_Transparent_Theme)
        // Callbacks are not kept across recreation, so a restored sheet is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val inflateRoot = LayoutInflater.from(context)
        val view =
            DataBindingUtil.inflate<ViewDataBinding?>(inflateRoot, R.layout.fragment_menu_draft_chat_bottom_sheet,null, false)
        val binding = view as PublishMenuBinding

        val publishBlock = binding.publishBlock
        if (publishEnabled) {
            publishBlock.show()
        } else {
            publishBlock.hide()
        }

        with(binding) {
            editButton.setOnClickListener { onEditClicked(it) }
            readButton.setOnClickListener { onReadClicked(it) }
            shareButton.setOnClickListener { onShareClicked(it) }
            deleteButton.setOnClickListener { onDeleteClicked(it) }
        }

        // The draft and ready states are checked separately; a chat that is neither keeps every
        // button enabled, but its publish button gets no click handler, because the handler is
        // wired only in the ready branch.
        if (draftChat.isDraft) {

            with(binding) {
                // Disabled buttons ignore taps, so the read and share listeners attached above
                // never fire for a draft.
                readButton.disableView()
                shareButton.disableView()
                publishButton.disableView()

                nameStatus.text = getString(R.string.studio_draft_status_draft)
                helpStatus.text = getString(R.string.studio_draft_help_need_complete)
            }
        }

        if (draftChat.isReady) {

            with(binding) {
                editButton.disableView()
                publishButton.setOnClickListener { onPublishClicked(it) }

                nameStatus.text = getString(R.string.studio_draft_status_ready_to_publish)
                helpStatus.text = getString(R.string.studio_draft_help_go)
            }
        }

        return binding.root
    }

    /**
     * Dims the view to half opacity and blocks input, then returns the same view for chaining.
     */
    private fun View.disableView(): View {
        return apply {
            alpha = 0.5f
            isEnabled = false
        }
    }

    private fun logMenuEvent(event: AnalyticsEvent) {
        AppComponent.instance.store().logEvent(event)
    }

    /**
     * With no listener set, the tap is still logged and the sheet still closes.
     */
    private fun notifyAction(action: DraftChatAction) {
        listener?.onAction(action)
        dismiss()
    }

    private fun onEditClicked(view: View) {
        logMenuEvent(AnalyticsEvent.DRAFT_CHAT_MENU_EDIT)
        notifyAction(DraftChatAction.EDIT)
    }

    private fun onReadClicked(view: View) {
        logMenuEvent(AnalyticsEvent.DRAFT_CHAT_MENU_READ)
        notifyAction(DraftChatAction.READ)
    }

    private fun onShareClicked(view: View) {
        logMenuEvent(AnalyticsEvent.DRAFT_CHAT_MENU_SHARE)
        notifyAction(DraftChatAction.SHARE)
    }

    private fun onDeleteClicked(view: View) {
        logMenuEvent(AnalyticsEvent.DRAFT_CHAT_MENU_DELETE)
        notifyAction(DraftChatAction.DELETE)
    }

    /**
     * Unlike the other actions, publish logs no event; when signed out, the sheet stays open after
     * the sign-in screen is launched.
     */
    private fun onPublishClicked(view: View) {
        if (isLoggedIn()) {
            listener?.onPublish(draftChat)
            dismiss()
        } else {
            // Publishing needs a signed-in user, so open the sign-in screen
            val intent = Intent(requireContext(), FirebaseAuthActivity::class.java)
            ActivityNavigator.start(intent, requireContext())
        }
    }
}
