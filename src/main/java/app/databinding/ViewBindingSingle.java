/*
 * Concrete binding for a layout whose only view is its root. It accepts a DividerMenuItem through
 * setItem or variable id 24. The item drives no view, so executeBindings only clears the dirty
 * mask. The constructor tags the root and calls invalidateAll to schedule that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewBindingSingle extends ChatItemBinding3 {

    /**
     * Set to 2 by invalidateAll and cleared by executeBindings. setItem leaves it unchanged.
     */
    private long dirtyFlags = -1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View rootView;

    public ViewBindingSingle(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array that holds the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setItem((app.contextmenu.DividerMenuItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable app.contextmenu.DividerMenuItem Item) {
        // Assigns the field without marking anything dirty or requesting a rebind, because no view
        // here reads the item.
        this.item = Item;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the mask makes hasPendingBindings return false. No view is changed.
            dirtyFlags = 0;
        }
    }
    private ViewBindingSingle(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
