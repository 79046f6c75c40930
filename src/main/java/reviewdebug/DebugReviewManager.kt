package reviewdebug

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The review manager of debug builds.
 */
class DebugReviewManager(context: Context) : ReviewManager by ReviewManagerFactory.create(context)
