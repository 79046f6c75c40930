package ads

import android.app.Activity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import com.appodeal.ads.RewardedVideoCallbacks
import com.appodeal.ads.utils.Log

class AppodealAdsManager(
    private val activity: Activity,
    private val isDebug: Boolean,
    private val isDisabled: Boolean
) {

    /**
     * Counts the calls skipped since the last shown interstitial. It lives only in this instance,
     * so it starts again at 0 with each new manager.
     */
    private var skipCounter = 0L

    /**
     * Initializes the Appodeal SDK for the given [adTypes] bit mask and enables debug logging in debug mode.
     */
    fun initialize(appKey: String, adTypes: Int = 195) {
        Appodeal.initialize(activity, appKey, adTypes)
        if (isDebug) {
            Appodeal.setLogLevel(Log.LogLevel.debug)
        }
    }

    /**
     * Shows an interstitial. [onClosed] runs when it is closed (or at once if ads are disabled),
     * [onFailed] runs when it could not be shown.
     */
    fun showInterstitial(onClosed: (() -> Unit)?, onFailed: (() -> Unit)?) {
        if (isDisabled) {
            onClosed?.invoke()
            return
        }
        // Each call installs a new listener, so only the latest onClosed and onFailed can be
        // reached. onInterstitialShowFailed is a no-op, so failure is reported only by the check
        // below.
        Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks {
            override fun onInterstitialClicked() = Unit

            override fun onInterstitialClosed() {
                // Starts caching the next interstitial right away, so a later call can find one
                // ready.
                Appodeal.cache(activity, Appodeal.INTERSTITIAL)
                onClosed?.invoke()
            }

            override fun onInterstitialExpired() = Unit

            override fun onInterstitialFailedToLoad() = Unit

            override fun onInterstitialLoaded(isPrecache: Boolean) = Unit

            override fun onInterstitialShowFailed() = Unit

            override fun onInterstitialShown() = Unit

        })
        // `or` does not short-circuit, so show is always attempted and isLoaded is always checked
        // before it. If either side yields false, the interstitial is re-cached and onFailed runs.
        if (!Appodeal.isLoaded(Appodeal.INTERSTITIAL) or !Appodeal.show(activity, Appodeal.INTERSTITIAL)) {
            Appodeal.cache(activity, Appodeal.INTERSTITIAL)
            onFailed?.invoke()
        }
    }

    /**
     * Shows an interstitial on every ([every] + 1)-th call; the other calls just run [onClosed].
     */
    fun showInterstitialEvery(every: Long, onClosed: (() -> Unit)?, onFailed: (() -> Unit)?) {
        if (isDisabled) {
            onClosed?.invoke()
            return
        }
        // With every = 2, calls 1 and 2 only run onClosed and call 3 shows the ad. With every = 0,
        // every call shows one. A negative value never equals the counter, so it never shows.
        if (skipCounter == every) {
            showInterstitial(onClosed, onFailed)
            // The counter resets even when the show fails.
            skipCounter = 0
        } else {
            onClosed?.invoke()
            skipCounter++
        }
    }

    /**
     * Shows the ad type with the higher predicted eCPM. If either eCPM is unknown, a rewarded video is tried
     * first and an interstitial is shown when it fails.
     */
    fun showBestAd(onNext: () -> Unit, fallback: (() -> Unit)? = null) {
        val rewardedECPM = Appodeal.getPredictedEcpm(Appodeal.REWARDED_VIDEO)
        val interstitialECPM = Appodeal.getPredictedEcpm(Appodeal.INTERSTITIAL)
        // A predicted eCPM of 0 or less counts as unknown. When both are known and equal, the
        // interstitial wins.
        if (rewardedECPM > 0 && interstitialECPM > 0) {
            if (rewardedECPM > interstitialECPM)
                // If no fallback is given, onNext also runs on failure, so the flow goes on either
                // way.
                showRewardedVideo(onNext, fallback ?: onNext)
            else
                showInterstitial(onNext, fallback ?: onNext)
        } else {
            showRewardedVideo(
                onClosed = onNext,
                onFailed = {
                    showInterstitial(onNext, fallback ?: onNext)
                }
            )
        }
    }

    /**
     * Shows a rewarded video. [onClosed] runs only when the video was watched to the end,
     * [onFailed] runs when it could not be shown.
     */
    fun showRewardedVideo(onClosed: (() -> Unit)?, onFailed: (() -> Unit)?) {
        if (isDisabled) {
            onClosed?.invoke()
            return
        }
        Appodeal.setRewardedVideoCallbacks(object : RewardedVideoCallbacks {
            override fun onRewardedVideoClicked() = Unit

            // A video closed before the end runs nothing and is not re-cached here.
            override fun onRewardedVideoClosed(finished: Boolean) {
                if (finished) {
                    Appodeal.cache(activity, Appodeal.REWARDED_VIDEO)
                    onClosed?.invoke()
                }
            }

            override fun onRewardedVideoExpired() = Unit

            override fun onRewardedVideoFailedToLoad() = Unit

            override fun onRewardedVideoFinished(amount: Double, currency: String) = Unit

            override fun onRewardedVideoLoaded(isPrecache: Boolean) = Unit

            override fun onRewardedVideoShowFailed() {
                onFailed?.invoke()
            }

            override fun onRewardedVideoShown() = Unit
        })
        // Like the interstitial check, both sides are evaluated. A false result re-caches the
        // video and calls onFailed.
        if (!Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) or !Appodeal.show(activity, Appodeal.REWARDED_VIDEO)) {
            Appodeal.cache(activity, Appodeal.REWARDED_VIDEO)
            onFailed?.invoke()
        }
    }

}
