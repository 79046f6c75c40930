// Stand-in for the Appodeal ads SDK (not served here). It initialises, but no ad network is
// reachable, so no ad ever loads: caching reports a failed load, isLoaded is false, show returns
// false and the predicted eCPM is 0; the app's code carries on as it does when an ad fails.
package com.appodeal.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.appodeal.ads.utils.Log

object Appodeal {
    const val INTERSTITIAL = 3
    const val BANNER_VIEW = 64
    const val REWARDED_VIDEO = 128

    private val main = Handler(Looper.getMainLooper())
    private var interstitialCallbacks: InterstitialCallbacks? = null
    private var rewardedVideoCallbacks: RewardedVideoCallbacks? = null

    var initializedTypes = 0
        private set
    var logLevel = Log.LogLevel.none
        private set
    var bannerViewId = 0
        private set

    @JvmStatic
    fun initialize(activity: Activity, appKey: String, adTypes: Int) {
        initializedTypes = initializedTypes or adTypes
        cache(activity, adTypes)
    }

    @JvmStatic
    fun setLogLevel(level: Log.LogLevel) {
        logLevel = level
    }

    @JvmStatic
    fun setInterstitialCallbacks(callbacks: InterstitialCallbacks?) {
        interstitialCallbacks = callbacks
    }

    @JvmStatic
    fun setRewardedVideoCallbacks(callbacks: RewardedVideoCallbacks?) {
        rewardedVideoCallbacks = callbacks
    }

    /** Starts loading ads of the given types; with no network, each load fails. */
    @JvmStatic
    fun cache(activity: Activity, adTypes: Int) {
        main.post {
            if (adTypes and INTERSTITIAL != 0) interstitialCallbacks?.onInterstitialFailedToLoad()
            if (adTypes and REWARDED_VIDEO != 0) rewardedVideoCallbacks?.onRewardedVideoFailedToLoad()
        }
    }

    /** False: there is no loaded ad to show. */
    @JvmStatic
    fun show(activity: Activity, adTypes: Int): Boolean = isLoaded(adTypes)

    @JvmStatic
    fun isLoaded(adTypes: Int): Boolean = false

    @JvmStatic
    fun getPredictedEcpm(adType: Int): Double = 0.0

    @JvmStatic
    fun setBannerViewId(id: Int) {
        bannerViewId = id
    }

    /** The SDK's test screen lists the ad networks; there are none here, so it has nothing to show. */
    @JvmStatic
    fun startTestActivity(activity: Activity) = Unit
}

interface InterstitialCallbacks {
    fun onInterstitialLoaded(isPrecache: Boolean)
    fun onInterstitialFailedToLoad()
    fun onInterstitialShown()
    fun onInterstitialShowFailed()
    fun onInterstitialClicked()
    fun onInterstitialClosed()
    fun onInterstitialExpired()
}

interface RewardedVideoCallbacks {
    fun onRewardedVideoLoaded(isPrecache: Boolean)
    fun onRewardedVideoFailedToLoad()
    fun onRewardedVideoShown()
    fun onRewardedVideoShowFailed()
    fun onRewardedVideoFinished(amount: Double, currency: String)
    fun onRewardedVideoClosed(finished: Boolean)
    fun onRewardedVideoExpired()
    fun onRewardedVideoClicked()
}

/** The banner's place in a layout; it stays empty, as no banner loads. */
class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
