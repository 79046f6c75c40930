/*
 * DSL entry points: build a menu list with contextMenu, then show it under the CONTEXT_MENU tag.
 */
package app.contextmenu

import androidx.fragment.app.FragmentManager

fun contextMenu(init: ContextMenuBuilder.() -> Unit): List<MenuItem2> {
    val dsl = ContextMenuBuilder()
    init(dsl)
    return dsl.items
}

fun List<MenuItem2>.showContextMenu(fm: FragmentManager, listener: (ContextMenuAction) -> Unit) {
    ContextMenuDialog(itemList = this, listener = listener).show(fm, "CONTEXT_MENU")
}
