/*
 * Builds random strings of lowercase letters and digits with java.util.Random, and gives nullable
 * strings a fallback value.
 */
package app.ext

import java.util.Random

fun randomAlphanumeric(sizeOfRandomString: Int): String {
    val ALLOWED_CHARACTERS = "0123456789qwertyuiopasdfghjklzxcvbnm"

    val random = Random()

    val sb = StringBuilder(sizeOfRandomString)

    // A size of zero yields an empty string. Each character is drawn uniformly from the 36
    // allowed.
    for (i in 0 until sizeOfRandomString)
        sb.append(ALLOWED_CHARACTERS[random.nextInt(ALLOWED_CHARACTERS.length)])

    return sb.toString()
}

fun String?.orElse(value: String): String {
    return this ?: value
}
