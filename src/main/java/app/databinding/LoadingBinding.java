/*
 * Binds a loading flag and an error text to a LinearLayout holding a ProgressBar and a message
 * TextView. setLoading and setErrorState store into the inherited isEnabled and statusItem fields,
 * set bits 0x1 and 0x2 and request a rebind. executeBindings applies the flag to the visibility of
 * both views and the TextResource to the message text. Bit 0x4 is the full rebind set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.TextResource;

public class LoadingBinding extends StatusItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ProgressBar progressView;
    @NonNull
    private final TextView messageView;

    public LoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, and the superclass receives no view references.
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.progressView = (android.widget.ProgressBar) bindings[1];
        this.progressView.setTag(null);
        this.messageView = (android.widget.TextView) bindings[2];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks 0x5 and 0x6, so a full rebind applies both visibility and
                // text.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids 22 and 57 are the only ones accepted; a value of the wrong type throws
        // ClassCastException at the cast.
        if (22 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (57 == variableId) {
            setErrorState((TextResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(@Nullable Boolean Loading) {
        // Stored in the inherited isEnabled field, which executeBindings reads back as loading.
        this.isEnabled = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setErrorState(@Nullable TextResource ErrorState) {
        // Stored in the inherited statusItem field, which executeBindings reads back as
        // errorState.
        this.statusItem = ErrorState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.isEnabled;
        boolean loadingBooleanValue = false;
        TextResource errorState = this.statusItem;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null loading leaves the flag false.
                if (loading != null) {
                    // read boolean_value(loading)
                    loadingBooleanValue = ViewDataBinding.safeUnbox(loading);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The progress bar and the message receive the same flag, so their visibility changes
            // together; the message text is set separately under bit 0x2.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.progressView, loadingBooleanValue, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.messageView, loadingBooleanValue, false);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextResourceAdapter turns the TextResource into the message text, and a null
            // errorState is passed to it unchanged.
            app.databinding.adapters.TextResourceAdapter.setTextResource(this.messageView, errorState);
        }
    }
}
