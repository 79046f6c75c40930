/*
 * Models a More-tab section header: setText stores the title, and bind passes it through the
 * binding's rating variable; a header with no text set binds null.
 */
package app.chat.items;

import app.list.ListItem;
import app.databinding.RatingItemBinding2;
import app.text.TextResource;
import quadalin.storyreader.R;

/**
 * Section header of the More tab. Setters return this for chaining.
 */
public class ItemMoreHeader extends ListItem<RatingItemBinding2> {

    protected TextResource text;

    @Override
    public int getLayoutId() {
        return R.layout.item_more_header;
    }

    @Override
    public void bind(RatingItemBinding2 binding) {
        binding.setRating(text);
    }

    public ItemMoreHeader setText(TextResource text) {
        this.text = text;
        return this;
    }
}
