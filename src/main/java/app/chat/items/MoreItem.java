package app.chat.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.list.ListItem;
import app.databinding.RatingItemBinding;
import catalog.CatalogItemViewModel;
import quadalin.storyreader.R;

/**
 * Card of the newest catalog chat, marked when it is already added; a tap runs onClick. Setters
 * return this for chaining.
 */
public class MoreItem extends ListItem<RatingItemBinding> {

    protected CatalogItemViewModel chat;
    protected Function0<Unit> onClick;

    @Override
    public int getLayoutId() {
        return R.layout.item_catalog_chat_new;
    }

    @Override
    public void bind(RatingItemBinding binding) {
        binding.setRating(chat);
        binding.setSelected(chat != null && chat.isLiked());
        binding.setClickListener(onClick == null ? null : view -> onClick.invoke());
    }

    public MoreItem setChat(CatalogItemViewModel chat) {
        this.chat = chat;
        return this;
    }

    public MoreItem setOnClick(Function0<Unit> onClick) {
        this.onClick = onClick;
        return this;
    }
}
