// Stand-in for Yandex Metrica / AppMetrica (not served here): activation with the app's API key is
// recorded, and with activity auto-tracking on, each activity resumed and paused is recorded as an
// event, in order.
package com.yandex.metrica

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

object YandexMetrica {
    var config: YandexMetricaConfig? = null
        private set

    /** The recorded events. */
    val events: List<String> = ArrayList()

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = record("resumed ${activity.javaClass.name}")
            override fun onActivityPaused(activity: Activity) = record("paused ${activity.javaClass.name}")
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    private fun record(event: String) {
        if (config != null) synchronized(events) { (events as MutableList<String>).add(event) }
    }
}

class YandexMetricaConfig private constructor(val apiKey: String) {
    class Builder internal constructor(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
