package app.chat.items;

import app.list.ListItem;
import app.contextmenu.DividerMenuItem;
import app.databinding.ChatItemBinding3;
import quadalin.storyreader.R;

/**
 * Row for one DividerMenuItem of a context menu. Setters return this for chaining.
 */
public class DividerItemModel extends ListItem<ChatItemBinding3> {

    protected DividerMenuItem item;

    @Override
    public int getLayoutId() {
        return R.layout.item_context_divider_menu;
    }

    @Override
    public void bind(ChatItemBinding3 binding) {
        binding.setItem(item);
    }

    public DividerItemModel setItem(DividerMenuItem item) {
        this.item = item;
        return this;
    }
}
