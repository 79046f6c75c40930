package app.analytics2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quadalin.storyreader.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // MainApplication is not in the build yet
class AppConfigTest {

    @Test
    fun givesTheRemoteConfigDefaultsForItsKeys() {
        // What MainApplication.onCreate does at start-up
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()

        val config = AppConfig()
        assertEquals(
            listOf(10L, 10L, 24L, 5L, 3L),
            listOf(config.adMessageInterval, config.adMessageIntervalForCreate, config.pushInterval, config.minMessages, config.premiumScreenErrorCount)
        )
        assertEquals(listOf(true, true), listOf(config.isPublishEnabled, config.isPremiumScreenEnabled))
    }
}
