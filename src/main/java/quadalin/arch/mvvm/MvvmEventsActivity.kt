/*
 * Once the base setup is done, binds the view model's event dispatcher to this activity's
 * lifecycle, with the activity itself as listener, so subclasses just implement Listener.
 */
package quadalin.arch.mvvm

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner

abstract class MvvmEventsActivity<DB : ViewDataBinding, VM, Listener> : MvvmActivity<DB, VM>()
        where VM : MvvmViewModel,
              VM : EventDispatcherOwner<Listener> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subclasses are expected to implement Listener themselves
        viewModel.eventsDispatcher.bindToLifecycle(this, this as Listener)
    }
}
