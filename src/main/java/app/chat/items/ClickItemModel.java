/*
 * Adapts one clickable context-menu entry to a list row: callers chain setItem and setOnSelect,
 * then the list calls bind, which passes the entry as the binding's profile and the callback as
 * its action.
 */
package app.chat.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.list.ListItem;
import app.contextmenu.ClickMenuItem;
import app.databinding.ProfileBaseBinding;
import quadalin.storyreader.R;

/**
 * Row for one ClickMenuItem of a context menu. Setters return this for chaining.
 */
public class ClickItemModel extends ListItem<ProfileBaseBinding> {

    protected ClickMenuItem item;
    /**
     * A Kotlin no-argument function type, so Kotlin lambdas can be passed in directly.
     */
    protected Function0<Unit> onSelect;

    @Override
    public int getLayoutId() {
        return R.layout.item_context_click_menu;
    }

    @Override
    public void bind(ProfileBaseBinding binding) {
        binding.setProfile(item);
        binding.setOnAction(onSelect);
    }

    public ClickItemModel setItem(ClickMenuItem item) {
        this.item = item;
        return this;
    }

    public ClickItemModel setOnSelect(Function0<Unit> onSelect) {
        this.onSelect = onSelect;
        return this;
    }
}
