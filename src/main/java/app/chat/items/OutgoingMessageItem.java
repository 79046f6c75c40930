/*
 * Row that renders one chat message with the outgoing-message layout and its own base binding
 * type.
 */
package app.chat.items;

import android.view.View;

import quadalin.lovechat.db.room.entity.ChatMessage;
import quadalin.storyreader.R;
import app.list.ListItem;
import app.databinding.ChatMessageBaseBinding;

public class OutgoingMessageItem extends ListItem<ChatMessageBaseBinding> {

    protected ChatMessage message;
    protected View.OnClickListener clickListener;

    @Override
    public int getLayoutId() {
        return R.layout.item_message_outgoing;
    }

    @Override
    public void bind(ChatMessageBaseBinding binding) {
        // The message and click listener are copied into the binding on each bind call, and null
        // values pass through unchanged.
        binding.setMessage(message);
        binding.setOnClickListener(clickListener);
    }

    public OutgoingMessageItem setMessage(ChatMessage message) {
        this.message = message;
        return this;
    }
}
