/*
 * Top-level helpers that read the stored user straight from UserPreferences; with no stored user
 * they return null or false.
 */
package repository

import app.chatcache.UserPreferences
import app.ext.orFalse

fun getCurrentUserId(): String? {
    return UserPreferences.user?.id
}

fun isLoggedIn(): Boolean {
    return UserPreferences.user != null
}

fun isCurrentUserModerator(): Boolean {
    return UserPreferences.user?.isModerator.orFalse()
}
