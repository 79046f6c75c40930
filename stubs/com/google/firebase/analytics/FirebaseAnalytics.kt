// Stand-in for Firebase Analytics (not served here): logged events are recorded in this process,
// in order, and written to the Android log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    /** Every logged event: its name and parameters. */
    val events: List<Pair<String, Bundle?>> = ArrayList()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { (events as MutableList<Pair<String, Bundle?>>).add(name to params) }
        Log.i("FirebaseAnalytics", "event $name ${params ?: ""}")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
