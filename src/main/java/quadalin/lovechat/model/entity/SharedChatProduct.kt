/*
 * A Serializable record of a shared chat in which every field is optional. It offers a display
 * name with a fallback and a map of its fields ready for insertion.
 */
package quadalin.lovechat.model.entity

import app.text.TextResource
import app.text.TextResourceFactory
import java.io.Serializable
import quadalin.storyreader.R

data class SharedChatProduct(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val avatarUrl: String? = null,
    val firstName: String? = null,
    val json: String? = null
) : Serializable {

    /**
     * A null or empty name yields the maker_no_name string resource; for example, name "" shows
     * that resource instead of a blank.
     */
    val nameFormatted: TextResource
        get() = if (name.isNullOrEmpty()) TextResourceFactory.fromRes(R.string.maker_no_name) else TextResourceFactory.fromString(name)


    /**
     * Null fields stay in the map as null values rather than being dropped.
     */
    fun toInsertHashMap() =
        hashMapOf(
            "id" to id,
            "name" to name,
            "description" to description,
            "firstName" to firstName,
            "avatarUrl" to avatarUrl,
            "json" to json
        )
}
