/*
 * Supplies the ViewModel factory for the user rating screen. UserRatingFactory keeps the rating
 * type and, given a rating source and app config, builds a factory that creates
 * UserRatingViewModel with an events dispatcher feeding the main thread.
 */
package quadalin.lovechat.feature.more.rating

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AppConfig
import java.util.concurrent.Executor
import rating.Options
import quadalin.arch.mvvm.ViewModelFactory
import repository.RatingSource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher

interface FactoryProvider {

    fun createViewModelFactory(): ViewModelProvider.Factory

    class UserRatingFactory(private val type: Options) {

        fun createFactory(
                ratingUserRepository: RatingSource,
                remoteConfig: AppConfig
        ): ViewModelProvider.Factory = ViewModelFactory {
            // Posting through a main-looper Handler lets event handlers touch views whichever
            // thread dispatches the event.
            val handler = Handler(Looper.getMainLooper())
            UserRatingViewModel(
                    _type = type,
                    ratingUserRepository = ratingUserRepository,
                    remoteConfig = remoteConfig,
                    eventsDispatcher = EventsDispatcher(Executor { handler.post(it) })
            )
        }
    }
}
