// Stand-in for Firebase Remote Config (not served here). setDefaultsAsync reads the defaults from an
// XML resource of the app (<defaultsMap><entry><key/><value/></entry>...); there is no config backend,
// so fetchAndActivate activates nothing new and the typed getters give those defaults.
package com.google.firebase.remoteconfig

import android.app.AppGlobals
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()

    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = AppGlobals.getInitialApplication().resources.getXml(resourceId)
        val read = HashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        parser.use {
            while (it.next() != XmlResourceParser.END_DOCUMENT) {
                when (it.eventType) {
                    XmlResourceParser.START_TAG -> tag = it.name
                    XmlResourceParser.TEXT -> when (tag) {
                        "key" -> key = it.text.trim()
                        "value" -> value = it.text
                    }
                    XmlResourceParser.END_TAG -> {
                        if (it.name == "entry" && key != null) read[key!!] = value ?: ""
                        if (it.name == "entry") { key = null; value = null }
                        tag = null
                    }
                }
            }
        }
        synchronized(defaults) { defaults.putAll(read) }
        return Tasks.forResult(null)
    }

    /** No backend to fetch from: nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** 0 when the key has no value. */
    fun getLong(key: String): Long = value(key)?.trim()?.toLong() ?: 0L

    /** false when the key has no value. */
    fun getBoolean(key: String): Boolean = when (value(key)?.trim()?.lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        null, "", "0", "false", "f", "no", "n", "off" -> false
        else -> throw IllegalArgumentException("[Value: ${value(key)}] cannot be converted to a boolean.")
    }

    private fun value(key: String): String? = synchronized(defaults) { defaults[key] }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
