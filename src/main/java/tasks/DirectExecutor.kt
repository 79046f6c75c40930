/*
 * An Executor that runs each runnable at once on the calling thread.
 */
package tasks

import java.util.concurrent.Executor

internal object DirectExecutor : Executor {

    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
