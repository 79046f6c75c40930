/*
 * Builds any requested view model by calling the block; modelClass is not read, and the result is
 * cast.
 */
package quadalin.arch.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val viewModelBlock: () -> ViewModel) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelBlock() as T
    }
}
