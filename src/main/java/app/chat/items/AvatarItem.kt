/*
 * Holds one avatar choice and hands its URL, selection flag and tap action to the card binding
 * each time the row is bound.
 */
package app.chat.items

import app.databinding.CardBinding
import app.list.ListItem
import quadalin.storyreader.R

/** One avatar picture to choose; the chosen one is highlighted. */
class AvatarItem : ListItem<CardBinding>() {
    var imageUrl: String? = null
    /**
     * Read only in bind, so a change shows after the row is bound again.
     */
    var selected: Boolean = false
    var onClick: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.item_avatar_square

    override fun bind(binding: CardBinding) {
        binding.setLabel(imageUrl)
        binding.setHighlighted(selected)
        binding.setClickAction(onClick)
    }
}
