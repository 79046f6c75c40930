/*
 * Runs the chat reader screen, where ReaderViewModel drives the view through the ViewEvents
 * methods this activity implements. Each message emitted by the view model's next-message flow
 * waits behind an interstitial ad and goes back to onMessageArrived once the ad closes or fails.
 * Repeated ad failures can open the premium screen, which is launched for a result. An OK result
 * from premium finishes the reader as well. Call offers are gated by a rewarded video, with an
 * interstitial as the fallback.
 */
package quadalin.lovechat.feature.reader

import ads.AppodealAdsManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ext.playAnimation
import app.chatcache.UserPreferences
import app.sydevio.CommentSuccessListener
import app.sydevio.showSydeVioDialog as openCommentDialog
import app.databinding.ReaderBindingBase
import app.di.AppComponent
import app.ext.handleHomeOptionsItem
import app.ext.orTrue
import app.ext.setupRecyclerView
import app.ext.setupToolbar
import app.ext.showDialog
import app.ext.showDialogDesc
import app.ext.showToastDesc
import app.ext.showToastRes
import kotlinx.parcelize.Parcelize
import quadalin.arch.mvvm.MvvmEventsActivity
import app.navigation.ActivityNavigator
import review.ReviewFlow
import composer.MessageComposer
import quadalin.lovechat.feature.call.CallActivity
import quadalin.lovechat.feature.premium.PremiumActivity
import quadalin.storyreader.R
import app.text.TextResource
import app.text.TextResourceFactory
import vibration.VibrationHelper

class ReaderActivity : MvvmEventsActivity<ReaderBindingBase, ReaderViewModel, ReaderViewModel.ViewEvents>(),
        ReaderViewModel.ViewEvents {

    override val layoutId = R.layout.activity_reader

    override val viewModelClass = ReaderViewModel::class.java

    /**
     * The chat id is required: if the intent has no Args, the first access throws
     * IllegalArgumentException, for example when viewModelFactory is read.
     */
    private val args by lazy {
        (ActivityNavigator.readArgs(intent) as? Args) ?: throw IllegalArgumentException("Args is required")
    }
    /**
     * Built on first use in onCreate, taking the disableAds preference as it stands at that
     * moment.
     */
    private val adManager: AppodealAdsManager by lazy {
        AppodealAdsManager(activity = this,
                isDebug = false,
                isDisabled = UserPreferences.disableAds)
    }
    /**
     * These are read while the activity object is constructed, so they stay fixed for its
     * lifetime. chatId holds adMessageInterval, autoAdvance holds isPremiumScreenEnabled and
     * closeWithOk holds premiumScreenErrorCount.
     */
    private val config = AppComponent.instance.services()
    private val chatId = config.adMessageInterval
    private val pageDelay = config.pushInterval
    private val autoAdvance = config.isPremiumScreenEnabled
    private val closeWithOk = config.premiumScreenErrorCount
    /**
     * Counts ad failures since the premium screen was last opened from the message collector.
     */
    private var currentPage: Long = 0

    override val variableId = 62

    /**
     * Registered as a field initializer because the result API requires registration before the
     * activity is started. Results from the premium screen arrive here.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                finishIfOk(result)
            }

    private fun finishIfOk(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * Tries a rewarded video first, then an interstitial if that fails. If both fail it shows a
     * toast, so f still runs after whichever path ends.
     */
    private fun showAdThen(f: () -> Unit) {
        adManager.showRewardedVideo(onClosed = { f() }, onFailed = {
            adManager.showInterstitial(onClosed = { f() }, onFailed = {
                showToastRes(R.string.common_ad_lucky)
                f()
            })
        })
    }

    /**
     * Builds a new factory on every read, with a fresh composer, vibration helper and review flow
     * bound to this activity. The composer and the vibration helper receive the same flag, the
     * negation of soundVibrator.orTrue().
     */
    override val viewModelFactory: ViewModelProvider.Factory get() {
        return AppComponent.instance
                .readerComponent(ReaderModule.ReaderDependencies(
                        chatId = args.chatId,
                        composer = MessageComposer(this, !UserPreferences.soundVibrator.orTrue()),
                        vibratorManager = VibrationHelper(this, !UserPreferences.soundVibrator.orTrue()),
                        playMarketReview = ReviewFlow(this, false)
                ))
                .createViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initializes the ad manager before the collector below starts requesting interstitials.
        adManager.initialize(getString(R.string.appodeal_app_id), 131)

        setupToolbar(binding.toolbar, true)

        binding.pagesList.setupRecyclerView(this)

        runLifecycleScope {
            viewModel.getNextMessageFlow().collect {
                // chatId is the first argument here. onMessageArrived is called from onClosed, and
                // also from onFailed after the toast, so a failed ad does not hold back the
                // message.
                adManager.showInterstitialEvery(chatId, onClosed = {
                    viewModel.onMessageArrived(it)
                }, onFailed = {
                    showToastDesc(TextResourceFactory.fromRes(R.string.no_network))
                    // After enough failed ads, offer the premium screen and start counting again
                    if (autoAdvance) {
                        // With closeWithOk = 3, the counter goes 0→1→2→3 over the first three
                        // failures. The fourth failure finds it equal, opens premium and resets it
                        // to 0, so premium opens again on every fourth failure after that.
                        if (currentPage == closeWithOk) {
                            openPremium()
                            currentPage = 0L
                        } else {
                            currentPage++
                        }
                    }
                    viewModel.onMessageArrived(it)
                })
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleHomeOptionsItem(item)
    }

    override fun startCall(name: String) {
        ActivityNavigator.start(ActivityNavigator.putArgs(Intent(this, CallActivity::class.java),
                CallActivity.Args(name)),
                this)
    }

    override fun scrollToLatest() {
        // The target position is the current message count, and it is 0 when the LiveData has no
        // value yet.
        binding.pagesList.smoothScrollToPosition(viewModel.getMessagesLiveData().value.orEmpty().size)
    }

    override fun openPremium() {
        // Users with ads disabled are never sent to premium, so no result can finish the reader
        // through this path.
        if (UserPreferences.disableAds) {
            return
        }

        val intent = Intent(this, PremiumActivity::class.java)
        resultLauncher.launch(intent)
    }

    /**
     * Sets RESULT_OK so the activity that launched the reader can react when the chat is closed
     * this way.
     */
    override fun closeWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showComplainDialog() {
        showDialog(
                message = getString(R.string.the_end_complain_dialog_description),
                title = getString(R.string.the_end_complain_dialog_title),
                positiveRes = R.string.the_end_complain_button,
                positiveAction = { viewModel.complainChat() },
                negativeRes = R.string.common_cancel,
                negativeAction = {}
        )
    }

    override fun showMessage(message: TextResource) {
        showDialogDesc(messageStringDesc = message)
    }

    override fun showReady() {
        val animations = arrayOf(
                "lottie/love-floating.json",
                "lottie/like-5x.json",
                "lottie/colorful-confetti.json",
                "lottie/particle-explosion.json"
        )
        // The range 0..3 covers the four array indices, so any of the four assets can be picked.
        val animation = animations[(0..3).random()]

        binding.lottieFullScreen.playAnimation(animation)
    }

    override fun openChat(name: String) {
        showDialog(
                message = getString(R.string.call_description),
                title = getString(R.string.call_title, name),
                positiveRes = R.string.call_action,
                positiveAction = { showAdThen { startCall(viewModel.chatName) } },
                negativeRes = R.string.common_cancel,
                negativeAction = {}
        )
    }

    override fun showCommentDialog(chatId: String) {
        // The view model is told to mark the server chat as saved only when the comment dialog
        // reports success.
        openCommentDialog(chatId, object : CommentSuccessListener {
            override fun onSuccess() {
                viewModel.markServerChatSaved()
            }
        }, supportFragmentManager)
    }

    override fun onBackPressed() {
        // While sending is true, back only clears the flag, so the user stays on the screen. A
        // null value counts as false, and in that case back proceeds normally.
        if (viewModel.getSendingState().value ?: false) {
            viewModel.getSendingState().postValue(false)
        } else {
            super.onBackPressed()
        }
    }

    @Parcelize
    data class Args(
            val chatId: Long
    ) : Parcelable
}
