package app.chat.items;

import app.list.ListItem;
import app.databinding.SimpleBinding;
import quadalin.storyreader.R;

/**
 * Divider line between rows of the More tab; it binds nothing.
 */
public class MoreDividerItem extends ListItem<SimpleBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_more_divider;
    }

    @Override
    public void bind(SimpleBinding binding) {
    }
}
