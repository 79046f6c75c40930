package app.chat.items;

import kotlin.jvm.functions.Function0;

import if_.g0_2;
import quadalin.storyreader.R;
import list.ListItem;
import app.databinding.TextActionBinding;

/**
 * Row carrying one premium action. onPremium is bound as the binding's action and may be null.
 */
public class PremiumMessageItem extends ListItem<TextActionBinding> {

    protected Function0<g0_2> onPremium;

    @Override
    public int getLayoutId() {
        return R.layout.item_message_premium;
    }

    @Override
    public void bind(TextActionBinding binding) {
        binding.setAction(onPremium);
    }

    public PremiumMessageItem setOnPremium(Function0<g0_2> onPremium) {
        this.onPremium = onPremium;
        return this;
    }
}
