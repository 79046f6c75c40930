/*
 * Premium-message row whose only data is the callback bound to the binding's action.
 */
package app.chat.items;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import quadalin.storyreader.R;
import app.list.ListItem;
import app.databinding.TextActionBinding;

public class PremiumMessageItem extends ListItem<TextActionBinding> {

    protected Function0<Unit> onPremium;

    @Override
    public int getLayoutId() {
        return R.layout.item_message_premium;
    }

    @Override
    public void bind(TextActionBinding binding) {
        binding.setAction(onPremium);
    }

    /**
     * Returns this for chaining. The callback reaches the binding only when bind passes it on.
     */
    public PremiumMessageItem setOnPremium(Function0<Unit> onPremium) {
        this.onPremium = onPremium;
        return this;
    }
}
