/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result or throws. A
 * task that is already complete is resolved without suspending. Otherwise a completion listener on
 * DirectExecutor resumes the coroutine on whichever thread completes the task. When a token source
 * is given, cancelling the coroutine also cancels the task; await passes none.
 */
package tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T {
    return awaitInternal(null)
}

private suspend fun <T> Task<T>.awaitInternal(
    cancellationTokenSource: CancellationTokenSource?
): T {
    if (isComplete) {
        val e = exception
        return when {
            // The exception is checked before isCanceled, so a task with an exception always
            // throws that exception.
            e != null -> throw e
            isCanceled -> throw CancellationException("Task $this was cancelled normally.")
            else -> result
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor, OnCompleteListener {
            val e = it.exception
            if (e == null) {
                if (it.isCanceled) {
                    // A task cancelled without an exception cancels the continuation, and the
                    // caller sees a CancellationException.
                    cont.cancel()
                } else {
                    cont.resume(it.result)
                }
            } else {
                cont.resumeWithException(e)
            }
        })
        if (cancellationTokenSource != null) {
            cont.invokeOnCancellation { cancellationTokenSource.cancel() }
        }
    }
}
