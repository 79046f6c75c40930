/*
 * List row that shows one selectable context-menu entry. A caller sets the entry and its selection
 * callback through the chained setters. The list then calls getLayoutId to choose the row layout
 * and bind to copy both values into the generated binding.
 */
package app.chat.items;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import app.list.ListItem;
import app.contextmenu.SelectMenuItem;
import app.databinding.CheckableItemBinding;
import quadalin.storyreader.R;

public class ContextMenuItem extends ListItem<CheckableItemBinding> {

    protected SelectMenuItem menu;
    protected Function0<Unit> onSelect;

    @Override
    public int getLayoutId() {
        return R.layout.item_context_select_menu;
    }

    @Override
    public void bind(CheckableItemBinding binding) {
        binding.setItem(menu);
        binding.setCheckCallback(onSelect);
    }

    /**
     * Returns this so a row can be configured in one chained expression. bind reads the fields
     * only when it runs, so set them before the row is bound.
     */
    public ContextMenuItem setMenu(SelectMenuItem menu) {
        this.menu = menu;
        return this;
    }

    public ContextMenuItem setOnSelect(Function0<Unit> onSelect) {
        this.onSelect = onSelect;
        return this;
    }
}
