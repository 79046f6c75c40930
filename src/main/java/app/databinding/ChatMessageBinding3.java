/*
 * Binds one chat message to a frame holding a text view: the message text fills the text view and
 * a click listener goes on the frame. Setters store the value in a field of the parent binding,
 * set a pending bit and request a rebind; executeBindings then updates only the views whose inputs
 * changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import quadalin.lovechat.db.room.entity.ChatMessage;

public class ChatMessageBinding3 extends ChatMessageBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES = null;

    @NonNull
    private final FrameLayout rootLayout;
    // Pending bits: 0x1 listener, 0x2 message, 0x4 full rebind.
    private long mDirtyFlags;

    public ChatMessageBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the two tagged views, the frame at index 0 and the text at index 1,
        // and returns them in an array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_INCLUDES));
    }

    private ChatMessageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Pending bits are read and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
           dirtyFlags = this.mDirtyFlags;
           this.mDirtyFlags = 0;
        }

        String textF = null;
        android.view.View.OnClickListener listener = this.clickListener;
        // Mask 5 is the listener bit plus the full-rebind bit, so the listener is reapplied after
        // invalidateAll as well as after setClickListener; mask 6 pairs the message bit with the
        // full-rebind bit in the same way.
        long dirtyFlag4 = dirtyFlags & 5L;

        ChatMessage message = this.message;
        long dirtyFlag5 = dirtyFlags & 6L;
        // A null message leaves textF null, which is still passed to the adapter, so the text view
        // is cleared rather than keeping the previous text.
        if(dirtyFlag5 != 0 && message != null) {
           textF = message.getText();
        }

        if(dirtyFlag4 != 0) {
           this.rootLayout.setOnClickListener(listener);
        }

        if(dirtyFlag5 != 0) {
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textF);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
           this.mDirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
           if(this.mDirtyFlags != 0) {
              return true;
           }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only ids 45 and 27 are handled; any other id returns false and changes nothing.
        if(45 == variableId) {
           this.setClickListener((android.view.View.OnClickListener)variable);
        } else if(27 == variableId) {
           this.setMessage((ChatMessage)variable);
        } else {
           handled = false;
        }

        return handled;
    }

    @Override
    public void setMessage(@Nullable ChatMessage message) {
        this.message = message;
        synchronized(this) {
           this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized(this) {
           this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(45);
        super.requestRebind();
    }
}
