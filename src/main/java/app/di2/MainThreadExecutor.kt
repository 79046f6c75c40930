/*
 * Creates Executors that hand work to the Android main thread.
 */
package app.di2

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor {
    // Метод для создания Main Thread Executor
    fun createMainExecutor(): Executor {
        val handler = Handler(Looper.getMainLooper())
        // Posts each task to the main looper's queue instead of running it inline.
        return Executor { runnable ->
            handler.post(runnable)
        }
    }
}
