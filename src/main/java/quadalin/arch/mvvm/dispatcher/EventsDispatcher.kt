package quadalin.arch.mvvm.dispatcher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.Executor

/**
 * Dispatches events to a listener.
 * Only dispatches when there is a listener present in order to guarantee activeness.
 *
 * When there is no listener the [pendingBlocks] are saved and all will be executed once the listener is present.
 */
class EventsDispatcher<ListenerType>(private val executor: Executor) {

    val pendingBlocks = mutableListOf<(ListenerType) -> Unit>()
    private var listener: ListenerType? = null

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, newListener: ListenerType) {
        val observer = object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun connectListener() {
                listener = newListener
                // Pending blocks run on the executor with the listener given here, then the queue
                // is emptied.
                executor.execute {
                    pendingBlocks.forEach { block -> block(newListener) }
                    pendingBlocks.clear()
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun disconnectListener() {
                // After pause, dispatched blocks are queued until the next resume instead of
                // running.
                listener = null
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyed(source: LifecycleOwner) {
                // Removing on destroy stops this observer, and with it newListener, staying
                // registered.
                source.lifecycle.removeObserver(this)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    fun dispatchEvent(block: ListenerType.() -> Unit) {
        // The listener is captured at dispatch time. Without one, the block is queued, and the
        // queue is also appended on the executor.
        listener?.let { listener -> executor.execute { block(listener) } }
                ?: executor.execute { pendingBlocks.add(block) }
    }
}
