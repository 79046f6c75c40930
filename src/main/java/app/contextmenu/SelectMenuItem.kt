/*
 * Checkbox or radio entry; a tap updates isSelected in the list while the dialog stays open.
 */
package app.contextmenu

import app.text.ImageResource
import app.text.TextResource

data class SelectMenuItem(
    val isSelected: Boolean,
    val text: TextResource,
    val iconRes: ImageResource?,
    val isRadio: Boolean,
    val isEnabled: Boolean,
    override val key: String?,
) : MenuItem2
