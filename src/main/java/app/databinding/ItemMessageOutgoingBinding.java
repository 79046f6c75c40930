/*
 * Binds one outgoing chat message row: the ChatMessage text goes into a TextView, and an optional
 * click listener goes onto the FrameLayout root. Each setter stores its variable, sets its own
 * dirty bit and requests a rebind. executeBindings then applies only the parts whose bits are set,
 * while bit 0x4 from invalidateAll covers both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import quadalin.lovechat.db.room.entity.ChatMessage;

public class ItemMessageOutgoingBinding extends ChatMessageBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is in both masks 0x5 and 0x6, so a full invalidation rebinds the listener
                // and the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 and 27 are the ids the setters notify; any other id returns false.
        if (45 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setMessage((ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ItemMessageOutgoingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the FrameLayout root at 0 and the message TextView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMessageOutgoingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setMessage(@Nullable ChatMessage Message) {
            this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 reaches only the text update (mask 0x6), so a new message leaves the click
            // listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
            this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 reaches only the listener update (mask 0x5); passing null removes a listener
            // set earlier.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageText = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        ChatMessage message = mMessage;

        // A null message leaves messageText null, which clears the TextView.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read message.text
                    if (message != null) {
                        messageText = message.getText();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mText, messageText);
        }
    }
}
