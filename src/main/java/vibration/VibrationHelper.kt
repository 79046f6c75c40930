/*
 * Triggers a short vibration, 40 ms by default, unless the helper was created as disabled; the
 * system vibrator is looked up once, on first use.
 */
package vibration

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import logging.AppLog

class VibrationHelper(private val context: Context, private val disabled: Boolean) {

    private val vibrator: Vibrator? by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }

    fun vibrate(duration: Long = 40) {
        if (disabled)
            return

        try {
            // API 26 and above need a VibrationEffect, while older versions take the duration
            // directly; errors are logged and not rethrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator?.vibrate(duration)
            }
        } catch (e: Exception) {
            AppLog.logThrowable(e)
        }
    }
}
