/*
 * Shows a user profile as a list, with ads and a report option. The user id comes from intent
 * Args, and the ProfileViewModel factory needs it, so the view model cannot be built without them.
 * onCreate sets up the ads manager, the list and the two header buttons. The view model calls back
 * through ProfileEvents to open a chat preview or show a message dialog. The more button opens a
 * context menu whose complaint item, once confirmed, asks the view model to report the user.
 */
package quadalin.lovechat.feature.profile

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ads.AppodealAdsManager
import app.contextmenu.ContextMenuAction
import app.contextmenu.contextMenu
import app.contextmenu.showContextMenu
import app.databinding.ChatProfileBinding
import app.di.AppComponent
import app.ext.handleHomeOptionsItem
import app.ext.setupRecyclerView
import app.ext.showDialogDesc
import app.ext.showDialogRes
import kotlinx.parcelize.Parcelize
import quadalin.arch.mvvm.MvvmEventsActivity
import app.navigation.ActivityNavigator
import app.chatcache.UserPreferences
import preview.showPreviewChat
import app.chat.send.showRewardedChatAd
import quadalin.lovechat.model.entity.CommonChat
import quadalin.storyreader.R
import app.text.TextResource
import app.text.TextResourceFactory

class ProfileActivity : MvvmEventsActivity<ChatProfileBinding, ProfileViewModel, ProfileViewModel.ProfileEvents>(),
    ProfileViewModel.ProfileEvents {

    @Parcelize
    data class Args(val userId: String) : Parcelable

    /**
     * Read on first access; an intent without Args throws IllegalArgumentException, which would
     * surface when the view model factory is first needed.
     */
    private val argsLazy = lazy {
        ActivityNavigator.readArgs(intent) as? Args ?: throw IllegalArgumentException("Args is required")
    }
    private val args by argsLazy

    override val layoutId: Int
        get() = R.layout.activity_profile

    // Data binding variable id of the view model
    override val variableId: Int
        get() = 62

    override val viewModelClass: Class<ProfileViewModel>
        get() = ProfileViewModel::class.java

    /**
     * Each read builds a new profile component from AppComponent, bound to the current user id.
     */
    override val viewModelFactory: ViewModelProvider.Factory
        get() = AppComponent
            .instance
            .profileComponent(ProfileFactoryProvider.Impl(args.userId))
            .createFactory()

    /**
     * Lazy so the ads manager is built on first use in onCreate, after the activity exists; the
     * third argument reads the ad-disable preference at that moment.
     */
    private val dialogHelperLazy = lazy { AppodealAdsManager(this, false, UserPreferences.disableAds) }
    private val dialogHelper by dialogHelperLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ad types bitmask
        dialogHelper.initialize(getString(R.string.appodeal_app_id), 131)

        binding.list.setupRecyclerView(
            lifecycleOwner = this,
            dividerShapeRes = R.drawable.divider_pixel
        )

        binding.backButton.setOnClickListener(::onBackClick)
        binding.menuButton.setOnClickListener(::onMoreClick)
    }

    /**
     * The preview callback starts the rewarded chat ad flow; the first lambda shows an
     * interstitial and the second shows the sandbox-added dialog.
     */
    override fun openChat(chat: CommonChat) {
        chat.showPreviewChat(supportFragmentManager) {
            showRewardedChatAd(
                chat,
                { dialogHelper.showInterstitial(it, it) },
                {
                    showDialogRes(
                        R.string.sandbox_added_description,
                        R.string.sandbox_added_title
                    )
                })
        }
    }

    override fun showMessage(message: TextResource) {
        showDialogDesc(message)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The header item is added only once the profile and the user name have loaded, so a menu
     * opened early has just the complaint item.
     */
    private fun onMoreClick(view: View) {
            contextMenu {
                viewModel.profile.value?.user?.name?.let {
                    TextResourceFactory.fromString(it)
                }?.let {
                    addHeaderItem(it, true)
                }
                addClickItem(
                    TextResourceFactory.fromRes(R.string.profile_user_complain),
                    R.drawable.ic_chat_complain,
                    key = "user_complain"
                )
            }.showContextMenu(
            supportFragmentManager
        ) { action: ContextMenuAction ->
            when (action.key) {
                "user_complain" ->
                    showDialogDesc(
                        TextResourceFactory.fromRes(R.string.profile_user_complain_message),
                        negativeRes = R.string.profile_user_complain_action,
                        negativeAction = { viewModel.reportUser() },
                        positiveRes = R.string.common_cancel,
                        positiveAction = {}
                    )
            }
        }
    }

    /**
     * Lets the shared helper handle the toolbar home item.
     */
    override fun onOptionsItemSelected(item: MenuItem) = handleHomeOptionsItem(item)
}
