/*
 * Binds a layout whose only view is a FrameLayout root and that declares no variables. The
 * constructor maps that one view and invalidates. executeBindings has nothing to push, so it only
 * clears the pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameContainerBinding extends SimpleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public FrameContainerBinding(@Nullable  DataBindingComponent wc, @NonNull View view) {
        this(wc, view, ViewDataBinding.mapBindings(wc, view, 1, sIncludes, sViewsWithIds));
    }

    @NonNull
    private final FrameLayout mRoot;
    /**
     * Holds the pending bit set by invalidateAll, and hasPendingBindings reports it until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    private FrameContainerBinding(DataBindingComponent wc, View view, Object[] bindings) {
        super(wc, view, 0
        );
        mRoot = (FrameLayout) bindings[0];
        mRoot.setTag( null );
        setRootTag( view);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables are declared, and this returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No views depend on data, so the pass only resets the flags, and hasPendingBindings then
        // reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
