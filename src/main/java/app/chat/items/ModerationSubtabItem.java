/*
 * Sub-tab row for moderation that holds a title, a visibility flag and a selection callback, all
 * pushed into a toggle binding by bind.
 */
package app.chat.items;

import kotlin.jvm.functions.Function0;

import app.text.TextResource;
import kotlin.Unit;
import quadalin.storyreader.R;
import app.list.ListItem;
import app.databinding.ToggleBindingBase;

public class ModerationSubtabItem extends ListItem<ToggleBindingBase> {

    protected Function0<Unit> onSelect;
    protected TextResource title;
    protected Boolean visible;

    @Override
    public int getLayoutId() {
        return R.layout.item_moderation_subtab;
    }

    @Override
    public void bind(ToggleBindingBase binding) {
        // Binding variables are reused under other names. visible sets enabled, title fills the
        // error text slot, and onSelect becomes the retry action, so rename with the mapping in
        // mind.
        binding.setEnabled(visible);
        binding.setError(title);
        binding.setOnRetry(onSelect);
    }

    public ModerationSubtabItem setVisible(Boolean visible) {
        this.visible = visible;
        return this;
    }

    public ModerationSubtabItem setOnSelect(Function0<Unit> onSelect) {
        this.onSelect = onSelect;
        return this;
    }

    public ModerationSubtabItem setTitle(TextResource title) {
        this.title = title;
        return this;
    }
}
