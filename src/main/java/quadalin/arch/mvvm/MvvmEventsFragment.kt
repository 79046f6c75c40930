/*
 * Fragment counterpart of the events activity: after the base onCreate has fetched the view model,
 * its event dispatcher is bound to the fragment's lifecycle, with the fragment as listener.
 */
package quadalin.arch.mvvm

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner

abstract class MvvmEventsFragment<DB : ViewDataBinding, VM, Listener> : MvvmFragment<DB, VM>()
        where VM : MvvmViewModel,
              VM : EventDispatcherOwner<Listener> {

    /**
     * Ties work to the view's lifecycle, so it stops at onDestroyView; call only while a view
     * exists.
     */
    protected fun runViewLifecycleScope(block: suspend CoroutineScope.() -> Unit): Job {
        return viewLifecycleOwner.lifecycleScope.launch(block = block)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subclasses are expected to implement Listener themselves
        viewModel.eventsDispatcher.bindToLifecycle(this, this as Listener)
    }
}
