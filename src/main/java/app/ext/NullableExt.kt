/*
 * Generic null fallback that returns the receiver unless it is null, and the given default
 * otherwise.
 */
package app.ext

fun <T> T?.orDefault(defaultValue: T) = this ?: defaultValue
