/*
 * Shows the catalog chat list and handles the view model's request to open a chat. The base class
 * inflates the layout, binds the view model created by the factory below, and routes
 * CatalogListener events to this fragment, which implements them. When a chat is opened, a preview
 * dialog appears; confirming it starts the rewarded-ad flow, and on success the app switches to
 * the main tab and shows a confirmation dialog.
 */
package quadalin.lovechat.feature.catalog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.catalog.factory.CatalogViewModelFactories
import app.databinding.CatalogBaseBinding
import app.di.AppComponent
import app.ext.setupRecyclerView
import app.ext.showFragmentDialogDesc
import quadalin.arch.mvvm.MvvmEventsFragment
import preview.showPreviewChat
import app.chat.send.showRewardedChatAd
import quadalin.lovechat.feature.root.RootActivity
import quadalin.lovechat.model.entity.CatalogChat
import quadalin.storyreader.R
import app.text.TextResourceFactory

class CatalogFragment : MvvmEventsFragment<CatalogBaseBinding, CatalogViewModel, CatalogViewModel.CatalogListener>(), CatalogViewModel.CatalogListener {

    override val layoutId: Int get() = R.layout.fragment_catalog
    override val variableId: Int get() = 62
    override val viewModelClass: Class<CatalogViewModel> get() = CatalogViewModel::class.java
    /**
     * This is a getter, so each read builds a new catalog component and returns its factory.
     */
    override val viewModelFactory: ViewModelProvider.Factory get() = AppComponent.instance
            .catalogComponent(CatalogViewModelFactories.CatalogViewModelFactory())
            .factory

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.list.setupRecyclerView(
                viewLifecycleOwner
        )

        // Both the view animation and the item animator are set to null, so list refreshes, such
        // as those caused by like changes, appear without animated item transitions.
        binding.list.run {
            val animation = null
            setAnimation(animation)
            itemAnimator = animation
        }

        // The list always starts at the top when the view is created.
        binding.list.scrollToPosition(0)
    }

    override fun onChatOpened(chat: CatalogChat) {
        // preview dialog
        chat.showPreviewChat(childFragmentManager) {
            // Both callbacks cast the host activity to RootActivity, so this fragment must live
            // inside RootActivity or a ClassCastException is thrown.
            requireContext().showRewardedChatAd(
                    serverChat = chat,
                    onRewarded = { action ->
                        (requireActivity() as RootActivity).showAdThen(action)
                    },
                    onSuccess = {
                        // show success message
                        (requireActivity() as RootActivity).selectMainTab()
                        showFragmentDialogDesc(
                                messageStringDesc = TextResourceFactory.fromRes(R.string.add_success_description),
                                titleStringDesc = TextResourceFactory.fromRes(R.string.add_success_title)
                        )
                    })
        }
    }
}
