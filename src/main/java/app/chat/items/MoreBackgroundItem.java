/*
 * Background row whose only content is its layout.
 */
package app.chat.items;

import quadalin.storyreader.R;
import app.list.ListItem;
import app.databinding.BaseItemBinding;

public class MoreBackgroundItem extends ListItem<BaseItemBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_more_background;
    }

    /**
     * bind has nothing to copy, since the item holds no fields.
     */
    @Override
    public void bind(BaseItemBinding binding) {
    }
}
