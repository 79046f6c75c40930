/*
 * Checks EventsDispatcher against a screen's lifecycle. Events sent while the screen is resumed
 * reach the bound screen. Events sent while it is paused wait and then arrive in order on the next
 * resume. Events sent after destroy are dropped. Delivery goes through a main-looper executor, so
 * each step idles the looper before checking.
 */
package quadalin.arch.mvvm.dispatcher

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // MainApplication is not in the build yet
class EventsDispatcherTest {

    interface Screen {
        fun show(message: String)
    }

    @Test
    fun eventsWaitWhilePausedComeInOrderOnResumeAndStopAfterDestroy() {
        // A bare LifecycleOwner whose registry the test moves by hand.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        // The executor the screens' factories give their view models: the main thread.
        val dispatcher = EventsDispatcher<Screen>(Executor(Handler(Looper.getMainLooper())::post))
        val shown = mutableListOf<String>()
        dispatcher.bindToLifecycle(owner, object : Screen {
            override fun show(message: String) {
                shown += message
            }
        })
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        // The registry starts INITIALIZED; ON_RESUME moves it through created and started to
        // resumed.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        dispatcher.dispatchEvent { show("first") }
        idle()
        assertEquals(listOf("first"), shown)

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        dispatcher.dispatchEvent { show("second") }
        dispatcher.dispatchEvent { show("third") }
        idle()
        // Nothing is shown while paused, even after idling, so the events are held rather than
        // delivered.
        assertEquals(listOf("first"), shown)

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        idle()
        assertEquals(listOf("first", "second", "third"), shown)

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        dispatcher.dispatchEvent { show("after destroy") }
        idle()
        assertEquals(listOf("first", "second", "third"), shown)
    }
}
