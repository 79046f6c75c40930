/*
 * Logs the call, then removes every entry from the CMP preference store in one edit.
 */
package com.appodeal.consent.cache

import com.appodeal.consent.logger.ConsentLogger

suspend fun PrivacyPreferences.clearCmpPreferencesSuspend() {
    ConsentLogger.log("[PrivacyPreferences] - clearCmpPreferences", null)
    cmpPreferences.edit().clear().apply()
}
