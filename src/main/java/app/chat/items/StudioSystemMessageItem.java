/*
 * Row for a system message in the studio layout. It carries the message, an action callback, a
 * highlight flag and a click listener.
 */
package app.chat.items;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import app.list.ListItem;
import app.databinding.MessageBinding;
import quadalin.lovechat.db.room.entity.ChatMessage;
import quadalin.storyreader.R;

public class StudioSystemMessageItem extends ListItem<MessageBinding> {

    protected ChatMessage message;
    protected Function0<Unit> action;
    protected Boolean flag;
    protected View.OnClickListener clickListener;

    @Override
    public int getLayoutId() {
        return R.layout.item_studio_message_system;
    }

    @Override
    public void bind(MessageBinding binding) {
        // Two click hooks are bound: action as a Kotlin function for the click action, and
        // clickListener as a View listener. flag drives the highlighted state.
        binding.setClickAction(action);
        binding.setMessage(message);
        binding.setClickListener(clickListener);
        binding.setHighlighted(flag);
    }

    public StudioSystemMessageItem setMessage(ChatMessage message) {
        this.message = message;
        return this;
    }

    public StudioSystemMessageItem setAction(Function0<Unit> action) {
        this.action = action;
        return this;
    }

    /**
     * This is a boxed Boolean, so it stays null if never set, and bind passes that null on.
     */
    public StudioSystemMessageItem setFlag(Boolean flag) {
        this.flag = flag;
        return this;
    }
}
