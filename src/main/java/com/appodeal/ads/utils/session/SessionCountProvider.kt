package com.appodeal.ads.utils.session

import ri.f0_2

/**
 * Reads the store size on each call, so later size changes are picked up.
 */
internal class SessionCountProvider(
    private val manager: SessionManagerImpl
) : () -> Any {

    // Loads the stored sessions for the current store size
    override fun invoke(): Any = f0_2.a(manager.storage.load(manager.tracker.sessionStoreSize().value))
}
