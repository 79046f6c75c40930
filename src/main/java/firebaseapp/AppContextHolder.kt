package firebaseapp

import android.app.AppGlobals
import android.content.Context

/**
 * The application's context, for code that is handed none.
 */
object AppContextHolder {
    val instance: Context
        get() = AppGlobals.getInitialApplication()
}
