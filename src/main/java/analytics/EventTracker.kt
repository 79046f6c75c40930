package analytics

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

enum class TrackEvent { PUBLISH, DRAFT }

/**
 * The app's in-process event bus between screens: an event reaches the collectors of the moment.
 */
object EventTracker {
    private val flow = MutableSharedFlow<TrackEvent>(extraBufferCapacity = 16)

    fun track(event: TrackEvent) {
        flow.tryEmit(event)
    }

    fun events(): SharedFlow<TrackEvent> = flow.asSharedFlow()
}
