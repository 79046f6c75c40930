/*
 * Returns the current moment as a Date, taken from a default Calendar instance.
 */
package app.ext

import java.util.Calendar
import java.util.Date

fun now(): Date = Calendar.getInstance().time
