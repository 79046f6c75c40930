/*
 * Sets up process-wide services once when the app starts: the app initializer, Paper storage,
 * Yandex Metrica analytics, Firestore offline persistence, the dependency graph in
 * AppComponent.instance, remote config and the default font. Everything runs synchronously in
 * onCreate, so later components can assume these are ready, except remote config values, which
 * arrive asynchronously.
 */
package quadalin.lovechat.core

import android.app.Application
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import app.di.AppComponent
import app.di.AppGraphImpl
import initializer.AppInitializer
import io.paperdb.Paper
import app.di2.AppDatabaseProvider
import app.di2.ContextHolder
import quadalin.storyreader.R
import uk.co.chrisjenx.calligraphy.CalligraphyConfig

class MainApplication: Application() {
    override fun onCreate() {
        super.onCreate()
        AppInitializer.init(this)
        Paper.init(this)

        // The Metrica app id comes from string resources; activation must precede enabling
        // activity auto tracking.
        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_metrica_app_id)).build()
        YandexMetrica.activate(this.applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        // Firebase firestore settings
        val firestore = FirebaseFirestore.getInstance()
        // Settings are built and assigned before the dependency graph is built.
        val settings = FirebaseFirestoreSettings.Builder()
        settings.setPersistenceEnabled(true)
        firestore.firestoreSettings = settings.build()

        // Dependency injection graph
        AppComponent.instance = AppGraphImpl.builder()
            .context(ContextHolder(applicationContext))
            .database(AppDatabaseProvider(this))
            .build()

        // Firebase remote config settings
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The XML defaults serve reads until a fetch is activated; fetchAndActivate is not
        // awaited, so early reads may still see defaults.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()


        CalligraphyConfig.initDefault(CalligraphyConfig.Builder()
            .setDefaultFontPath("fonts/Roboto-RobotoRegular.ttf")
            .setFontAttrId(R.attr.fontPath)
            .build()
        )

    }
}
