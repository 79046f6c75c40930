/*
 * Binds a single TextResource, the rating, into valueText inside a FrameLayout root, using
 * TextResourceAdapter. setRating stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings consumes the bits and rewrites the text when either the rating bit or the
 * full-refresh bit 0x2 is set.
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


import app.text.TextResource;

public class SectionBinding extends RatingItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no id-only views. mapBindings fills 2 slots: the root at 0 and valueText at 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mRootView;
    /**
     * Bits: 0x1 is the rating and 0x2 a full refresh. The field is -1 until the constructor's
     * invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public SectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView)bindings[1]);
        this.mRootView = (FrameLayout)bindings[0];
        this.mRootView.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 57 is the rating variable. Any other id returns false.
        if (57 == variableId) {
            setRating((TextResource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRating(@Nullable TextResource rating) {
        this.mRating = rating;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 57 are notified before the rebind is requested.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextResource ratingValue = null;
        TextResource rating = mRating;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null rating passes null to the adapter.
            ratingValue = rating;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.databinding.adapters.TextResourceAdapter.setTextResource(this.valueText, ratingValue);
        }
    }
}
