/*
 * Separator entry; the defaults let it be created with no arguments and empty text.
 */
package app.contextmenu

import app.text.TextResource
import app.text.TextResourceFactory

data class DividerMenuItem(
    val text:TextResource = TextResourceFactory.fromString(""),
    val isEnabled: Boolean = true,
    override val key: String? = null,
) : MenuItem2
