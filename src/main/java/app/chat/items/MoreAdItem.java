/*
 * Ad row for the "more" area, driven by three Boolean flags and a close callback that bind copies
 * into a reader-controls binding.
 */
package app.chat.items;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import quadalin.storyreader.R;
import app.list.ListItem;
import app.databinding.ReaderControlsBinding;

public class MoreAdItem extends ListItem<ReaderControlsBinding> {

    protected Boolean isLarge;
    protected Boolean isVisible;
    protected Boolean isCompact;
    protected Function0<Unit> onClose;

    @Override
    public int getLayoutId() {
        return R.layout.item_more_ad;
    }

    @Override
    public void bind(ReaderControlsBinding binding) {
        // Flags map to binding variables by position, not by name. isLarge sets enabled, isVisible
        // sets loading and isCompact sets visible, so setVisible here does not reach the binding's
        // visible variable; onClose becomes the callback.
        binding.setEnabled(isLarge);
        binding.setLoading(isVisible);
        binding.setVisible(isCompact);
        binding.setCallback(onClose);
    }

    public MoreAdItem setVisible(Boolean isVisible) {
        this.isVisible = isVisible;
        return this;
    }

    public MoreAdItem setLarge(Boolean isLarge) {
        this.isLarge = isLarge;
        return this;
    }

    public MoreAdItem setCompact(Boolean isCompact) {
        this.isCompact = isCompact;
        return this;
    }

    public MoreAdItem setOnClose(Function0<Unit> onClose) {
        this.onClose = onClose;
        return this;
    }
}
