/*
 * Hosts a two-page tab pager of drafts and published lists and acts on the events sent by
 * `StudioViewModel`. Each event handler turns an event into navigation, a bottom sheet, a dialog
 * or a page switch. Edits from the user sheet come back through `onUserEdited` into
 * `viewModel.editUser`. A load failure offers a retry that calls `viewModel.loadCurrentUser`, and
 * logout calls `viewModel.logout` only after the user confirms in a dialog.
 */
package quadalin.lovechat.feature.studio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider

import app.sharechat.EditUserListener
import app.sharechat.showEditUserSheet
import app.sharechat.UserEdited
import app.ext.Animations
import app.databinding.StudioActivityBinding
import app.di.AppComponent
import app.draft.DraftListFragment
import app.ext.showFragmentDialog
import app.ext.showFragmentDialogDesc
import chat.viewmodel.ViewModelFactoryProvider
import app.navigation.ActivityNavigator
import app.published.ui.PublishedListFragment
import subscriberlist.showSubscribers

import quadalin.arch.mvvm.MvvmEventsFragment
import quadalin.lovechat.feature.add.AddChatActivity
import quadalin.lovechat.feature.auth.FirebaseAuthActivity
import quadalin.lovechat.feature.subscribers.SubscribersType
import quadalin.lovechat.model.entity.User
import quadalin.storyreader.R
import app.text.TextResource

class StudioFragment : MvvmEventsFragment<StudioActivityBinding, StudioViewModel, 
StudioViewModel.StudioEvents>(), StudioViewModel.StudioEvents,
        EditUserListener {
    override val layoutId: Int
        get() = R.layout.fragment_studio
    override val viewModelClass: Class<StudioViewModel>
        get() = StudioViewModel::class.java
    override val variableId: Int
        get() = 62

    override val viewModelFactory: ViewModelProvider.Factory
        get() = AppComponent.instance.studioComponent(ViewModelFactoryProvider.StudioFactoryProvider()).getFactory()

    override fun onLoadingStarted() {
        // Moves the cover image by the given offsets, reverses and repeats, with a duration of
        // 6000 per pass; nothing shown here stops it.
        Animations.animate(binding.coverImage).prepare()
                .translate(200f, -1500f)
                .reverse()
                .repeat()
                .duration(6000)
                .start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager uses `childFragmentManager` so its pages belong to this fragment. The adapter
        // must be set before `setupWithViewPager`, because the tabs take their titles from the
        // adapter's `getPageTitle`.
        binding.pager.adapter = StudioPagerAdapter(requireContext(), childFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    override fun onLoginRequired() {
        ActivityNavigator.start(Intent(requireContext(), AddChatActivity::class.java), requireContext())
    }

    override fun onNavigateBack() {
        ActivityNavigator.start(Intent(requireContext(), FirebaseAuthActivity::class.java), requireContext())
    }

    override fun showUser(user: User) {
        // Passing `this` as the listener makes the sheet report its result to `onUserEdited`.
        showEditUserSheet(childFragmentManager, user, this)
    }

    override fun showLoadError(text: TextResource) {
        // The retry button calls `loadCurrentUser` again; the error text comes from the view model
        // as a `TextResource`.
        showFragmentDialogDesc(
                messageStringDesc = text,
                positiveRes = R.string.common_retry,
                positiveAction = { viewModel.loadCurrentUser() }
        )
    }

    override fun showEditError(error: TextResource) {
        showFragmentDialogDesc(error)
    }

    override fun onUserEdited(user: UserEdited) {
        viewModel.editUser(user)
    }

    override fun onEditFinished() {
        // Index 1 is the `PublishedListFragment` page in `getItem`.
        binding.pager.currentItem = 1
    }

    override fun onOpenDrafts() {
        showSubscribers(childFragmentManager, SubscribersType.Subscriptions)
    }

    override fun onOpenProfile() {
        showSubscribers(childFragmentManager, SubscribersType.Followers)
    }

    override fun onPublish() {
        // Index 0 is the drafts page.
        binding.pager.currentItem = 0
    }

    override fun onLogout() {
        // The negative action is an empty lambda, so cancelling only closes the dialog.
        showFragmentDialog(
                title = getString(R.string.auth_logout_dialog_title),
                message = getString(R.string.auth_logout_dialog_description),
                positiveRes = R.string.auth_button_logout,
                positiveAction = { viewModel.logout() },
                negativeRes = R.string.common_cancel,
                negativeAction = {}
        )
    }

    /**
     * With `BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT`, only the visible page reaches RESUMED and the
     * other page stays at STARTED.
     */
    inner class StudioPagerAdapter(
            private val context: Context,
            fm: FragmentManager
    ) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * This count must match the positions handled in `getItem` and `getPageTitle`.
         */
        override fun getCount(): Int = 2

        /**
         * `FragmentPagerAdapter` calls this only when no fragment for the position is already in
         * the manager. Each call builds a new instance, and any index outside 0 and 1 falls back
         * to a drafts page.
         */
        override fun getItem(position: Int): Fragment =
                when (position) {
                    0 -> DraftListFragment()
                    1 -> PublishedListFragment()
                    else -> DraftListFragment()
                }

        /**
         * Any position other than 0 or 1 gets an empty tab title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> context.getString(R.string.studio_tab_drafts)
                1 -> context.getString(R.string.studio_tab_published)
                else -> ""
            }
        }
    }
}
