package app.chat.items;

import app.list.ListItem;
import app.contextmenu.HeaderMenuItem;
import app.databinding.TextContentBinding;
import quadalin.storyreader.R;

/**
 * Row for one HeaderMenuItem of a context menu. Setters return this for chaining.
 */
public class HeaderItemModel extends ListItem<TextContentBinding> {

    protected HeaderMenuItem item;

    @Override
    public int getLayoutId() {
        return R.layout.item_context_header_menu;
    }

    @Override
    public void bind(TextContentBinding binding) {
        binding.setItem(item);
    }

    public HeaderItemModel setItem(HeaderMenuItem item) {
        this.item = item;
        return this;
    }
}
