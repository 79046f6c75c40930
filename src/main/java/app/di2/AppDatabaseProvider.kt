/*
 * Builds the Room AppDatabase held by this provider, choosing the file name from feature flags and
 * registering the 1-to-2 migration.
 */
package app.di2

import android.app.Application
import androidx.room.Room
import app.session.FeatureFlags
import quadalin.lovechat.db.room.AppDatabase

class AppDatabaseProvider(application: Application) {

    /**
     * Test mode is checked first, so it wins when both flags are on.
     */
    private val databaseName = when {
        FeatureFlags.isTestMode -> "tele-db-chat"
        FeatureFlags.isLegacyMode -> "love-db-chat"
        else -> "db-chat"
    }

    val database: AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, databaseName)
            .allowMainThreadQueries()
            .addMigrations(AppDatabaseMigrations.MIGRATION_1_2)
            .build()
}
