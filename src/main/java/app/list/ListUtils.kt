/*
 * Lookup and copy-on-replace helpers for lists; a null id finds no match.
 */
package app.list

interface Identifiable {
    val id: String
}

fun <T : Identifiable> List<T>.findById(id: String?): T? = firstOrNull { it.id == id }

fun <T> List<T>.replaceAt(index: Int, value: T): List<T> = toMutableList().also { it[index] = value }
