/*
 * Lists moderation screen tabs, each holding its title as a text resource.
 */
package moderation

import quadalin.storyreader.R
import app.text.TextResource
import app.text.TextResourceFactory

enum class ModerationTab(val textRes: TextResource) {
    NEW_CHATS(TextResourceFactory.fromRes(R.string.moderation_new_chats))
}
