/*
 * Runs drafts through ProfanityFilter.instance. For the mixed draft the test expects the second
 * and fourth messages back, in draft order, each marked isBad; for the clean draft it expects an
 * empty list.
 */
package moderation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quadalin.lovechat.db.room.entity.ChatMessage

@RunWith(RobolectricTestRunner::class)
class ProfanityFilterTest {

    @Test
    fun flagsOnlyTheOffendingMessagesOfADraftInOrder() {
        val draft = listOf(
            ChatMessage("Hi, are you there?", 1),
            ChatMessage("What the FUCK was that", 0),
            ChatMessage("Nothing, go to sleep", -1),
            ChatMessage("a dickens novel", 1)
        )
        val fouls = ProfanityFilter.instance.findProfanity(draft)
        assertEquals(listOf("What the FUCK was that", "a dickens novel"), fouls.map { it.text })
        // Message type plays no part in the result: a type-0 and a type-1 message are both
        // flagged, and the clean draft also holds both types.
        assertTrue(fouls.all { it.isBad })
    }

    @Test
    fun aCleanDraftPasses() {
        val draft = listOf(ChatMessage("Good morning", 0), ChatMessage("See you at noon", 1))
        assertTrue(ProfanityFilter.instance.findProfanity(draft).isEmpty())
    }
}
