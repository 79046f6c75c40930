/*
 * Exposes one module-wide SessionManager that forwards every call to a single SessionManagerImpl.
 * Flow, refresh, lifecycle callbacks and current state go to the impl itself. Session start,
 * update, end, uptime, interval, store size and JSON restore go straight to the impl's tracker.
 */
package com.appodeal.ads.utils.session

import com.appodeal.ads.context.DefaultContextProvider
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import com.appodeal.ads.storage.AppStorage
import kotlinx.coroutines.CoroutineScope
import oi.e0_2
import oi.o0_2
import org.json.JSONObject

internal object SessionManagerFacade: SessionManager {

    /**
     * Built once, on first access to the object, so all callers share this scope, context provider
     * and tracker, which keeps its sessions in AppStorage through the adapter.
     */
    internal val sessionManagerImpl = SessionManagerImpl(
        CoroutineScope(o0_2.a() + e0_2(
            "ApdSessionManager"
        )),
        DefaultContextProvider,
        SessionTracker(
            SessionStorageAdapter(AppStorage)
        )
    )

    override fun addLifecycleCallback(lifecycleCallback: ActivityProvider.LifecycleCallback) = sessionManagerImpl.addLifecycleCallback(lifecycleCallback)

    override fun sessionFlow() = sessionManagerImpl.sessionFlow

    override suspend fun refresh() = sessionManagerImpl.refresh()

    override fun endSession() = sessionManagerImpl.tracker.endSession()

    override fun currentState() = sessionManagerImpl.currentState()

    override fun uptime() = sessionManagerImpl.tracker.uptime()

    override fun updateInterval() = sessionManagerImpl.tracker.updateInterval()

    override fun updateSession() = sessionManagerImpl.tracker.updateSession()

    override fun startSession() = sessionManagerImpl.tracker.startSession()

    override fun sessionStoreSize() = sessionManagerImpl.tracker.sessionStoreSize()

    override fun restoreFromJson(jsonObject: JSONObject) = sessionManagerImpl.tracker.restoreFromJson(jsonObject)
}
