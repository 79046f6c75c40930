/*
 * Lists the supported languages with display labels; short is the lowercase constant name, and
 * getByShort maps such a code back to its constant.
 */
package quadalin.lovechat.model.entity

import java.util.Locale

enum class Language(val text: String) {
    EN("\uD83C\uDDEC\uD83C\uDDE7 English language"),
    RU("\uD83C\uDDF7\uD83C\uDDFA Русский язык"),
    DE("\uD83C\uDDE9\uD83C\uDDEA Deutsche Sprache"),
    IT("\uD83C\uDDEE\uD83C\uDDF9 Lingua italiana"),
    FR("\uD83C\uDDEB\uD83C\uDDF7 Français"),
    ES("\uD83C\uDDEA\uD83C\uDDF8 Español"),
    PT("\uD83C\uDDF5\uD83C\uDDF9 Língua portuguesa");

    /**
     * This is lowercased with the device default locale, the same way getByShort compares names.
     */
    val short: String = this.name.lowercase(Locale.getDefault())

    companion object {
        val all get() = values().toList()

        // Does a case-sensitive linear scan: "de" gives DE, while "DE" or "xx" fall through to EN.
        fun getByShort(key: String): Language {
            for (lang in values()) {
                if (lang.name.lowercase(Locale.getDefault()) == key) {
                    return lang
                }
            }
            return EN
        }
    }
}
