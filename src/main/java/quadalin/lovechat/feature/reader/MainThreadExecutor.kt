/*
 * Posts each submitted task to the wrapped Handler's queue instead of running it inline.
 */
package quadalin.lovechat.feature.reader

import android.os.Handler
import java.util.concurrent.Executor

class MainThreadExecutor(private val handler: Handler) : Executor {

    override fun execute(runnable: Runnable) {
        handler.post(runnable)
    }

}
