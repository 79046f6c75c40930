package firebaseapp

import android.content.Context

/**
 * The application's context, for code that is handed none; set by initializer.AppInitializer.
 */
object AppContextHolder {
    lateinit var instance: Context
}
