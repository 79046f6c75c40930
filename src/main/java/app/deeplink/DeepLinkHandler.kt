package app.deeplink

import android.app.Activity
import com.google.android.gms.tasks.Task
import i8.f_2

object DeepLinkHandler {

    // Получает диплинк из интента активности и передает данные в обработчик
    fun handleDeepLink(
        activity: Activity,
        dataHandler: (f_2) -> Unit
    ): Task<f_2> {
        // Null results are dropped, so dataHandler runs only when link data exists. Listeners are
        // bound to activity.
        return k8.a_2.b(x9.a_2.a)
            .b(activity.intent)
            .addOnSuccessListener(activity) { data ->
                data?.let(dataHandler)
            }
            .addOnFailureListener(activity) {
                // Failures are only logged, and the returned Task still fails.
                logError(it)
            }
    }

    private fun logError(e: Exception) {
        yn.a_2.a.c(e) // Логгирование ошибки
    }
}
