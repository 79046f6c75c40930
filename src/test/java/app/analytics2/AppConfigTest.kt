/*
 * Pins AppConfig's remote-config defaults: the five numbers in the listed order, and both feature
 * flags true.
 */
package app.analytics2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {

    @Test
    fun givesTheRemoteConfigDefaultsForItsKeys() {
        // MainApplication.onCreate has set the defaults at start-up
        val config = AppConfig()
        assertEquals(
            listOf(10L, 10L, 24L, 5L, 3L),
            listOf(config.adMessageInterval, config.adMessageIntervalForCreate, config.pushInterval, config.minMessages, config.premiumScreenErrorCount)
        )
        assertEquals(listOf(true, true), listOf(config.isPublishEnabled, config.isPremiumScreenEnabled))
    }
}
