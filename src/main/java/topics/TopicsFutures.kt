/*
 * Exposes the Topics API of TopicsManager as a ListenableFuture instead of a suspend call. Callers
 * get an instance from from, which gives null when TopicsManager.obtain returns null for the
 * context. Otherwise it wraps the manager in the private implementation. That implementation's
 * getTopicsAsync runs the suspend getTopics in a new coroutine on the main dispatcher and returns
 * the future that c produces from the Deferred.
 */
package topics

import a1.c
import android.content.Context
import androidx.annotation.RequiresPermission
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Future-based interface to [TopicsManager].
 */
abstract class TopicsFutures {
    /**
     * Asynchronously retrieves topics.
     *
     * @param request The request of getting topics.
     * @return The result of getting topics.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
    abstract fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    private class Api33Impl(private val topicsManager: TopicsManager) : TopicsFutures() {
        // The override repeats the Topics permission annotation, so lint still requires callers
        // that hold this type to have the permission.
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
        override fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Each call builds its own scope, and async starts the coroutine at once by default.
            return CoroutineScope(Dispatchers.Main).async {
                topicsManager.getTopics(request)
            }.c()
        }
    }

    companion object {
        /**
         * JvmStatic lets Java call TopicsFutures.from(context) directly instead of going through
         * Companion.
         */
        @JvmStatic
        fun from(context: Context): TopicsFutures? =
            TopicsManager.obtain(context)?.let { Api33Impl(it) }
    }
}
