@file:JvmName("FeatureGate")

package app.gate

import app.chatcache.UserPreferences

/**
 * Java callers see this as static FeatureGate.isEnabled() through JvmName.
 */
fun isEnabled(): Boolean {
    return UserPreferences.isDisableAds()
}
