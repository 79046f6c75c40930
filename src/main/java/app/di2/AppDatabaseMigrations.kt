/*
 * Holds the Room schema migrations that the database builder registers.
 */
package app.di2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AppDatabaseMigrations {
    /**
     * Room runs this when it opens a version 1 database as version 2; the new table keeps one
     * animation text per localChatId.
     */
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Создаем таблицу animation_chat, если её еще нет.
            database.execSQL("CREATE TABLE IF NOT EXISTS `animation_chat` (`localChatId` INTEGER NOT NULL, `animation` TEXT NOT NULL, PRIMARY KEY(`localChatId`))")
        }
    }
}
