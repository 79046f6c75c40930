/*
 * Shows a ranked list of users for one rating type under a collapsing header. The view model
 * factory reads the rating type from the launch intent's Args, so the intent must carry Args
 * before the view model is first requested. The activity binds the layout to UserRatingViewModel
 * and forwards pull-to-refresh to reload. It also implements the view model's Events to open a
 * tapped user's profile.
 */
package quadalin.lovechat.feature.more.rating

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ext.AppBarStateChangeListener
import com.google.android.material.appbar.AppBarLayout
import app.databinding.RatingListBinding
import app.di.AppComponent
import app.ext.lerp
import kotlinx.parcelize.Parcelize
import rating.Options
import quadalin.arch.mvvm.MvvmEventsActivity
import app.navigation.ActivityNavigator
import quadalin.lovechat.feature.profile.ProfileActivity
import app.ext.setLightStatusBar
import app.ext.handleHomeOptionsItem
import app.ext.setupRecyclerView
import app.ext.setupToolbar

class UserRatingActivity :
        MvvmEventsActivity<RatingListBinding, UserRatingViewModel, UserRatingViewModel.Events>(), UserRatingViewModel.Events {

    override val layoutId = quadalin.storyreader.R.layout.activity_user_rating

    // data binding variable id
    override val variableId = 62
    override val viewModelClass: Class<UserRatingViewModel>
        get() = UserRatingViewModel::class.java

    override val viewModelFactory: ViewModelProvider.Factory get() = AppComponent.instance
            .userRatingComponent(FactoryProvider.UserRatingFactory(args.type)).createViewModelFactory()

    /**
     * Lazy, so the intent is read only on first use. A missing or different args object makes the
     * cast throw.
     */
    private val args: Args by lazy { ActivityNavigator.readArgs(intent) as Args }

    @Parcelize
    data class Args(val type: Options) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        // Dark status bar icons need API 23, so older devices get a black bar that keeps their
        // light icons readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBar(this, true)
        } else {
            window.statusBarColor = Color.BLACK
        }

        setupToolbar(binding.toolbar, showHomeUp = true)
        binding.list.setupRecyclerView(this, dividerShapeRes = quadalin.storyreader.R.drawable.divider_pixel)
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }

        // cross-fade the collapsed title and the expanded header while the app bar scrolls
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onOffsetFractionChanged(appBarLayout: AppBarLayout, offset: Float) {
                // Doubling the fraction makes the fade finish in the first half of the scroll. For
                // example, offset 0.25 gives t 0.5, so the title is at alpha 0.5 and the empty
                // text at 0.5.
                binding.titleText.alpha = lerp(0f, 1f, offset * 2)
                binding.emptyText.alpha = lerp(1f, 0f, offset * 2)
            }

            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
            }
        })
    }

    private fun onRefresh() {
        viewModel.reload()
        // The reload runs as a coroutine job, so the swipe spinner is cleared right away instead
        // of when the data arrives.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Reached through the view model's events dispatcher, which posts the call on the main thread.
     */
    override fun openProfile(id: String) {
        ActivityNavigator.start(ActivityNavigator.putArgs(Intent(this, ProfileActivity::class.java), ProfileActivity.Args(id)), this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleHomeOptionsItem(item)
    }
}
