/*
 * Callbacks from the draft chat menu: a chosen action, or a publish request.
 */
package app.sharechat

import quadalin.lovechat.model.entity.DraftChat

interface DraftChatMenuListener {
    fun onAction(action: DraftChatAction)
    fun onPublish(draftChat: DraftChat)
}
