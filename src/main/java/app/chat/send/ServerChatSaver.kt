/*
 * Parses a server chat's JSON into a Chat row and stores it with an install-history row and an
 * optional animation row, then runs a callback. showRewardedChatAd saves directly when FeatureGate
 * is enabled; otherwise it shows a dialog and saves only after onRewarded runs its continuation.
 * Any parse or insert error is logged and the callback is skipped.
 */
package app.chat.send

import android.content.Context
import app.di.AppComponent
import app.ext.showDialog
import app.gate.FeatureGate
import com.google.gson.Gson
import logging.AppLog
import quadalin.lovechat.db.room.AppDatabase
import quadalin.lovechat.db.room.entity.AnimationChat
import quadalin.lovechat.db.room.entity.Chat
import quadalin.lovechat.db.room.entity.InstallHistory
import quadalin.lovechat.model.entity.ServerChat
import quadalin.storyreader.R

fun saveChatThen(chat: ServerChat, function: () -> Unit) = insertServerChat(chat, function)

/**
 * Empties the same three tables that insertChat writes to.
 */
fun clearCachedChats() {
  AppComponent.instance.database().chatDao.removeAll()
  AppComponent.instance.database().installHistoryDao.removeAll()
  AppComponent.instance.database().animationChatDao.removeAll()
}

/**
 * The id generated for the chat row keys both follow-up rows, so the chat must be inserted first.
 */
fun AppDatabase.insertChat(chat: Chat, serverChat: ServerChat) {
  val chatId = chatDao.insertAndReturnId(chat)
  installHistoryDao.insert(InstallHistory(chatId, serverChat.id))
  serverChat.animation?.let {
    animationChatDao.insert(AnimationChat(chatId, it))
  }
}

fun Context.showRewardedChatAd(
  serverChat: ServerChat,
  onRewarded: (() -> Unit) -> Unit,
  onSuccess: () -> Unit
) {
  // When the gate is off, the dialog's confirm action gives onRewarded a save-then-onSuccess
  // continuation, and onRewarded decides whether that continuation ever runs.
  if (FeatureGate.isEnabled()) {
    insertServerChat(serverChat) { onSuccess() }
  } else {
    val chatUnlockTitle = getString(R.string.add_for_free_title)
    showDialog(
      getString(R.string.add_for_free_description),
      chatUnlockTitle,
      R.string.common_next,
      { onRewarded { saveChatThen(serverChat) { onSuccess() } } }
    )
  }
}

/**
 * The callback runs inside the try block, so an exception it throws is also caught and logged.
 */
private fun insertServerChat(chat: ServerChat, function: () -> Unit) = try {
  val chatModel = Gson().fromJson(chat.chat, Chat::class.java)
  AppComponent.instance.database().let {
    it.insertChat(chatModel, chat)
    function()
  }
} catch (e: Exception) {
  AppLog.logThrowable(e)
}
