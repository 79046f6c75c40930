/*
 * Reads a Firebase Dynamic Link from the activity's launch intent, passes any resolved link data
 * to the caller's handler, and logs failures.
 */
package app.deeplink

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.PendingDynamicLinkData as f_2
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase

object DeepLinkHandler {

    // Получает диплинк из интента активности и передает данные в обработчик
    fun handleDeepLink(
        activity: Activity,
        dataHandler: (f_2) -> Unit
    ): Task<f_2> {
        // The listeners are tied to the activity and are dropped when it stops. A null result
        // means there is no link and skips the handler. The Task is returned so callers can chain
        // on it.
        return Firebase.dynamicLinks
            .getDynamicLink(activity.intent)
            .addOnSuccessListener(activity) { data ->
                data?.let(dataHandler)
            }
            .addOnFailureListener(activity) {
                logError(it)
            }
    }

    private fun logError(e: Exception) {
        logging.AppLog.logThrowable(e) // Логгирование ошибки
    }
}
