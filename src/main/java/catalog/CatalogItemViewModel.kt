package catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import quadalin.lovechat.db.room.entity.InstallHistory
import quadalin.lovechat.model.entity.CatalogChat
import quadalin.storyreader.R
import app.text.TextResource
import app.text.TextResourceFactory

/**
 * One catalog row: the chat and whether it is already installed on this device.
 */
data class CatalogItemViewModel(val chat: CatalogChat, val isLiked: Boolean) {
    val isSelected: Boolean get() = isLiked
    val status: TextResource
        get() = TextResourceFactory.fromRes(if (isLiked) R.string.sandbox_added_title else R.string.add_for_free_title)
}

/**
 * Emits a row per catalog chat once both sources have a value, again whenever either changes.
 */
fun LiveData<List<CatalogChat>?>.merge(installHistory: LiveData<List<InstallHistory>>): LiveData<List<CatalogItemViewModel>> =
    MediatorLiveData<List<CatalogItemViewModel>>().also { result ->
        val update = {
            val chats = value
            val installed = installHistory.value
            if (chats != null && installed != null) {
                val ids = installed.map { it.serverChatId }.toSet()
                result.value = chats.map { CatalogItemViewModel(it, it.id in ids) }
            }
        }
        result.addSource(this) { update() }
        result.addSource(installHistory) { update() }
    }
