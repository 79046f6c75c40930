/*
 * Lets a moderator review a CommonChat and sends the decision back to the caller. The chat arrives
 * as Args in the launching Intent, is wrapped in a ChatFactoryHolder and handed to the app
 * component, whose factory builds the ChatPreviewViewModel. The activity implements the
 * ViewModel's events itself, so approve and reject end the screen with a result.
 */
package quadalin.lovechat.feature.moderation.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.databinding.ModerationPreviewBaseBinding
import app.di.AppComponent
import app.ext.handleHomeOptionsItem
import app.ext.setupRecyclerView
import app.ext.setupToolbar
import kotlinx.parcelize.Parcelize
import quadalin.arch.mvvm.MvvmEventsActivity
import app.navigation.ActivityNavigator
import quadalin.lovechat.model.entity.CommonChat
import quadalin.storyreader.R

class ModerationPreviewChatActivity : 
        MvvmEventsActivity<ModerationPreviewBaseBinding, ChatPreviewViewModel, ChatPreviewViewModel.ChatPreviewEvents>(),
        ChatPreviewViewModel.ChatPreviewEvents {

    @Parcelize
    data class Args(val chat: CommonChat) : Parcelable

    /**
     * This is null when the Intent has no args or args of another type; it is read lazily, so the
     * Intent is inspected only on first use.
     */
    private val args: Args? by lazy { ActivityNavigator.readArgs(intent) as? Args }

    override val layoutId = R.layout.activity_moderation_preview_chat
    // data binding variable id
    override val variableId = 62
    override val viewModelClass = ChatPreviewViewModel::class.java

    override val viewModelFactory: ViewModelProvider.Factory get() {
        // CommonChat is accepted where a ServerChat is expected, so it is a ServerChat subtype.
        // The !! throws if args are missing, and each read of this property builds a new factory.
        return AppComponent.instance
            .moderationPreviewChatComponent(ChatPreviewFactoryProvider.ChatFactoryHolder(args?.chat!!))
            .createFactory()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setupToolbar(binding.mToolbar, true)
        binding.list.setupRecyclerView(this)
    }

    override fun onApprove() {
        val intent = Intent()
        // Both outcomes report RESULT_OK, so the caller tells them apart by the action extra: 1
        // for approve and -1 for reject.
        intent.putExtra("action", 1)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onReject() {
        val intent = Intent()
        intent.putExtra("action", -1)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = handleHomeOptionsItem(item)
}
