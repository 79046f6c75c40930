/*
 * Opens the app's private chat_pref preferences and wraps them in a TokenStorage.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import app.session.TokenStorage

class PreferencesModule {
    companion object {
        private const val PREF_NAME = "chat_pref"
        private const val PRIVATE_MODE = Context.MODE_PRIVATE
    }

    fun provideKeyValueStorage(sharedPreferences: SharedPreferences): TokenStorage =
        TokenStorage(sharedPreferences)

    /**
     * Every call opens the same named file, and private mode lets only this app read it.
     */
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
}
