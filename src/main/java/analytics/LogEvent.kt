package analytics

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

/**
 * Function form of AnalyticsTracker.logEvent.
 */
fun logEvent(tracker: AnalyticsTracker, event: AnalyticsEvent) = tracker.logEvent(event)
