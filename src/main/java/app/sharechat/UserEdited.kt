/*
 * Immutable name and description pair with data-class equality and copy.
 */
package app.sharechat

data class UserEdited(
    val name: String,
    val description: String
)
