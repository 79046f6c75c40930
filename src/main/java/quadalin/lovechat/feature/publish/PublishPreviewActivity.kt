/*
 * Hosts the publish preview screen, binding a DraftChatViewModel to the activity_publish_preview
 * layout through a factory from the app component. That factory is scoped to the draft id from the
 * launch intent, which is read once, lazily.
 */
package quadalin.lovechat.feature.publish

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import app.databinding.ListItemBinding
import app.di.AppComponent
import app.draft.DraftChatViewModel
import app.di3.DraftViewModelProvider
import kotlinx.parcelize.Parcelize
import quadalin.arch.mvvm.MvvmEventsActivity
import app.navigation.ActivityNavigator
import quadalin.storyreader.R

class PublishPreviewActivity : MvvmEventsActivity<ListItemBinding, DraftChatViewModel, Any>() {

    override val layoutId = R.layout.activity_publish_preview

    override val viewModelClass = DraftChatViewModel::class.java

    override val variableId = 62

    /**
     * Missing or wrongly typed args fall back to Args(), so draftId becomes null and the launch
     * does not fail.
     */
    private val args: Args by lazy {
        (ActivityNavigator.readArgs(intent) as? Args) ?: Args()
    }

    override val viewModelFactory: ViewModelProvider.Factory get() {
        return AppComponent.instance
                .publishPreviewComponent(DraftViewModelProvider.DraftViewModelFactory(args.draftId))
                .provideFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    @Parcelize
    data class Args(
            val draftId: Int? = null
    ) : Parcelable
}
