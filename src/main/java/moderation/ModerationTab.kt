package moderation

import quadalin.storyreader.R
import text.TextResource
import text.TextResourceFactory

/**
 * Each tab carries its label as a string resource, resolved where it is shown.
 */
enum class ModerationTab(val textRes: TextResource) {
    NEW_CHATS(TextResourceFactory.fromStringRes(R.string.moderation_new_chats))
}
