/*
 * Entry with text and an image URL; tapping it reports and closes.
 */
package app.contextmenu

import app.text.TextResource

data class ImageTextMenuItem(
    val text: TextResource,
    val imageUrl: String,
    val isEnabled: Boolean,
    override val key: String?,
) : MenuItem2
