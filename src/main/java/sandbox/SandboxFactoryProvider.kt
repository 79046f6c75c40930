/*
 * Builds a ViewModelProvider.Factory whose lambda creates a SandboxViewModel from the analytics
 * tracker and the three chat sources passed to createFactory. Each view model gets an
 * EventsDispatcher that is given the post method of a new Handler on the main Looper.
 */
package sandbox

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsTracker
import quadalin.arch.mvvm.ViewModelFactory
import repository.ChatStateSource
import repository.CommonChatSource
import repository.SandboxSource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.feature.sandbox.SandboxViewModel

interface SandboxFactoryProvider {
    fun getFactory(): ViewModelProvider.Factory

    class SandboxFactoryModule {
        fun createFactory(
            eventer: AnalyticsTracker,
            sandboxRepository: SandboxSource,
            likeChatRepository: ChatStateSource,
            moderationRepository: CommonChatSource
        ): ViewModelProvider.Factory = ViewModelFactory {
            SandboxViewModel(
                eventer,
                sandboxRepository,
                likeChatRepository,
                moderationRepository,
                EventsDispatcher(Handler(Looper.getMainLooper())::post)
            )
        }
    }
}
