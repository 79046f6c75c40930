/*
 * Runs a fixed, timed call script and exposes a status text for it. initCall launches one
 * coroutine that dispatches CallView events in a set order and updates connecting and
 * elapsedSeconds. status combines those two values: it shows a start message while connecting,
 * then the elapsed time.
 */
package quadalin.lovechat.feature.call

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.ext.combineLatest
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.storyreader.R
import app.text.TextResourceFactory
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CallViewModel(
        override val eventsDispatcher: EventsDispatcher<CallViewModel.CallView>,
        val name: String
) : MvvmViewModel(), EventDispatcherOwner<CallViewModel.CallView> {

    private val connecting = MutableLiveData<Boolean?>(true)

    private val elapsedSeconds = MutableLiveData(0L)

    /**
     * Seconds become milliseconds and are formatted in UTC, so 75 gives 75000 ms and then
     * 00:01:15.
     */
    private val elapsedText = elapsedSeconds.map {
        val tz = TimeZone.getTimeZone("UTC")
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        sdf.timeZone = tz
        sdf.format(it * 1000)
    }

    /**
     * While connecting is true this shows the start-status resource, after that the formatted
     * time, and null if neither value is available.
     */
    val status = combineLatest(connecting, elapsedText) { connected, elapsedTime ->
        when {
            connected == true -> TextResourceFactory.fromRes(R.string.call_phone_start_status)
            elapsedTime != null -> TextResourceFactory.fromString(elapsedTime)
            else -> null
        }
    }

    // Scripted call: dial tone, 40 seconds of speech, then hang-up and close.
    fun initCall() {
        // Timeline: dial tone at 1.5 s, connected and speech at 13.5 s, 40 one-second ticks,
        // hang-up at about 53.5 s, close at about 55 s.
        scope.launch {
            delay(1500)
            eventsDispatcher.dispatchEvent { playDialTone() }
            delay(12000)
            connecting.value = false
            eventsDispatcher.dispatchEvent { speak() }

            repeat(40) {
                delay(1000)
                // elapsedSeconds starts at 0L and is written only here, so the value is non-null.
                elapsedSeconds.value = elapsedSeconds.value!! + 1
            }

            eventsDispatcher.dispatchEvent { hangUp() }
            delay(1500)
            eventsDispatcher.dispatchEvent { closeCall() }
        }
    }

    /**
     * Closes at once, without the hang-up sound.
     */
    fun endCall() = eventsDispatcher.dispatchEvent { closeCall() }

    interface CallView {
        fun playDialTone()
        fun closeCall()
        fun hangUp()
        fun speak()
    }
}
