package initializer

import android.content.Context
import firebaseapp.AppContextHolder

/**
 * First step of the application's start: hands the application context to the code that is given
 * none (the sign-in handler's Firebase auth).
 */
object AppInitializer {
    fun init(context: Context) {
        AppContextHolder.instance = context.applicationContext
    }
}
