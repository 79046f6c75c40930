package com.appodeal.consent.cache

import com.appodeal.ads.ext.jsonObject
import com.appodeal.consent.logger.ConsentLogger
import org.json.JSONObject

// Collects the IAB preference entries whose keys contain the prefix; null when there are none.
suspend fun PrivacyPreferences.getIabConsentJsonSuspend(consentData: IabConsentData): JSONObject? {
    ConsentLogger.log("[PrivacyPreferences] - getIabConsent: ${consentData.consentString}", null)
    // A missing prefix returns null before any preference is read.
    val prefix = consentData.prefix ?: return null
    return jsonObject {
        // Keys containing the prefix anywhere match, not only those starting with it.
        iabPreferences.all.filterKeys { it.contains(prefix) }.forEach { (key, value) -> hasValue(key, value) }
    }.takeIf { it.length() > 0 }
}
