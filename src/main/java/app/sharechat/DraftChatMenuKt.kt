/*
 * Builds a draft chat menu sheet that carries the chat and the listener, then shows it through the
 * given fragment manager under a fixed tag.
 */
package app.sharechat

import android.content.Context
import androidx.fragment.app.FragmentManager
import quadalin.lovechat.model.entity.DraftChat

fun Context.showDraftChatMenu(
    fragmentManager: FragmentManager,
    draftChat: DraftChat,
    listener: DraftChatMenuListener
) {
    DraftChatMenuSheet()
        .newInstance(draftChat)
        .setListener(listener)
        .show(fragmentManager, "MENU_DRAFT_CHAT_BOTTOM_SHEET")
}
