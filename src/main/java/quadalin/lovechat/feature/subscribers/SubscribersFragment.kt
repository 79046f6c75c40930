/*
 * Shows a followers or subscriptions list for the type given to newInstance. Its view model comes
 * from a factory built through the app component with that type. The fragment listens to the view
 * model's events, showing errors in a dialog and opening profiles by id.
 */
package quadalin.lovechat.feature.subscribers

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.databinding.SubscribersBindingBase
import app.di.AppComponent
import app.ext.setupRecyclerView
import app.ext.showFragmentDialogDesc
import app.session.ProfileNavigator
import quadalin.storyreader.R
import app.text.TextResource
import ui.bottomsheet.BaseFragment

class SubscribersFragment : BaseFragment<
        SubscribersBindingBase,
        SubscribersViewModel>(),
    SubscribersViewModel.SubscribersViewModelListener {

    /**
     * Lazy, so the arguments set by newInstance are read only on first use.
     */
    private val type by lazy {
        arguments?.get(EXTRA_TYPE) as SubscribersType
    }

    override val layoutId = R.layout.fragment_subscribers_dialog
    override val variableId = 62
    override val viewModelClass = SubscribersViewModel::class.java
    override val viewModelFactory get() = AppComponent.instance.subscribersComponent(FactoryProvider.ViewModelFactoryBuilder(type)).createFactory()

    override fun onError(message: TextResource) {
        showFragmentDialogDesc(message)
    }

    override fun onOpenProfile(id: String) {
        ProfileNavigator.openProfile(requireContext(), id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the fragment's lifecycle, with this fragment as the listener for onError and
        // onOpenProfile.
        viewModel.eventsDispatcher.bindToLifecycle(this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.setupRecyclerView(viewLifecycleOwner)
    }

    companion object {
        private const val EXTRA_TYPE = "type"

        fun newInstance(type: SubscribersType) =
            SubscribersFragment().apply {
                arguments = Bundle().apply {
                    // The cast holds because both SubscribersType objects are Parcelize'd; the
                    // sealed class itself is not Parcelable.
                    putParcelable(EXTRA_TYPE, type as Parcelable)
                }
            }
    }
}
