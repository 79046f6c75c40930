/*
 * Shows avatars in a three-column grid inside a bottom sheet. The view model loads the avatars and
 * exposes them as items. Clicks come back through the view model's events dispatcher, which is
 * bound to this fragment's lifecycle. The fragment then hands the clicked avatar to the registered
 * listener and closes itself.
 */
package avatar

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ProgressListBinding
import app.di.AppComponent
import app.ext.setupRecyclerView
import ui.bottomsheet.BaseFragment
import ui.bottomsheet.SheetCallback
import quadalin.lovechat.model.entity.Avatar
import quadalin.storyreader.R

class SelectAvatarDialog : BaseFragment<ProgressListBinding, SelectAvatarViewModel>(),
    SelectAvatarViewModel.SelectAvatarListener, SheetCallback {

    override fun getSheetCallback(): SheetCallback = this
    override val layoutId: Int = R.layout.fragment_select_avatar_dialog
    override val variableId: Int = 62
    override val viewModelClass: Class<SelectAvatarViewModel> = SelectAvatarViewModel::class.java

    private var selectListener: (Avatar) -> Unit = {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    /**
     * Returns a new, separate dialog rather than this one, so the listener must be set on the
     * returned instance.
     */
    fun createInstance(): SelectAvatarDialog {
        return SelectAvatarDialog()
    }

    fun setOnSelectListener(func: (Avatar) -> Unit): SelectAvatarDialog {
        selectListener = func
        return this
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    /**
     * Called through the view model's dispatcher after an item is clicked; the listener runs
     * before the sheet is dismissed.
     */
    override fun onAvatarClicked(avatar: Avatar) {
        selectListener.invoke(avatar)
        dismiss()
    }

    /**
     * This is a custom getter, so every access asks the app component for a fresh factory built
     * from a new provider.
     */
    override val viewModelFactory: ViewModelProvider.Factory get() {
        return AppComponent.instance
            .selectAvatarComponent(SelectAvatarComponent.ViewModelFactoryProvider())
            .getViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding in onCreate attaches this fragment as the event listener, tied to its lifecycle,
        // before the view and its clickable items exist.
        viewModel.eventsDispatcher.bindToLifecycle(this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.setupRecyclerView(viewLifecycleOwner)
        binding.list.layoutManager = GridLayoutManager(requireContext(), 3)

        // Copies the system UI flags of the fragment's view onto the dialog window, so the sheet
        // uses the same system bar flags.
        dialog?.window?.decorView?.systemUiVisibility = view.systemUiVisibility
    }
}
