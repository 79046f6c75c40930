/*
 * Pairs the match flag with the full checked message text.
 */
package moderation

data class Foul(val isBad: Boolean, val text: String)
