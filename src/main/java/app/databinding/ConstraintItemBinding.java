/*
 * Binds two TextResource variables to a ConstraintLayout with two TextViews: startValue goes to
 * titleView and endValue goes to subtitleView, both through TextResourceAdapter.setTextResource.
 * The setters set a dirtyFlags bit and request a rebind. executeBindings clears the bits and
 * rewrites only the TextView whose value changed, or both on a full rebind. No observable fields
 * are registered, so changes only arrive through the setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.TextResource;

public class ConstraintItemBinding extends RangeBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    // 0x1: startValue, 0x2: endValue, 0x4: full rebind
    private long dirtyFlags = -1;
    public ConstraintItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three views are mapped: the root in bindings[0], the title in bindings[1] and the
        // subtitle in bindings[2].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConstraintItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // This sets only the full-rebind bit 0x4, which both masks in executeBindings include, so
        // the first pass fills both TextViews.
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 58 and 61 are handled; any other id returns false and changes nothing.
        if (58 == variableId) {
            setStartValue((TextResource) variable);
        }
        else if (61 == variableId) {
            setEndValue((TextResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting a value marks bit 0x1, notifies observers of id 58 and requests a rebind; the
     * TextView is updated later, in executeBindings.
     */
    @Override
    public void setStartValue(@androidx.annotation.Nullable TextResource StartValue) {
        this.startValue = StartValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setEndValue(@androidx.annotation.Nullable TextResource EndValue) {
        this.endValue = EndValue;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * This always returns false, because the superclass is given 0 observable fields for this
     * layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter that runs during the pass schedule a
        // new one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextResource startValue = this.startValue;
        TextResource endValue = this.endValue;

        // 0x5 means startValue (0x1) or a full rebind (0x4). Example: after only setEndValue the
        // flags are 0x2. Since 0x2 & 0x5 is 0, the title is left alone, while 0x2 & 0x6 is
        // non-zero and updates the subtitle.
        if ((dirtyFlags & 0x5L) != 0) {
            app.databinding.adapters.TextResourceAdapter.setTextResource(this.titleView, startValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.databinding.adapters.TextResourceAdapter.setTextResource(this.subtitleView, endValue);
        }
    }
}
