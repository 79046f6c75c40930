/*
 * Holds one sub-tab's title, selection flag and tap action; bind copies them to the binding, so a
 * tab whose isSelected changes must be bound again to show it.
 */
package app.chat.items

import app.databinding.SubTabButtonBinding
import app.text.TextResource
import app.list.ListItem
import quadalin.storyreader.R

/** One sub-tab button; the selected one is marked. */
class TabItem : ListItem<SubTabButtonBinding>() {
    var title: TextResource? = null
    var isSelected: Boolean = false
    var onClick: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.item_sandbox_subtab

    override fun bind(binding: SubTabButtonBinding) {
        binding.setItem(title)
        binding.setSelected(isSelected)
        binding.setOnClick(onClick)
    }
}
