/*
 * Sealed menu entry type; key identifies the tapped entry in actions.
 */
package app.contextmenu

sealed interface MenuItem2 {
    val key: String?
}
