/*
 * Exposes Firebase Remote Config values as typed properties, each read under the key held by a
 * ConfigKey constant. Every property is lazy, so its value is fixed at first access for the life
 * of this AppConfig instance.
 */
package app.analytics2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class AppConfig {
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Because the delegate is lazy, values fetched or activated after this first read are not
     * seen. A missing key yields Remote Config's default of 0, or false for the Boolean
     * properties.
     */
    val adMessageInterval: Long by lazy {
        remoteConfig.getLong(ConfigKey.AD_MESSAGE_INTERVAL.getKey())
    }

    val adMessageIntervalForCreate: Long by lazy {
        remoteConfig.getLong(ConfigKey.AD_MESSAGE_INTERVAL_FOR_CREATE.getKey())
    }

    val pushInterval: Long by lazy {
        remoteConfig.getLong(ConfigKey.PUSH_INTERVAL.getKey())
    }

    val minMessages: Long by lazy {
        remoteConfig.getLong(ConfigKey.MIN_MESSAGES.getKey())
    }

    val isPublishEnabled: Boolean by lazy {
        remoteConfig.getBoolean(ConfigKey.IS_PUBLISH_ENABLED.getKey())
    }

    val isPremiumScreenEnabled: Boolean by lazy {
        remoteConfig.getBoolean(ConfigKey.IS_PREMIUM_SCREEN_ENABLED.getKey())
    }

    val premiumScreenErrorCount: Long by lazy {
        remoteConfig.getLong(ConfigKey.PREMIUM_SCREEN_ERROR_COUNT.getKey())
    }
}
