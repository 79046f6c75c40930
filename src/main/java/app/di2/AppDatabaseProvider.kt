package app.di2

import android.app.Application
import app.session.FeatureFlags
import quadalin.lovechat.db.room.AppDatabase

class AppDatabaseProvider(application: Application) {

    /**
     * Test mode wins when both flags are on. Each mode opens a differently named database.
     */
    private val databaseName = when {
        FeatureFlags.isTestMode() -> "tele-db-chat"
        FeatureFlags.isLegacyMode() -> "love-db-chat"
        else -> "db-chat"
    }

    /**
     * Built once per provider instance, with the 1 to 2 migration registered.
     */
    val database: AppDatabase =
        e1.p_2.a(application, AppDatabase::class.java, databaseName)
            .c()
            .b(AppDatabaseMigrations.MIGRATION_1_2)
            .d()
}
