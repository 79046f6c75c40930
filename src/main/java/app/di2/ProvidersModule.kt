/*
 * Builds analytics helpers: an AnalyticsTracker from a Context, and a ServerAnalytics on the
 * StoryApi that callers see only as ChatAnalytics.
 */
package app.di2

import android.content.Context
import api.StoryApi
import app.analytics.ChatAnalytics
import app.analytics.ServerAnalytics
import app.analytics2.AnalyticsTracker

class ProvidersModule {
    fun provideLocalStore(context: Context): AnalyticsTracker =
        AnalyticsTracker(context)

    fun provideRemoteSource(apiService: StoryApi): ChatAnalytics =
        ServerAnalytics(apiService)
}
