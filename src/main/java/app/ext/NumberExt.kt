package app.ext

import java.text.DecimalFormat
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

// Values of 1000 and above are shortened with a magnitude suffix, e.g. 1.5k
fun Number.formatCompact(): String {
    val suffixes = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
    val numValue = toLong()
    // For 1500 the exponent is 3 and base 1, giving "1.5k"; zero or negatives fall to plain
    // grouping.
    val value = floor(log10(numValue.toDouble())).toInt()
    val base = value / 3
    return if (value >= 3 && base < suffixes.size) {
        DecimalFormat("#0.0").format(numValue / 10.0.pow((base * 3).toDouble())) + suffixes[base]
    } else {
        DecimalFormat("#,##0").format(numValue)
    }
}
