/*
 * Exposes Language.all as selectable list items for the language screen. Picking an item saves the
 * language to UserPreferences and then calls the view's onLanguageSelected through the events
 * dispatcher.
 */
package quadalin.lovechat.feature.language

import androidx.lifecycle.MutableLiveData
import app.chatcache.UserPreferences
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import app.chat.items.LanguageItem
import livedata.ext.mapNonNull
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.model.entity.Language

class LanguageViewModel(override val eventsDispatcher: EventsDispatcher<LanguageView>) :
    MvvmViewModel(),
    EventDispatcherOwner<LanguageViewModel.LanguageView> {

    interface LanguageView {
        fun onLanguageSelected(language: Language)
    }

    private val languages = MutableLiveData<List<Language>>(Language.all)

    @Suppress("CheckResult")
    val items = languages.mapNonNull { languages ->
        languages.orEmpty().map { language ->
            LanguageItem().apply {
                // The item id comes from the language's hashCode, so equal languages get the same
                // id.
                setId(language.hashCode().toLong())
                setLanguage(language)
                setOnSelect {
                    eventsDispatcher.dispatchEvent {
                        // Runs inside the dispatched block, so the preference is saved on the
                        // dispatcher's executor just before the view callback.
                        UserPreferences.language = language
                        onLanguageSelected(language)
                    }
                }
            }
        }
    }
}
