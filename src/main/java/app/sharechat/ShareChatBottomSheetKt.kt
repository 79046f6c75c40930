/*
 * Opens the share sheet for a draft under a fixed fragment tag.
 */
package app.sharechat

import android.content.Context
import androidx.fragment.app.FragmentManager

fun Context.showShareChatSheet(fragmentManager: FragmentManager, draftId: String) {
    ShareChatBottomSheet(draftId).show(fragmentManager, "SHARE_CHAT_BOTTOM_SHEET")
}
