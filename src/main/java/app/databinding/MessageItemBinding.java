/*
 * Abstract binding for a single message row with one TextView. It declares message, mine, callback
 * and click listener variables whose setters are abstract, so storing and applying them is left to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import quadalin.lovechat.db.room.entity.ChatMessage;

public abstract class MessageItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    // options
    protected ChatMessage message;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    protected Boolean mine;
    protected Function0<kotlin.Unit> callback;
    protected android.view.View.OnClickListener clickListener;

    protected MessageItemBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setMessage(@Nullable ChatMessage message);

    public abstract void setMine(@Nullable Boolean mine);

    public abstract void setCallback(@Nullable Function0<kotlin.Unit> callback);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
