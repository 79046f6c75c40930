/*
 * Shows one header menu item as a line of text in a frame: the item's enabled state decides
 * whether the frame is visible, its text resource fills the text view and its bold flag picks the
 * typeface. setItem stores the item, marks it pending and requests a rebind; executeBindings
 * applies all three adapters together whenever the item or a full rebind is pending.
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

import adapters.TypefaceAdapter;
import app.text.TextResource;
import app.contextmenu.HeaderMenuItem;

public class ChatStatusBinding extends TextContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;

    static {
        SPARSE_INCLUDES = null;
    }

    @NonNull
    private final FrameLayout rootLayout;
    // Pending bits: 0x1 item, 0x2 full rebind.
    private long mDirtyFlags;

    public ChatStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_INCLUDES));
    }

    private ChatStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[1]);
        // The -1 start value is overwritten at once by invalidateAll, which leaves only the
        // full-rebind bit, so the first pass runs every adapter.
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
        synchronized(this) {
           dirtyFlags = this.mDirtyFlags;
           this.mDirtyFlags = 0;
        }

        boolean isEnabledF = false;
        TextResource textResourceF = null;
        boolean isBoldF = false;
        HeaderMenuItem item = this.item;
        // Mask 3 covers the item bit and the full-rebind bit; either one leads to the same three
        // view updates.
        long dirtyFlag3 = dirtyFlags & 3L;
        // With a null item the defaults stand: the frame is hidden because enabled is false, the
        // text resource is null and the typeface is not bold.
        if(dirtyFlag3 != 0 && item != null) {
           isEnabledF = item.isEnabled();
           isBoldF = item.getBold();
           textResourceF = item.getText();
        }

        if(dirtyFlag3 != 0) {
           app.databinding.adapters.VisibilityAdapter.setVisible(this.rootLayout, isEnabledF, false);
           app.databinding.adapters.TextResourceAdapter.setTextResource(this.textView, textResourceF);
           TypefaceAdapter.applyTypeface(this.textView, isBoldF);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
           this.mDirtyFlags = 2;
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
        // No observable fields are registered, since the local field count is 0, so there is never
        // a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only id 24 is accepted; any other id returns false and leaves the binding untouched.
        if(24 == variableId) {
           this.setItem((HeaderMenuItem)variable);
        } else {
           handled = false;
        }

        return handled;
    }

    @Override
    public void setItem(@Nullable HeaderMenuItem item) {
        this.item = item;
        synchronized(this) {
           this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }
}
