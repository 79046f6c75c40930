/*
 * Binds a chat message to a frame layout holding one text view; the selection state controls the
 * container's alpha, focus and clickability. Four setters record the message, the selection, the
 * click listener and the long-click callback, each setting its own dirty bit and requesting a
 * rebind. executeBindings works from those bits: mask 0x12 updates the message text, mask 0x18 the
 * selection effects, and mask 0x1c the click listener with clickability. For long clicks, a
 * ChatLongClickHandler built with this binding as its resolver is attached on full invalidate, and
 * onCallback runs the long-click callback stored at that time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.generated.callback.ChatLongClickHandler;
import kotlin.jvm.functions.Function0;

public class ChatMessageBinding4 extends MessageBindingBase implements ChatLongClickHandler.ItemResolver  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    // listeners
    @Nullable
    private final Function0 clickCallback;
    // status bit flags
    private long mDirtyFlags = -1L;
    
    /**
     * Maps 2 views: the root frame layout at index 0 and the message text view at index 1.
     */
    public ChatMessageBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChatMessageBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ChatLongClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, and every mask tested in executeBindings (0x10, 0x12,
                // 0x18, 0x1c) includes it. One full invalidate therefore rebinds the text, the
                // selection effects, the click listener and the long-click binding.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 63, 45, 27 and 41 map to the four setters. Any other id returns false and leaves the
        // state unchanged.
        boolean variableSet = true;
        if (63 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (45 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setMessage((quadalin.lovechat.db.room.entity.ChatMessage) variable);
        }
        else if (41 == variableId) {
            setOnLongClick((Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // A null value is stored as it is; executeBindings unboxes it to false.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x4 falls only within mask 0x1c, so a new listener reattaches the click listener and
        // clickability without touching the text or alpha.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable quadalin.lovechat.db.room.entity.ChatMessage Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setOnLongClick(@Nullable Function0<kotlin.Unit> OnLongClick) {
        // Bit 0x1 is not tested in executeBindings. onCallback reads this field on each call, so
        // no view needs updating.
        this.longClickCallback = OnLongClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so every step of this pass uses the same values
        // even if a setter runs meanwhile.
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String messageText = null;
        java.lang.Boolean messageValueSelected = this.selected;
        quadalin.lovechat.db.room.entity.ChatMessage message = this.message;
        boolean androidDatabindingAdaptersViewBindingAdaptersSetOnLongClickListenerMessageSelectedBoolean = false;
        boolean messageValueSelectedAlpha = false;
        float messageValueSelected1 = 0;

        // Mask 0x12 means the message changed or a full invalidate happened; a null message leaves
        // the text null.
        if ((dirtyFlags & 0x12L) != 0) {
            if (message != null) {
                // read message.text
                messageText = message.getText();
            }
        }
        // selected is unboxed whenever it or clickListener changes (0x1c), because ViewBindingAdapter.setOnClick needs
        // both values. A null selected unboxes to false.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read safeUnbox(selected)
            androidDatabindingAdaptersViewBindingAdaptersSetOnLongClickListenerMessageSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(messageValueSelected);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidDatabindingAdaptersViewBindingAdaptersSetOnLongClickListenerMessageSelectedBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read !safeUnbox(selected)
            messageValueSelectedAlpha = !androidDatabindingAdaptersViewBindingAdaptersSetOnLongClickListenerMessageSelectedBoolean;


                // read safeUnbox(selected) ? 0.25f : 1.0f
                messageValueSelected1 = androidDatabindingAdaptersViewBindingAdaptersSetOnLongClickListenerMessageSelectedBoolean ? 0.25f : 1.0f;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // The handler object never changes, so bindLongClick runs only on a full invalidate.
            quadalin.lovechat.features.chats.extensions.View_ExtKt.bindLongClick(this.container, clickCallback);
        }
        // Example: selected true gives alpha 0.25 and a non-focusable container. Selected false or
        // null gives alpha 1.0 and a focusable container.
        if ((dirtyFlags & 0x18L) != 0) {
            // View.setAlpha exists only from API level 11, which is why the build SDK is checked
            // first.
            if (getBuildSdkInt() >= 11) {
                this.container.setAlpha(messageValueSelected1);
            }
            this.container.setFocusable(messageValueSelectedAlpha);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The third argument is the clickable state. A selected message still receives the
            // listener but is set not clickable, and an unselected one is clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.container, clickListener, messageValueSelectedAlpha);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, messageText);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit onCallback(int position) {
        // localize variables for thread safety
        // longClickCallback
        Function0<kotlin.Unit> androidDatabindingAdaptersViewBindingAdaptersLambdaLongClickCallback = this.longClickCallback;
        // longClickCallback != null
        if (androidDatabindingAdaptersViewBindingAdaptersLambdaLongClickCallback != null) {
            androidDatabindingAdaptersViewBindingAdaptersLambdaLongClickCallback.invoke();
        }
        // The result is null whether or not a callback ran.
        return null;
    }
    /* flag mapping
        flag 0 (0x1L): onLongClick
        flag 1 (0x2L): message
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): selected
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): selected is false
        flag 6 (0x40L): selected is true
    flag mapping end*/
}
