package ui.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import quadalin.arch.mvvm.MvvmViewModel

/**
 * MVVM base for bottom sheet dialogs. Subclasses only declare:
 * - [viewModelClass]
 * - [variableId]
 * - [viewModelFactory]
 * - Optional: override [getViewModelStoreOwner] to scope the ViewModel to another owner
 */
abstract class BaseFragment<DB : ViewDataBinding, VM : MvvmViewModel>
    : BaseBottomSheetDialog<DB>() {

    /**
     * Set in onCreate, so it is available before the view exists.
     */
    protected lateinit var viewModel: VM

    protected abstract val viewModelClass: Class<VM>
    protected abstract val variableId: Int
    protected abstract val viewModelFactory: ViewModelProvider.Factory

    /**
     * Owner the ViewModel is scoped to. Default: this fragment.
     */
    protected open fun getViewModelStoreOwner(): ViewModelStoreOwner = this

    /**
     * The ViewModel is obtained here, before onCreateView, so onViewCreated can bind it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has inflated the binding.
        binding.setVariable(variableId, viewModel)
        // Runs on every view creation. ViewModelProvider returns the same instance for the same
        // owner, so one ViewModel can be initialized more than once.
        viewModel.initialize()
    }

    /**
     * getViewModelStoreOwner is called from onCreate, so an override must not rely on the view.
     */
    private fun initializeViewModel() {
        viewModel = ViewModelProvider(getViewModelStoreOwner(), viewModelFactory)
            .get(viewModelClass)
    }
}
