/*
 * Header row entry; the dialog wires no tap handler for it.
 */
package app.contextmenu

import app.text.TextResource

data class HeaderMenuItem(
    val text: TextResource,
    val bold: Boolean,
    val isEnabled: Boolean,
    override val key: String?,
) : MenuItem2
