/*
 * Tappable menu entry with an optional icon; the dialog reports it, then closes.
 */
package app.contextmenu

import app.text.ImageResource
import app.text.TextResource

data class ClickMenuItem(
    val text: TextResource,
    val iconRes: ImageResource?,
    val isEnabled: Boolean,
    override val key: String?,
) : MenuItem2
