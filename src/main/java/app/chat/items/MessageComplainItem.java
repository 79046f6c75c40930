package app.chat.items;

import kotlin.jvm.functions.Function0;

import if_.g0_2;
import quadalin.storyreader.R;
import list.ListItem;
import app.databinding.BaseTextBinding;

/**
 * Row offering a complaint action. Its only binding is onComplain as the click handler.
 */
public class MessageComplainItem extends ListItem<BaseTextBinding> {

    protected Function0<g0_2> onComplain;

    @Override
    public int getLayoutId() {
        return R.layout.item_message_complain;
    }

    @Override
    public void bind(BaseTextBinding binding) {
        binding.setOnClick(onComplain);
    }

    public MessageComplainItem setOnComplain(Function0<g0_2> onComplain) {
        this.onComplain = onComplain;
        return this;
    }
}
