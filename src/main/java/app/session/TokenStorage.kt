/*
 * Persists one bearer token string in SharedPreferences under a single fixed key.
 */
package app.session

import android.content.SharedPreferences

/**
 * Keeps the bearer token in shared preferences.
 */
class TokenStorage(
    private val preferences: SharedPreferences,
) {
    /**
     * Reads null when nothing is stored, and the setter writes asynchronously through apply.
     */
    var bearerToken: String?
        get() = preferences.getString(TOKEN, null)
        set(value) = preferences.edit().putString(TOKEN, value).apply()

    private companion object {
        const val TOKEN: String = "bearerToken"
    }
}
