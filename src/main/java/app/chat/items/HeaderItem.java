/*
 * Heading row whose only content is one text resource, which bind copies into the binding's item
 * variable.
 */
package app.chat.items;

import app.text.TextResource;
import quadalin.storyreader.R;
import app.list.ListItem;
import app.databinding.EventItemBinding;

public class HeaderItem extends ListItem<EventItemBinding> {

    protected TextResource title;

    @Override
    public int getLayoutId() {
        return R.layout.item_header;
    }

    @Override
    public void bind(EventItemBinding binding) {
        binding.setItem(title);
    }

    /**
     * Returns this so the heading can be built inline. Set the title before the row is bound.
     */
    public HeaderItem setTitle(TextResource title) {
        this.title = title;
        return this;
    }
}
