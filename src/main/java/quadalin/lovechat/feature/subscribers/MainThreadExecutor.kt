/*
 * Runs each submitted runnable by posting it to the given Handler's queue.
 */
package quadalin.lovechat.feature.subscribers

import android.os.Handler
import java.util.concurrent.Executor

class MainThreadExecutor(private val handler: Handler) : Executor {

    override fun execute(runnable: Runnable) {
        handler.post(runnable)
    }
}
