/*
 * Checks the premium purchase screen against a billing client whose answer is toggled by
 * BillingClient.approvePurchases. A first tap on its only button must leave ads on and the screen
 * open. A second tap after approval must turn ads off and finish with RESULT_OK. After each test,
 * approval is switched back off and the ads flag is reset.
 */
package quadalin.lovechat.feature.premium

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.chatcache.UserPreferences
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import quadalin.lovechat.feature.tapReachable

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    @After
    fun stopApproving() {
        BillingClient.approvePurchases(false)
        UserPreferences.disableAds = false // Paper keeps its books across the tests of one run
    }

    @Test
    fun deniedPurchaseKeepsAdsAndAnApprovedOneTurnsThemOff() {
        val controller = Robolectric.buildActivity(PremiumActivity::class.java).setup()
        val screen = controller.get()
        // Finds the buy button by walking the view tree; single() fails if the layout holds any
        // other Button.
        val buy = buttons(screen.window.decorView).single()
        settle()

        buy.tapReachable() // the stand-in answers unpaid
        settle()
        assertFalse(UserPreferences.disableAds)
        assertFalse(screen.isFinishing)

        BillingClient.approvePurchases(true)
        buy.tapReachable()
        settle()
        assertTrue(UserPreferences.disableAds)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /**
     * Walks the tree depth-first; a view that is neither a Button nor a ViewGroup yields an empty
     * list.
     */
    private fun buttons(v: View): List<Button> =
        if (v is Button) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } }.orEmpty()

    // The billing calls hop to IO threads and back to the main looper
    private fun settle() = repeat(20) {
        // Each of the 20 rounds drains the main looper and then sleeps 25 ms, about half a second
        // in all, so work returning from other threads has time to land.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }
}
