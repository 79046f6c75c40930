/*
 * Adapts one image-and-text context-menu entry to a list row: the chained setters store the entry
 * and its callback, and bind hands them to the binding as its user and its action.
 */
package app.chat.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.list.ListItem;
import app.contextmenu.ImageTextMenuItem;
import app.databinding.UserAvatarBinding;
import quadalin.storyreader.R;

/**
 * Row for one ImageTextMenuItem of a context menu. Setters return this for chaining.
 */
public class ImageTextItemModel extends ListItem<UserAvatarBinding> {

    protected ImageTextMenuItem item;
    protected Function0<Unit> onSelect;

    @Override
    public int getLayoutId() {
        return R.layout.item_context_image_text_menu;
    }

    @Override
    public void bind(UserAvatarBinding binding) {
        binding.setUser(item);
        binding.setOnAction(onSelect);
    }

    public ImageTextItemModel setItem(ImageTextMenuItem item) {
        this.item = item;
        return this;
    }

    /**
     * Fields are read only in bind, so a callback set after binding shows once the row binds
     * again.
     */
    public ImageTextItemModel setOnSelect(Function0<Unit> onSelect) {
        this.onSelect = onSelect;
        return this;
    }
}
