/*
 * Base view model that owns a main-thread coroutine scope and cancels it in onCleared, so anything
 * started through runViewModelScope stops when the view model is discarded.
 */
package quadalin.arch.mvvm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class MvvmViewModel : ViewModel() {

    protected val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    protected fun runViewModelScope(block: suspend CoroutineScope.() -> Unit): Job {
        return scope.launch(block = block)
    }

    open fun initialize() {}
}
