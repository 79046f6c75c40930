/*
 * Row that renders one chat message with the incoming-message layout.
 */
package app.chat.items;

import android.view.View;

import quadalin.lovechat.db.room.entity.ChatMessage;
import quadalin.storyreader.R;
import app.list.ListItem;
import app.databinding.ChatMessageBinding;

public class IncomingMessageItem extends ListItem<ChatMessageBinding> {

    protected ChatMessage message;
    protected View.OnClickListener clickListener;

    @Override
    public int getLayoutId() {
        return R.layout.item_message_incoming;
    }

    @Override
    public void bind(ChatMessageBinding binding) {
        // bind copies the stored message and click listener into the binding on every call, so the
        // binding reflects the fields as they are at bind time.
        binding.setChatMessage(message);
        binding.setClickListener(clickListener);
    }

    public IncomingMessageItem setMessage(ChatMessage message) {
        this.message = message;
        return this;
    }
}
