/*
 * Row that offers a complaint action on a message. Its single field is the callback wired to the
 * binding's click handler.
 */
package app.chat.items;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import quadalin.storyreader.R;
import app.list.ListItem;
import app.databinding.BaseTextBinding;

public class MessageComplainItem extends ListItem<BaseTextBinding> {

    protected Function0<Unit> onComplain;

    @Override
    public int getLayoutId() {
        return R.layout.item_message_complain;
    }

    @Override
    public void bind(BaseTextBinding binding) {
        binding.setOnClick(onComplain);
    }

    /**
     * Stores the callback for the next bind. A null callback reaches the binding as null.
     */
    public MessageComplainItem setOnComplain(Function0<Unit> onComplain) {
        this.onComplain = onComplain;
        return this;
    }
}
