package app.chat.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.list.ListItem;
import app.databinding.ProfileItemBinding;
import catalog.CatalogItemViewModel;
import quadalin.storyreader.R;

/**
 * Numbered row of a catalog chat; a tap runs onClick. Setters return this for chaining.
 */
public class CatalogChatItem extends ListItem<ProfileItemBinding> {

    protected String number;
    protected CatalogItemViewModel chat;
    protected Function0<Unit> onClick;

    @Override
    public int getLayoutId() {
        return R.layout.item_catalog_chat;
    }

    @Override
    public void bind(ProfileItemBinding binding) {
        binding.setName(number);
        binding.setUser(chat);
        binding.setClickListener(onClick == null ? null : view -> onClick.invoke());
    }

    public CatalogChatItem setNumber(String number) {
        this.number = number;
        return this;
    }

    public CatalogChatItem setChat(CatalogItemViewModel chat) {
        this.chat = chat;
        return this;
    }

    public CatalogChatItem setOnClick(Function0<Unit> onClick) {
        this.onClick = onClick;
        return this;
    }
}
