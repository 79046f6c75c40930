/*
 * Sets the root FrameLayout's visibility through setVisible from a nullable Boolean flag. setFlag
 * stores the value and marks bit 0x1, and a full refresh marks 0x2. executeBindings passes the
 * unboxed flag to setVisible whenever either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


public class LoadingBindingImpl extends FlagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final android.widget.FrameLayout root;

    private long dirtyFlags = -1L;
    public LoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: the root FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    private LoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
        // Id 16 is the only variable accepted; any other id returns false.
        if (16 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlag(@Nullable java.lang.Boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable values are registered, so there are no field changes to react to; updates
        // come only from setFlag or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot-and-clear under the lock: a setFlag arriving during this pass sets 0x1
            // again and gets its own pass.
            this.dirtyFlags = 0;
        }
        java.lang.Boolean flag = this.flag;
        boolean flagValue = false;

        // safeUnbox turns a null flag into false, so a flag that was never set, or was set to
        // null, passes false to setVisible, the same as an explicit false.
        if ((dirtyFlags & 0x3L) != 0) {
            // read flag
            flagValue = androidx.databinding.ViewDataBinding.safeUnbox(flag);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.databinding.adapters.VisibilityAdapter.setVisible(this.root, flagValue, false);
        }
    }
}
