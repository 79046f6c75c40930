/*
 * Abstract binding for a layout with one text view. It carries a chat message and a click
 * listener, which subclasses receive through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatMessageBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textView;

    protected quadalin.lovechat.db.room.entity.ChatMessage message;
    protected android.view.View.OnClickListener clickListener;

    /**
     * Stores the single text view after the base constructor gets the binding component, root and
     * observed-field count.
     */
    protected ChatMessageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setMessage(@Nullable quadalin.lovechat.db.room.entity.ChatMessage Message);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

}
