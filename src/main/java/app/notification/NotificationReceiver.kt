package app.notification

import app.chatcache.UserPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Emitter of change notification status */
object NotificationReceiver {

    /** Simple publish-subscribe source for message */
    private val flow = MutableSharedFlow<Boolean>()

    /** Publicly visible flow */
    val stateFlow: SharedFlow<Boolean> = flow.asSharedFlow()

    /** Put on the bus that notifications have been disabled and store it */
    suspend fun down() {
        // With no replay, emit reaches only current collectors and suspends until they take the
        // value, so the preference is written after delivery.
        flow.emit(false)
        UserPreferences.notification = false
    }

    /** Put on the bus that notifications have been activated and store it */
    suspend fun up() {
        flow.emit(true)
        UserPreferences.notification = true
    }
}
