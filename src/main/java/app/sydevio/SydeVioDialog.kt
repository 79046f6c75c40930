/*
 * Bottom-sheet fragment that hosts the comment input for one chat and reacts to its view model's
 * events. The view model is built through the app component with the chat id read from the
 * arguments. onCreate binds the events dispatcher, so showMessage, openLogin and onCommentSent
 * land here. A sent comment notifies the listener and closes the sheet.
 */
package app.sydevio

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ui.bottomsheet.BaseFragment
import ui.bottomsheet.SheetCallback
import app.databinding.ChatInputBinding
import app.di.AppComponent
import app.ext.showFragmentDialogDesc
import app.navigation.ActivityNavigator
import app.text.TextResource
import quadalin.lovechat.feature.auth.FirebaseAuthActivity
import quadalin.storyreader.R

class SydeVioDialog : BaseFragment<ChatInputBinding, SydeVioViewModel>(),
    SydeVioViewModel.SydeVioEvents,
    SheetCallback {

    override fun getSheetCallback(): SheetCallback = this

    /**
     * Lazy, so the arguments are read on first use; a missing or non-String "chat_id" fails the
     * cast and throws.
     */
    private val chatId: String by lazy { (this.arguments?.get("chat_id") as String) }

    private var listener: CommentSuccessListener? = null

    override val layoutId: Int = R.layout.fragment_comment_chat_dialog

    // data-binding variable id the view model is bound to
    override val variableId: Int = 62
    override val viewModelClass: Class<SydeVioViewModel> = SydeVioViewModel::class.java

    /**
     * The getter builds a fresh component and factory on each read, keyed by chatId.
     */
    override val viewModelFactory: ViewModelProvider.Factory get() {
        return AppComponent.instance.sydeVioComponent(SydeVioFactoryProvider.FactoryBuilder(chatId))
            .factory
    }

    override fun showMessage(message: TextResource) {
        showFragmentDialogDesc(message)
    }

    override fun openLogin() {
        ActivityNavigator.start(Intent(requireContext(), FirebaseAuthActivity::class.java), requireContext())
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    /**
     * Returns a new dialog, not this one, with chatId stored in the arguments Bundle.
     */
    fun newInstance(chatId: String): SydeVioDialog {
        return SydeVioDialog().apply {
            arguments = Bundle().apply {
                putString("chat_id", chatId)
            }
        }
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setListener(listener: CommentSuccessListener): SydeVioDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.eventsDispatcher.bindToLifecycle(this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.decorView?.systemUiVisibility = view.systemUiVisibility
    }

    override fun onCommentSent() {
        listener?.onSuccess()
        dismiss()
    }
}
