/*
 * Binds a chat message row, made of a FrameLayout root and a TextView, from a message, a mine
 * flag, a click listener and a callback. setVariable routes ids to the setters, and each setter
 * sets a dirty bit and requests a rebind. executeBindings then sets the text from the message and
 * dims and unfocuses the root for the user's own messages. Click handling is enabled only when the
 * message is not mine. The callback is attached once through ClickBinder with a
 * ChatLongClickHandler, which calls back into onCallback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.generated.callback.ChatLongClickHandler;
import kotlin.jvm.functions.Function0;

public class MessageItemBinding2 extends MessageItemBinding implements ChatLongClickHandler.ItemResolver {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @Nullable
    private final Function0 mInvokeCallback;
    /**
     * Bits are 0x1 callback, 0x2 message, 0x4 click listener, 0x8 mine and 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;
    public MessageItemBinding2(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 2, includedLayouts, viewIdMap));
    }
    private MessageItemBinding2(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        super(bindings, root, 0
            , (android.widget.TextView) bindingComponent[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindingComponent[0];
        this.rootFrame.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mInvokeCallback = new ChatLongClickHandler(this, 1);
        invalidateAll();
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
            mDirtyFlags = 0x10L;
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
        // Ids match those that each setter passes to notifyPropertyChanged: 41 callback, 27
        // message, 45 click listener and 63 mine.
        if (41 == variableId) {
            setCallback((Function0<kotlin.Unit>) variable);
        }
        else if (27 == variableId) {
            setMessage((quadalin.lovechat.db.room.entity.ChatMessage) variable);
        }
        else if (45 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (63 == variableId) {
            setMine((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final kotlin.Unit onCallback(int sourceId) {
        // localize variables for thread safety
        boolean callbackJavaLangObjectNull = false;
        Function0<kotlin.Unit> callback = this.callback;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.invoke();
        }
        // Returns null in place of kotlin.Unit, whether or not a callback ran.
        return null;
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
    public void setCallback(@Nullable Function0<kotlin.Unit> Callback) {
        this.callback = Callback;
        synchronized(this) {
            // No view depends on this bit. The invoke callback reads callback when it is called.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setMine(@Nullable java.lang.Boolean Mine) {
        this.mine = Mine;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        quadalin.lovechat.db.room.entity.ChatMessage message = this.message;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Boolean mine = this.mine;
        // The text is read only when the message bit or full refresh is set. A null message gives
        // null text, which is then passed to the TextView.
        java.lang.String messageText = (dirtyFlags & 0x12L) != 0 && message != null ? message.getText() : null;
        boolean notMine;
        float mineAlpha;

        if ((dirtyFlags & 0x1cL) != 0) {
            // A null mine unboxes to false, so the row is treated as someone else's message: full
            // alpha, focusable and clickable.
            boolean androidxDatabindingViewDataBindingSafeUnboxMine = ViewDataBinding.safeUnbox(mine);
            if((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxMine ? 0x40L : 0x20L;
            }
            // Mask 0x1c includes the listener bit, so notMine is also computed when only the
            // listener changes, because setOnClick below needs it.
            notMine = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxMine);
            if ((dirtyFlags & 0x18L) != 0) {
                // Example: mine true gives alpha 0.25 and notMine false, while mine false or null
                // gives 1.0 and true.
                mineAlpha = androidxDatabindingViewDataBindingSafeUnboxMine ? 0.25f : 1.0f;
            } else {
                // This branch is reached when only the listener bit is set. The 0f is never
                // applied, because the alpha step requires 0x18.
                mineAlpha = 0f;
            }
        } else {
            notMine = false;
            mineAlpha = 0f;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if(getBuildSdkInt() >= 11) {
                this.rootFrame.setAlpha(mineAlpha);
            }
            this.rootFrame.setFocusable(notMine);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // This runs on full refresh only. The handler reads this.callback when it fires, so a
            // later callback change needs no rebinding.
            clickbinding.ClickBinder.bind(this.rootFrame, mInvokeCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The listener is always set, but the root is made clickable only when the message is
            // not mine.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootFrame, clickListener, notMine);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, messageText);
        }
    }
}
