/*
 * Base fragment that spreads setup over the fragment lifecycle: onCreate fetches the view model,
 * onCreateView inflates the binding without attaching it, and onViewCreated gives the layout the
 * view model and calls initialize. That last step relies on onCreateView having run first.
 */
package quadalin.arch.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

abstract class MvvmFragment<DB : ViewDataBinding, VM : MvvmViewModel> : Fragment() {

    protected lateinit var binding: DB
    protected lateinit var viewModel: VM

    protected abstract val layoutId: Int

    protected abstract val viewModelClass: Class<VM>

    protected abstract val viewModelFactory: ViewModelProvider.Factory

    protected abstract val variableId: Int

    /**
     * Return the activity or a parent fragment here so that several fragments share one view model
     * instance.
     */
    protected open fun getViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(getViewModelStoreOwner(), viewModelFactory).get(viewModelClass)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setVariable(variableId, viewModel)

        // This runs each time the view is recreated, for example on return from the back stack,
        // while viewModel stays the same instance.
        viewModel.initialize()
    }
}
