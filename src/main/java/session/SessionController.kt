package session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide logout signal: true when the server no longer accepts the session. */
object SessionController {
    private val logout = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    fun observeLogout(): Flow<Boolean> = logout

    fun logout() {
        logout.tryEmit(true)
    }
}
