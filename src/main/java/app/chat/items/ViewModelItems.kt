/*
 * Five row models for view-model lists, each storing what it shows plus callbacks and passing them
 * to its binding in bind. The catalog rows and the studio message rows use chainable setters that
 * return the row itself, while SandboxChatItem exposes public properties. Tap listeners are
 * wrapped in lambdas that look up the stored callback only when the tap happens.
 */
package app.chat.items

import android.view.View
import app.databinding.CatalogChatItemBinding
import app.databinding.ChatCardBinding
import app.databinding.ChatMessageBinding4
import app.databinding.MessageItemBinding2
import app.databinding.SandboxChatItemBinding
import app.list.ListItem
import app.text.ImageResource
import catalog.CatalogItemViewModel
import quadalin.lovechat.db.room.entity.ChatMessage
import quadalin.lovechat.model.entity.SandboxChat
import quadalin.storyreader.R

// Rows the view models build; each binds one item layout.

/** A numbered catalog row. */
class CatalogChatItem : ListItem<CatalogChatItemBinding>() {
    private var number: String? = null
    private var chat: CatalogItemViewModel? = null
    /**
     * Null until setOnClick; until then a tap does nothing because of the safe call in bind.
     */
    private var onClick: (() -> Unit)? = null
    fun setNumber(number: String) = apply { this.number = number }
    fun setChat(chat: CatalogItemViewModel) = apply { this.chat = chat }
    fun setOnClick(onClick: () -> Unit) = apply { this.onClick = onClick }
    override fun getLayoutId() = R.layout.item_catalog_chat
    override fun bind(binding: CatalogChatItemBinding) {
        // The number string is passed through the binding's name variable.
        binding.setName(number)
        binding.setUser(chat)
        binding.setClickListener { onClick?.invoke() }
    }
}

/** The catalog's card for its newest chat. */
class MoreItem : ListItem<ChatCardBinding>() {
    private var chat: CatalogItemViewModel? = null
    private var onClick: (() -> Unit)? = null
    fun setChat(chat: CatalogItemViewModel) = apply { this.chat = chat }
    fun setOnClick(onClick: () -> Unit) = apply { this.onClick = onClick }
    override fun getLayoutId() = R.layout.item_catalog_chat_new
    override fun bind(binding: ChatCardBinding) {
        binding.setRating(chat)
        // Null when no chat is set, so the binding gets no selection value rather than false.
        binding.setSelected(chat?.isSelected)
        binding.setClickListener { onClick?.invoke() }
    }
}

/** A sandbox chat, with a medal for the top three popular ones. */
class SandboxChatItem : ListItem<SandboxChatItemBinding>() {
    var chat: SandboxChat? = null
    /**
     * A View listener passed straight through, unlike the like action, which is a Kotlin function.
     */
    var onChatViewClick: View.OnClickListener? = null
    var onLikeClick: (() -> Unit)? = null
    /**
     * Stays null unless the caller sets a medal.
     */
    var medalIcon: ImageResource? = null
    override fun getLayoutId() = R.layout.item_sandbox_chat
    override fun bind(binding: SandboxChatItemBinding) {
        binding.setSandboxChat(chat)
        binding.setClickListener(onChatViewClick)
        binding.setAction(onLikeClick)
        binding.setPresenter(medalIcon)
    }
}

/** A message the chat maker is writing, as the character's. */
class StudioIncomingMessageItem : ListItem<ChatMessageBinding4>() {
    private var message: ChatMessage? = null
    /**
     * Nullable, so an unset flag reaches the binding as null.
     */
    private var flag: Boolean? = null
    private var action: (() -> Unit)? = null
    fun setMessage(message: ChatMessage) = apply { this.message = message }
    fun setFlag(flag: Boolean) = apply { this.flag = flag }
    fun setAction(action: () -> Unit) = apply { this.action = action }
    override fun getLayoutId() = R.layout.item_studio_message_incoming
    override fun bind(binding: ChatMessageBinding4) {
        binding.setMessage(message)
        binding.setSelected(flag)
        // The same action serves both the long press and the tap.
        binding.setOnLongClick(action)
        binding.setClickListener { action?.invoke() }
    }
}

/** A message the chat maker is writing, as the reader's. */
class StudioOutgoingMessageItem : ListItem<MessageItemBinding2>() {
    private var message: ChatMessage? = null
    private var flag: Boolean? = null
    private var action: (() -> Unit)? = null
    fun setMessage(message: ChatMessage) = apply { this.message = message }
    fun setFlag(flag: Boolean) = apply { this.flag = flag }
    fun setAction(action: () -> Unit) = apply { this.action = action }
    override fun getLayoutId() = R.layout.item_studio_message_outgoing
    override fun bind(binding: MessageItemBinding2) {
        binding.setMessage(message)
        binding.setMine(flag)
        binding.setCallback(action)
        // Reads action at tap time, so a tap on a row with no action does nothing.
        binding.setClickListener { action?.invoke() }
    }
}
