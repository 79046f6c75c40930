/*
 * Puts a screen's arguments under one fixed extra key and adds task flags to Intents before
 * starting them; readArgs returns null when the extra is missing.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Parcelable

/** Starts screens and carries each screen's Args (one Parcelable extra) in its Intent. */
object ActivityNavigator {
    private const val ARGS = "args"

    /**
     * Putting args again replaces the earlier value under the same key.
     */
    fun putArgs(intent: Intent, args: Parcelable): Intent = intent.putExtra(ARGS, args)

    fun readArgs(intent: Intent): Parcelable? = intent.getParcelableExtra(ARGS)

    fun withClearTask(intent: Intent): Intent =
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    fun newTask(intent: Intent): Intent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun start(intent: Intent, context: Context) = context.startActivity(intent)
}
