/*
 * Null-safe Boolean fallbacks: a null receiver becomes false with orFalse, or true with orTrue.
 */
package app.ext

fun Boolean?.orFalse() = this ?: false

fun Boolean?.orTrue() = this ?: true
