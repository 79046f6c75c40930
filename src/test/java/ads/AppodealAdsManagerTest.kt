/*
 * Checks AppodealAdsManager's callbacks when no ad is shown: each request still ends in a
 * callback, and the callbacks come in call order.
 */
package ads

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppodealAdsManagerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    @Test
    fun carriesOnWhenNoAdCanBeShown() {
        val manager = AppodealAdsManager(activity, false, false)
        manager.initialize("app-key")
        manager.showInterstitial({ calls += "closed" }, { calls += "failed" })
        // With a fallback given, showBestAd calls the fallback; without one, as on the next line,
        // it calls the next step.
        manager.showBestAd({ calls += "next" }, { calls += "fallback" })
        manager.showBestAd({ calls += "next" })
        // Runs callbacks posted to the main looper before the check; without this the list could
        // still be empty.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failed", "fallback", "next"), calls)
    }

    @Test
    fun closesAtOnceWhenAdsAreOff() {
        val manager = AppodealAdsManager(activity, false, true)
        // No looper idle runs in this test, so both close callbacks must come synchronously.
        manager.showInterstitial({ calls += "closed" }, { calls += "failed" })
        manager.showRewardedVideo({ calls += "closed" }, { calls += "failed" })
        assertEquals(listOf("closed", "closed"), calls)
    }
}
