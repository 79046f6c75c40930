/*
 * Declares a chat message item binding: one TextView fixed at construction, plus the message and
 * click listener fields that subclasses fill through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import quadalin.lovechat.db.room.entity.ChatMessage;

public abstract class ChatMessageBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView mText;
    protected ChatMessage mMessage;
    /**
     * Both fields stay null until the matching setter is called.
     */
    protected View.OnClickListener mOnClickListener;

    protected ChatMessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mText = text;
    }
    public abstract void setMessage(@Nullable ChatMessage message);
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
