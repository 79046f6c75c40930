/*
 * Supplies the factory that builds a SubscribersViewModel for one list type, using a repository
 * that is passed in when the factory is made.
 */
package quadalin.lovechat.feature.subscribers

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import repository.ProfileSource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.arch.mvvm.ViewModelFactory

interface FactoryProvider {

    fun createFactory(): ViewModelProvider.Factory

    class ViewModelFactoryBuilder(
        private val type: SubscribersType
    ) {

        /**
         * Each view model gets its own EventsDispatcher, whose executor posts work to the main
         * looper.
         */
        fun createFactory(profileRepository: ProfileSource): ViewModelProvider.Factory = ViewModelFactory {
            SubscribersViewModel(
                type,
                profileRepository,
                EventsDispatcher(MainThreadExecutor(Handler(Looper.getMainLooper())))
            )
        }
    }
}
