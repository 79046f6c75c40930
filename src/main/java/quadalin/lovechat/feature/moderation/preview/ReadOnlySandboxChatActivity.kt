/*
 * Shows a SandboxChat read-only, using the same layout and ViewModel as the moderation preview. It
 * reads its chat from the launching Intent in the same way. It hides the approve and reject
 * buttons once the toolbar and list are set up, and it ignores both events, so it never sets a
 * result of its own.
 */
package quadalin.lovechat.feature.moderation.preview

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.databinding.ModerationPreviewBaseBinding
import app.di.AppComponent
import app.ext.handleHomeOptionsItem
import app.ext.hide
import app.ext.setupRecyclerView
import app.ext.setupToolbar
import kotlinx.parcelize.Parcelize
import quadalin.arch.mvvm.MvvmEventsActivity
import app.navigation.ActivityNavigator
import quadalin.lovechat.model.entity.SandboxChat
import quadalin.storyreader.R

class ReadOnlySandboxChatActivity :
        MvvmEventsActivity<ModerationPreviewBaseBinding, ChatPreviewViewModel, ChatPreviewViewModel.ChatPreviewEvents>(),
        ChatPreviewViewModel.ChatPreviewEvents {

    @Parcelize
    data class Args(val chat: SandboxChat) : Parcelable

    /**
     * A missing arg, or one of another type, gives null here, which makes the !! in
     * viewModelFactory throw.
     */
    private val args: Args? by lazy { ActivityNavigator.readArgs(intent) as? Args }

    override val layoutId = R.layout.activity_moderation_preview_chat
    // data binding variable id
    override val variableId = 62
    override val viewModelClass = ChatPreviewViewModel::class.java

    override val viewModelFactory: ViewModelProvider.Factory get() {
        // SandboxChat is passed where a ServerChat is expected, so it is a ServerChat subtype;
        // each read builds a new factory.
        return AppComponent.instance
            .moderationPreviewChatComponent(ChatPreviewFactoryProvider.ChatFactoryHolder(args?.chat!!))
            .createFactory()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setupToolbar(binding.mToolbar, true)
        binding.list.setupRecyclerView(this)
        // The buttons are hidden rather than left out, since the layout is shared with the
        // moderation screen.
        binding.approveButton.hide()
        binding.rejectButton.hide()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = handleHomeOptionsItem(item)

    /**
     * The empty handlers keep the events contract while leaving the activity open.
     */
    override fun onApprove() { /* readonly activity */ }

    override fun onReject() { /* readonly activity */ }
}
