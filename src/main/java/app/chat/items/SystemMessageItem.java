/*
 * Row that renders one chat message with the system-message layout.
 */
package app.chat.items;

import android.view.View;

import quadalin.lovechat.db.room.entity.ChatMessage;
import quadalin.storyreader.R;
import app.list.ListItem;
import app.databinding.ChatMessageBinding2;

public class SystemMessageItem extends ListItem<ChatMessageBinding2> {

    protected ChatMessage message;
    protected View.OnClickListener clickListener;

    @Override
    public int getLayoutId() {
        return R.layout.item_message_system;
    }

    @Override
    public void bind(ChatMessageBinding2 binding) {
        // bind copies the message and click listener into the binding whenever it is called, and a
        // null value passes through unchanged.
        binding.setMessage(message);
        binding.setClickListener(clickListener);
    }

    public SystemMessageItem setMessage(ChatMessage message) {
        this.message = message;
        return this;
    }
}
