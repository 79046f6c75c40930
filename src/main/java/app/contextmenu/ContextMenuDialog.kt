/*
 * Shows MenuItem2 entries in a dialog and reports taps to a listener. buildItems maps each entry
 * to a list model by type, and updateAdapter pushes that list into the BinderAdapter installed in
 * onViewCreated, so it cannot run before the view exists. Click and image-text entries report and
 * dismiss; select entries report, replace their state in itemList and redraw while the dialog
 * stays open.
 */
package app.contextmenu

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.items.ClickItemModel
import app.chat.items.ContextMenuItem
import app.chat.items.DividerItemModel
import app.chat.items.HeaderItemModel
import app.chat.items.ImageTextItemModel
import app.databinding.ListBinding
import ui.bottomsheet.BaseDialogFragment
import app.list.ListItem
import quadalin.binderadapter.adapter.BinderAdapter
import quadalin.storyreader.R

class ContextMenuDialog(
    itemList: List<MenuItem2> = emptyList(),
    private val listener: (ContextMenuAction) -> Unit = {}
) : BaseDialogFragment<ListBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_context_menu_dialog

    // Mutable so select taps can swap in an updated list; the constructor value is only the
    // starting list.
    var itemList: List<MenuItem2> = itemList

    private fun buildItems(): List<ListItem<*>> {

        val result = mutableListOf<ListItem<*>>()
        // The index is the entry's place in itemList and is given to each model through
        // setPosition; a null result adds no row.
        itemList.forEachIndexed { index, item ->

            val listItem: ListItem<*>? = when (item) {

                is HeaderMenuItem -> HeaderItemModel().also { model ->
                    model.setPosition(index)
                    model.setItem(item)
                }

                is DividerMenuItem -> DividerItemModel().also { model ->
                    model.setPosition(index)
                    model.setItem(item)
                }

                is SelectMenuItem -> ContextMenuItem().also { model ->
                    model.setPosition(index)
                    model.setMenu(item)
                    model.setOnSelect {
                        // Radio entries always become selected, while checkboxes flip: false gives
                        // true, true gives false.
                        val newState = when (item.isRadio) {
                            false -> !item.isSelected
                            true -> true
                        }
                        // Positions are one-based: the entry at index 2 is sent as position 3.
                        listener(ContextMenuAction(this, index + 1, item.key, newState))
                        // Matching uses data-class equality, so every entry equal to the tapped
                        // one gets the new state.
                        itemList = itemList.map {
                            when (it) {
                                item -> item.copy(
                                    isSelected = newState
                                )
                                else -> it
                            }
                        }
                        // Rebuilds all models from the new list so the row shows its new state.
                        updateAdapter()
                    }
                }

                is ClickMenuItem -> ClickItemModel().also { model ->
                    model.setPosition(index)
                    model.setItem(item)
                    model.setOnSelect {
                        listener(ContextMenuAction(this, index + 1, item.key))
                        // The listener runs before dismiss, so it gets the still-open dialog in
                        // the action.
                        dismiss()
                    }
                }

                is ImageTextMenuItem -> ImageTextItemModel().also { model ->
                    model.setPosition(index)
                    model.setItem(item)
                    model.setOnSelect {
                        listener(ContextMenuAction(this, index + 1, item.key))
                        dismiss()
                    }
                }

                else -> null
            }
            listItem?.let { result.add(it) }
        }

        return result
    }

    // The cast relies on onViewCreated having installed a BinderAdapter.
    private fun updateAdapter() {
        (binding.recyclerView.adapter as BinderAdapter).set(buildItems())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Items and listener are not kept across recreation, so a restored menu is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = BinderAdapter(this)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        updateAdapter()

    }
}
