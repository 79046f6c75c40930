/*
 * Converts a dp count to pixels by multiplying it by the display density and rounding, so 10 at
 * density 2.75 gives 27.5, which becomes 28.
 */
package app.ext

import android.content.Context
import kotlin.math.roundToInt

fun Int.dpToPx(context: Context): Int =
    (this * context.resources.displayMetrics.density).roundToInt()
