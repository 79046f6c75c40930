package com.appodeal.ads.utils.session

import kotlinx.coroutines.launch

internal class UpdateIntervalObserver(private val manager: SessionManagerImpl) : suspend (Long) -> Unit {

    // Restarts the update job whenever the interval changes
    override suspend fun invoke(updateInterval: Long) {
        // Cancels the previous job first so only one collectUpdates loop runs; job is null on the
        // first call.
        manager.job?.cancel()
        manager.job = manager.scope.launch {
            manager.collectUpdates()
        }
    }
}
