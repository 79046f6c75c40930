/*
 * Wraps Firebase Analytics so that callers log typed AnalyticsEvent values instead of raw
 * event-name strings.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker(context: Context) {

    private val analytics = FirebaseAnalytics
        .getInstance(context)

    /**
     * The bundle carries optional event parameters; passing null logs the event with none.
     */
    fun logEvent(event: AnalyticsEvent, bundle: Bundle? = null) {
        analytics.logEvent(
            event.getEventName(),
            bundle
        )
    }
}
