/*
 * Creates the comment dialog for a chat, attaches the listener and shows it.
 */
package app.sydevio

import androidx.fragment.app.FragmentManager

fun showSydeVioDialog(chatId: String, listener: CommentSuccessListener, fragmentManager: FragmentManager) {
    SydeVioDialog().newInstance(chatId).setListener(listener).show(fragmentManager, "comment_dialog")
}
