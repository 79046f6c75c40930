/*
 * Reports the gate as on whenever UserPreferences.disableAds is true, reading it fresh on each
 * call.
 */
package app.gate

import app.chatcache.UserPreferences

object FeatureGate {
fun isEnabled(): Boolean {
    return UserPreferences.disableAds
}
}
