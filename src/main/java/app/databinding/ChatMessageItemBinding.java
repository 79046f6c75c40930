/*
 * Binds a chat message item: a FrameLayout root holding one TextView, driven by four variables
 * (click action, message, click listener, highlighted). Each setter stores its value, sets a bit
 * in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. A ChatLongClickHandler holding this binding is
 * attached to the root once, on a full rebind, and calls back into onCallback, which runs whatever
 * click action is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import app.databinding.generated.callback.ChatLongClickHandler;
import quadalin.lovechat.db.room.entity.ChatMessage;

public class ChatMessageItemBinding extends MessageBinding implements ChatLongClickHandler.ItemResolver {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @androidx.annotation.NonNull
    private final FrameLayout rootLayout;
    @androidx.annotation.Nullable
    private final Function0 callback;

    // 0x1: clickAction, 0x2: message, 0x4: clickListener, 0x8: highlighted, 0x10: full rebind
    private long dirtyFlags = -1;
    public ChatMessageItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings is told to expect 2 views: bindings[0] is the root FrameLayout and
        // bindings[1] is the TextView handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChatMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        // setRootTag stores this binding on the root view, after the layout tags on the bound
        // views have been cleared.
        setRootTag(root);
        // Listeners
        this.callback = new ChatLongClickHandler(this, 1);
        // This replaces the all-ones starting value with just the full-rebind bit 0x10. Every
        // update mask in executeBindings includes 0x10, so the first pass sets every view.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids other than the four handled ones return false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
         if (41 == variableId) {
            setClickAction((Function0) variable);
        }
        else if (27 == variableId) {
            setMessage((ChatMessage) variable);
        }
        else if (45 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (63 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mapField is ignored because only one callback, id 1, exists. The action is read at click
     * time, so a later setClickAction applies without a rebind, and a null action makes the click
     * do nothing.
     */
    @Override
    public final kotlin.Unit onCallback(int mapField) {
        // runs the click action; its result is not passed on
        Function0<kotlin.Unit> clickAction = this.mClickAction;
        if (clickAction != null) {
            clickAction.invoke();
        }
        return null;
    }
    /**
     * Each setter keeps the same order: store the field, OR its bit under the lock, notify the
     * property id, then request a rebind. This way the bit is set before any rebind reads it.
     */
    @Override
    public void setMessage(@androidx.annotation.Nullable ChatMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setClickAction(@androidx.annotation.Nullable Function0<kotlin.Unit> ClickAction) {
        this.mClickAction = ClickAction;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(@androidx.annotation.Nullable Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs while views are
        // being updated therefore sets a fresh bit and gets its own later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessage message = this.mMessage;
        View.OnClickListener clickListener = this.mClickListener;
        Boolean highlighted = this.mHighlighted;
        // highlighted, unboxed
        boolean HighlightedJavaLangBooleanFalse = false;
        java.lang.String messageText = null;
        // (highlighted) ? (0.25f) : (1.0f)
        float highlightedFloat250Float1 = 0.0f;
        // !highlighted
        boolean HighlightedJavaLangBooleanFalse_1 = false;

        // 0x12 means the message (0x2) or a full rebind (0x10) changed. A null message leaves
        // messageText null, so the TextView is given null text.
        if ((dirtyFlags & 0x12L) != 0) {
            if (message != null) {
                // read message.text
                messageText = message.getText();
            }
        }
        // 0x1c covers the listener, highlighted and full rebind, because the listener block also
        // needs the clickable flag derived from highlighted. safeUnbox turns a null highlighted
        // into false.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read highlighted
            HighlightedJavaLangBooleanFalse = ViewDataBinding.safeUnbox(highlighted);
            if ((dirtyFlags & 0x18L) != 0) {
                if(HighlightedJavaLangBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read !highlighted
            HighlightedJavaLangBooleanFalse_1 = ViewDataBinding.safeUnbox(!HighlightedJavaLangBooleanFalse);
            if ((dirtyFlags & 0x18L) != 0) {
                // Example: when highlighted is true, alpha is 0.25 and the root is neither
                // focusable nor clickable. When it is false or null, alpha is 1.0 and the root is
                // focusable and clickable.
                highlightedFloat250Float1 = ((HighlightedJavaLangBooleanFalse) ? (0.25f) : (1.0f));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(highlightedFloat250Float1);
            }
            this.rootLayout.setFocusable(HighlightedJavaLangBooleanFalse_1);
        }
        // Only the full-rebind bit is tested, because the callback never changes after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            clickbinding.ClickBinder.bind(this.rootLayout, (callback));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The listener is always set, but clickable is !highlighted, so a highlighted item
            // keeps its listener while being marked not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, clickListener, HighlightedJavaLangBooleanFalse_1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, messageText);
        }
    }
}
