/*
 * Collects menu entries in call order for the contextMenu DSL. Each add method wraps its arguments
 * in one entry type and appends it to items, returning the list's add result.
 */
package app.contextmenu

import app.text.ImageResourceFactory
import app.text.TextResource

class ContextMenuBuilder {

    /**
     * Exposed mutable list; contextMenu returns this same instance, not a copy.
     */
    val items = mutableListOf<MenuItem2>()

    /**
     * The raw resource id goes through ImageResourceFactory only when given; null leaves the entry
     * without an icon.
     */
    fun addClickItem(
        text: TextResource,
        iconRes: Int? = null,
        isEnabled: Boolean = true,
        key: String? = null
    ) = items.add(
        ClickMenuItem(
            text = text,
            iconRes = iconRes?.let { ImageResourceFactory.fromRes(it) },
            isEnabled = isEnabled,
            key = key
        )
    )

    fun addHeaderItem(
        text: TextResource,
        bold: Boolean = false,
        isEnabled: Boolean = true,
        key: String? = null
    ) = items.add(
        HeaderMenuItem(
            text = text,
            bold = bold,
            isEnabled = isEnabled,
            key = key
        )
    )

    fun addImageTextItem(
        text: TextResource,
        imageUrl: String,
        isEnabled: Boolean = true,
        key: String? = null
    ) = items.add(
        ImageTextMenuItem(
            text = text,
            imageUrl = imageUrl,
            isEnabled = isEnabled,
            key = key
        )
    )

}
