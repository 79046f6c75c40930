/*
 * Binds a layout made of a root FrameLayout and a RecyclerView found by its list id, and hands the
 * RecyclerView to the ListBinding constructor. It declares no variables and observes nothing, so a
 * binding pass only clears the pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import quadalin.storyreader.R;

public class ListBinding2 extends ListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The list is looked up by resource id and placed at index 1 of the two-slot array from
        // mapBindings. Index 0 holds the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings reports work until the first executeBindings sets it to
     * 0.
     */
    private long dirtyFlags = -1;

    public ListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // A single bit is enough because there are no variables to track separately.
            dirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push to views; clearing the flag is the only thing that turns
            // hasPendingBindings false.
            dirtyFlags = 0;
        }
    }
}
