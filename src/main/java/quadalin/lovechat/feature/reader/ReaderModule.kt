/*
 * Builds the view-model factory for the reader screen. ReaderDependencies holds the values for one
 * chat: the chat id, the composer, and the vibration and review helpers. provideViewModelFactory
 * combines them with the shared database, the chat sources and the analytics tracker to construct
 * a ReaderViewModel.
 */
package quadalin.lovechat.feature.reader

import app.analytics2.AnalyticsTracker
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import composer.MessageComposer
import quadalin.arch.mvvm.ViewModelFactory
import repository.ChatStateSource
import repository.CommonChatSource
import review.ReviewFlow
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.AppDatabase
import vibration.VibrationHelper

interface ReaderModule {

    fun createViewModelFactory(): ViewModelProvider.Factory

    class ReaderDependencies(
        private val chatId: Long,
        private val composer: MessageComposer,
        private val vibratorManager: VibrationHelper,
        private val playMarketReview: ReviewFlow
    ) {
        fun provideViewModelFactory(
            appDatabase: AppDatabase,
            likeChatRepository: ChatStateSource,
            moderationRepository: CommonChatSource,
            eventer: AnalyticsTracker
        ): ViewModelProvider.Factory = ViewModelFactory {
            // Every ReaderViewModel built here gets an EventsDispatcher whose executor posts its
            // work to a Handler on the main looper.
            ReaderViewModel(
                chatId = chatId,
                appDatabase = appDatabase,
                likeChatRepository = likeChatRepository,
                moderationRepository = moderationRepository,
                composer = composer,
                vibratorManager = vibratorManager,
                playMarketReview = playMarketReview,
                eventer = eventer,
                eventsDispatcher = EventsDispatcher(MainThreadExecutor(Handler(Looper.getMainLooper())))
            )
        }
    }

}
