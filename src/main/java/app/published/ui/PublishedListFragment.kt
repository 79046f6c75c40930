/*
 * Shows the user's published chats in an animated list and implements PublishedListEvents, so
 * ListViewModel's dispatcher calls back into it. Clicking a chat opens a preview. Confirming the
 * preview parses the chat's JSON into a Chat, stores it in the database and switches RootActivity
 * to its main tab. An auth request starts FirebaseAuthActivity through ActivityNavigator.
 */
package app.published.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.ButtonListBinding
import app.ext.setupAnimatedRecyclerView
import app.ext.showFragmentToastRes
import app.chat.send.insertChat
import app.chat.viewmodel.ViewModelFactoryProvider
import app.di.AppComponent
import app.published.ui.ListViewModel.PublishedListEvents
import com.google.gson.Gson
import preview.showPreviewChat
import quadalin.arch.mvvm.MvvmEventsFragment
import quadalin.lovechat.db.room.entity.Chat
import quadalin.lovechat.feature.auth.FirebaseAuthActivity
import quadalin.lovechat.feature.root.RootActivity
import quadalin.lovechat.model.entity.UserChat
import quadalin.storyreader.R
import app.navigation.ActivityNavigator
import logging.AppLog

class PublishedListFragment
    : MvvmEventsFragment<ButtonListBinding, ListViewModel, PublishedListEvents>(),
        PublishedListEvents {

    override val layoutId: Int = R.layout.fragment_published_list

    override val viewModelClass: Class<ListViewModel> = ListViewModel::class.java

    override val variableId: Int = 62

    // This is a getter, so publishedListComponent and ViewModelFactoryProvider.Factory() run again
    // on every read.
    override val viewModelFactory: ViewModelProvider.Factory get() {
        return AppComponent.instance.publishedListComponent(ViewModelFactoryProvider.Factory()).viewModelFactory
    }

    override fun onChatClick(chat: UserChat) {
        // openChat runs only from the callback handed to the preview, not on the click itself.
        chat.showPreviewChat(childFragmentManager, false, false) { openChat(chat) }
    }

    // The try is the function's value. An Exception from JSON parsing, the database insert or the
    // cast to RootActivity is logged and shown as a common-error toast instead of propagating.
    private fun openChat(chat: UserChat) = try {
        val json = chat.chat
        val fullChat = Gson().fromJson<Chat>(json, Chat::class.java)
        AppComponent.instance.database().insertChat(fullChat, chat)
        (requireActivity() as RootActivity).selectMainTab()
    } catch (exc: Exception) {
        AppLog.error(exc, "Parse error chat from server")
        showFragmentToastRes(R.string.common_error)
    }

    override fun openAuth() {
        val intent = Intent(requireContext(), FirebaseAuthActivity::class.java)
        ActivityNavigator.start(intent, requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up after super.onViewCreated, so binding.list is available here.
        binding.list.setupAnimatedRecyclerView(this, dividerShapeRes = R.drawable.divider_pixel)
    }
}
