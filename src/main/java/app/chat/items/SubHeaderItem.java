/*
 * Sub-heading row that shows one text resource, placed in the binding's item variable.
 */
package app.chat.items;

import app.text.TextResource;
import app.list.ListItem;
import app.databinding.EventRowBinding;
import quadalin.storyreader.R;

public class SubHeaderItem extends ListItem<EventRowBinding> {

    protected TextResource title;

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_header;
    }

    @Override
    public void bind(EventRowBinding binding) {
        binding.setItem(title);
    }

    /**
     * Returns this for chaining. bind reads the title only when it runs.
     */
    public SubHeaderItem setTitle(TextResource title) {
        this.title = title;
        return this;
    }
}
