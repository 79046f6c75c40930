/*
 * Sealed moderation screen state, with one variant carrying the chats.
 */
package quadalin.lovechat.feature.moderation

import quadalin.lovechat.model.entity.CommonChat

sealed class ModerationState {

    data class ChatsState(val items: List<CommonChat>) : ModerationState()
}
