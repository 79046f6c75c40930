package app.ext

import java.text.DateFormat

object DateFormatter {
    /** The default locale's medium date format, e.g. "16 Dec 2026". */
    fun formatter(): DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
}
