/*
 * Wraps the Play in-app review flow. initialize() picks a debug or real ReviewManager and asks it
 * for a ReviewInfo, which onReviewInfoReady stores on success or logs on failure. requestReview()
 * then launches the flow with that info and reports through the optional callbacks. Calling
 * requestReview before initialize throws NotInitializedException, and a non-Activity context
 * throws NotActivityException. If the ReviewInfo has not arrived yet or its request failed,
 * requestReview returns without calling either callback.
 */
package review

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import logging.AppLog
import playtasks.PlayTask
import reviewdebug.DebugReviewManager

class ReviewFlow(
    private val context: Context,
    private val isDebug: Boolean
) {
    private var manager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    fun requestReview(
        onSuccess: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null
    ) {
        // This check comes before the Activity check, so an uninitialised flow throws
        // NotInitializedException even when the context is not an Activity.
        val manager = this.manager ?: throw NotInitializedException()
        if (context is Activity) {
            // The local copy of the mutable property allows the null check to smart-cast it.
            val reviewInfo = reviewInfo
            if (reviewInfo != null) {
                manager.launchReviewFlow(context, reviewInfo)
                    .addOnSuccessListener { onSuccess?.invoke() }
                    .addOnFailureListener {
                        AppLog.logThrowable(it)
                        onFailure?.invoke()
                    }
            }
        } else {
            throw NotActivityException()
        }
    }

    fun initialize() {
        if (isDebug) {
            manager = DebugReviewManager(context)
        } else {
            manager = ReviewManagerFactory.create(context)
        }

        // The listener runs after the request completes, which may be after initialize returns,
        // and reviewInfo stays null until then.
        manager?.requestReviewFlow()?.addOnCompleteListener { request ->
            onReviewInfoReady(request)
        }
    }

    private fun onReviewInfoReady(request: PlayTask<ReviewInfo>) {
        if (request.isSuccessful) {
            reviewInfo = request.result
        } else {
            request.exception?.let {
                AppLog.logThrowable(it)
            }
        }
    }

    class NotInitializedException : Exception()
    class NotActivityException : Exception()
}
