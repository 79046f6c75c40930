/*
 * Binds a ChatMessage and a click listener to a FrameLayout row that holds one TextView. Each
 * setter stores its value in the inherited field, sets its own bit in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and writes only the
 * views whose bits are set. Bit 0x1 is the listener, 0x2 the message, and 0x4 marks a full
 * refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


public class ChatMessageBindingImpl extends ChatMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;

    @NonNull
    private final android.widget.FrameLayout root;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x4
     * before any binding runs.
     */
    private long dirtyFlags = -1L;
    public ChatMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the root: slot 0 is the FrameLayout root and
        // slot 1 is the TextView handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    private ChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 45 and 27 are not handled here and return false, with nothing stored.
        if (45 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setChatMessage((quadalin.lovechat.db.room.entity.ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatMessage(@Nullable quadalin.lovechat.db.room.entity.ChatMessage ChatMessage) {

        this.chatMessage = ChatMessage;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {

        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the bits inside the lock means a setter that runs while
            // views are being written sets a fresh bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringValueChatMessageGetText = null;
        quadalin.lovechat.db.room.entity.ChatMessage chatMessage = this.chatMessage;
        android.view.View.OnClickListener clickListener = this.clickListener;


        // Mask 0x6 is true after setChatMessage or a full refresh; a null message leaves the text
        // null, and that null is still passed to the TextView.
        if ((dirtyFlags & 0x6L) != 0) {



                if (chatMessage != null) {
                    // read chatMessage.text
                    stringValueChatMessageGetText = chatMessage.getText();
                }
        }
        // Mask 0x5: only a listener change or a full refresh re-attaches the listener, so setting
        // a message alone (0x2) leaves it untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, stringValueChatMessageGetText);
        }
    }
}
