/*
 * Builds a ViewModelProvider.Factory that creates ListViewModel with an EventsDispatcher. The
 * dispatcher's executor posts each command to a main-looper Handler.
 */
package app.chat.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import quadalin.arch.mvvm.ViewModelFactory
import java.util.concurrent.Executor
import repository.ChatStateSource
import repository.UserRepository
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import app.published.ui.ListViewModel

interface ViewModelFactoryProvider {
  val viewModelFactory: ViewModelProvider.Factory

  class Factory {
    fun create(likeChatRepository: ChatStateSource, userRepository: UserRepository): ViewModelProvider.Factory = ViewModelFactory {
      val handler = Handler(Looper.getMainLooper())
      // Events are posted to the main thread, so they run after the current main-thread work
      // rather than inline.
      val executor = Executor { command -> handler.post(command) }
      val dispatcher = EventsDispatcher<ListViewModel.PublishedListEvents>(executor)

      ListViewModel(likeChatRepository, userRepository, dispatcher)
    }
  }
}
