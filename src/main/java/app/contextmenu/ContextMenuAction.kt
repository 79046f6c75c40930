/*
 * Event sent to a menu listener: source dialog, one-based position, key and new selection.
 */
package app.contextmenu

data class ContextMenuAction(
    val dialog: ContextMenuDialog,
    val position: Int,
    val key: String?,
    val selectedState : Boolean? = null
)
