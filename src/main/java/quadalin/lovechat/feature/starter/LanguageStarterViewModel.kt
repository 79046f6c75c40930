/*
 * Builds the language-picker list for a starter screen and tracks which language the user has
 * chosen. The list is rebuilt from the languages source and the current selection, so tapping a
 * row writes the selection and re-marks which row is selected. `submit` needs a selection; it
 * resets the state and then dispatches two events in order, the chosen language first and the
 * next-step signal second.
 */
package quadalin.lovechat.feature.starter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import app.chat.items.LanguageItem
import app.chat.items.SubHeaderItem
import app.list.ListItem

import livedata.ext.allEqualTo
import livedata.ext.combineLatest
import livedata.ext.hasData
import livedata.ext.isLoading
import livedata.ext.liveDataFromCallable
import livedata.ext.mapToState
import livedata.ext.setEmpty

import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.Resource
import quadalin.arch.mvvm.Status
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.model.entity.Language
import quadalin.storyreader.R
import app.text.TextResource
import app.text.TextResourceFactory

class LanguageStarterViewModel(
        override val eventsDispatcher: EventsDispatcher<StarterEvents>
) : MvvmViewModel(), EventDispatcherOwner<LanguageStarterViewModel.StarterEvents> {

    /**
     * Starts as `Resource.Data(Unit)`, so `state` and `loading` have a value before any submit
     * happens.
     */
    private val stateSource = MutableLiveData<Resource<Unit, TextResource>>(Resource.Data(Unit))
    val state: LiveData<Status<TextResource>> = stateSource.mapToState()

    val loading: LiveData<Boolean> = stateSource.isLoading()
    val failed: LiveData<Boolean> = stateSource.hasData()

    private val selectedLanguage = MutableLiveData<Language?>(null)

    private val languages: LiveData<List<Language>> = liveDataFromCallable { Language.all }

    /**
     * Runs again whenever either source emits. A null language list yields only the header, so the
     * screen never receives a null list.
     */
    val items: LiveData<List<ListItem<*>>> = combineLatest(languages, selectedLanguage) { languages, currentLanguage ->
        val header = SubHeaderItem().apply {
            // This fixed id keeps the header's identity the same across every rebuild.
            setId(718565578)
            setTitle(TextResourceFactory.fromRes(R.string.language_tutorial))
        }

        listOf(header)
                .plus(
                        languages?.map { language ->
                            LanguageItem().apply {
                                // Row ids come from `Language.hashCode()`, so two equal languages
                                // would get the same id.
                                setId(language.hashCode().toLong())
                                setLanguage(language)
                                // The callback captures this row's language, and each tap replaces
                                // the whole selection, so at most one row is selected.
                                setOnSelect { setSelectedLanguage(language) }
                                setSelected(currentLanguage == language)
                            }
                        }
                                ?: listOf())
    }

    private fun setSelectedLanguage(language: Language) {
        selectedLanguage.value = language
    }

    fun submit() {
        // With no selection this does nothing: no state change and no events.
        val language = selectedLanguage.value ?: return

        stateSource.setEmpty()
        eventsDispatcher.dispatchEvent {
            onLanguageChosen(language)
        }
        eventsDispatcher.dispatchEvent {
            onNextStep()
        }
    }

    /**
     * Built from a single source that is true once any language is selected.
     */
    val canContinue: LiveData<Boolean> = listOf(
            selectedLanguage.map { it != null }
    ).allEqualTo(true)

    interface StarterEvents {
        fun onLanguageChosen(language: Language)
        fun onNextStep()
    }
}
