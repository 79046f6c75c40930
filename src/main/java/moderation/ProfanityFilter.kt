/*
 * Flags chat messages whose text contains any listed word as a case-insensitive substring,
 * returning one Foul per flagged message in input order.
 */
package moderation

import quadalin.lovechat.db.room.entity.ChatMessage

object ProfanityFilter {

    val instance: ProfanityFilter get() = this

    private val badWords = listOf(
        "хуй",
        "пизда",
        "ебать",
        "ибать",
        "секс",
        "трах",
        "пидр",
        "ебаца",
        "ахуе",
        "хер",
        "блять",
        "блядь",
        "шлюх",
        "сука",
        "пидар",
        "пидор",
        "пиздю",
        "член",
        "сосу",
        "сосать",
        "анал",
        "онал",
        "fuck", "dick", "cock", "porra", "porro", "penis"
    )

    private fun checkText(text: String): Foul {
        var isBad = false
        var badText = ""
        // Every word is checked even after a match, and badText is always the whole text, so
        // further matches change nothing.
        badWords.map {
            if (text.contains(it, ignoreCase = true)) {
                isBad = true
                badText = text
            }
        }
        return Foul(isBad, badText)
    }

    /**
     * Messages with no match are dropped, so an empty list means nothing was flagged.
     */
    fun findProfanity(messages: List<ChatMessage>): List<Foul> {
        val foulList = mutableListOf<Foul>()
        messages.map { checkText(it.text).also { text ->
            if (text.isBad) foulList.add(text)
        } }
        return foulList
    }
}
