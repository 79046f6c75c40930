/*
 * Base activity that fetches the view model through viewModelFactory, inflates layoutId with data
 * binding and passes the view model to the layout under variableId. It then calls initialize. Once
 * super.onCreate returns, binding and viewModel are ready for subclasses.
 */
package quadalin.arch.mvvm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class MvvmActivity<DB : ViewDataBinding, VM : MvvmViewModel> : AppCompatActivity() {

    protected lateinit var binding: DB
    protected lateinit var viewModel: VM

    protected abstract val layoutId: Int

    protected abstract val viewModelClass: Class<VM>

    protected abstract val viewModelFactory: ViewModelProvider.Factory

    protected abstract val variableId: Int

    /**
     * Coroutines launched here are cancelled when the activity is destroyed.
     */
    protected fun runLifecycleScope(block: suspend CoroutineScope.() -> Unit): Job {
        return lifecycleScope.launch(block = block)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(viewModelClass)

        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        binding.setVariable(variableId, viewModel)

        // This runs on every onCreate, so after a rotation the retained view model is initialized
        // again.
        viewModel.initialize()
    }
}
