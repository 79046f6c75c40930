package app.di2

object AppDatabaseMigrations {
    val MIGRATION_1_2: f1.b_2 = object : f1.b_2(1, 2) {
        // IF NOT EXISTS keeps this step from failing where animation_chat already exists.
        override fun a(database: i1.j_2) {
            // Создаем таблицу animation_chat, если её еще нет.
            database.execSQL("CREATE TABLE IF NOT EXISTS `animation_chat` (`localChatId` INTEGER NOT NULL, `animation` TEXT NOT NULL, PRIMARY KEY(`localChatId`))")
        }
    }
}
