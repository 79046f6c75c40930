/*
 * Two-part row that pairs a heading with its value, both held as text resources.
 */
package app.chat.items;

import app.text.TextResource;
import quadalin.storyreader.R;
import app.list.ListItem;
import app.databinding.RangeBinding;

public class HeaderAndValueItem extends ListItem<RangeBinding> {

    protected TextResource title;
    protected TextResource value;

    @Override
    public int getLayoutId() {
        return R.layout.item_header_and_value;
    }

    @Override
    public void bind(RangeBinding binding) {
        // The title fills the binding's start slot and the value fills its end slot. Swapping
        // these two calls would swap which text lands in each slot.
        binding.setStartValue(title);
        binding.setEndValue(value);
    }

    public HeaderAndValueItem setTitle(TextResource title) {
        this.title = title;
        return this;
    }

    public HeaderAndValueItem setValue(TextResource value) {
        this.value = value;
        return this;
    }
}
