package com.appodeal.ads.utils.session

import jf.p_2
import kotlinx.coroutines.flow.update

internal class SessionStorageSizeObserver(
    private val manager: SessionManagerImpl
) : suspend (Int) -> Unit {

    // Fits the stored sessions to the new store size and persists them
    override suspend fun invoke(storeSize: Int) {
        // The update block can run more than once under contention, so save may repeat with the
        // same sessions.
        manager.state.update { state ->
            val sessions = p_2.L0(state.sessions, storeSize)
            manager.storage.save(sessions)
            state.copy(sessions = sessions)
        }
    }
}
