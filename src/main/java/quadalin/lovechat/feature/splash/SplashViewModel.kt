/*
 * Chooses the first screen after the splash and dispatches it as an event after a one-second
 * delay. The choice is made once, in init, from the stored language and the chat list's current
 * value.
 */
package quadalin.lovechat.feature.splash

import app.chatcache.UserPreferences
import app.di.AppComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.entity.Chat

class SplashViewModel(
    private val eventsDispatcher: EventsDispatcher<SplashEvents>
) : MvvmViewModel() {

    init {
        val languageIsPresented: List<Chat>? = AppComponent.instance.database().chatDao.getAll().value
        // A missing chat list value counts as empty
        if (UserPreferences.language == null ||
            languageIsPresented?.isEmpty() == false
        ) {
            routeToSelectLang()
        } else {
            routeToRoot()
        }
    }
    private fun routeToRoot() {
        scope.launch {
            delay(1000)
            eventsDispatcher.dispatchEvent { openRoot() }
        }
    }

    private fun routeToSelectLang() {
        scope.launch {
            delay(1000)
            eventsDispatcher.dispatchEvent { openStarter() }
        }
    }

    fun getEventsDispatcher() = eventsDispatcher

    interface SplashEvents {
        fun openStarter()
        fun openRoot()
    }
}
