package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.TextResource;
import rating.Options;

/**
 * Binds a row with two text views held by BaseSubjectBinding: a TextResource item is shown in
 * titleView and a plain String title in valueView. setItem and setTitle store their values, set
 * bits 4 and 1 of a shared mask and request a rebind, and invalidateAll sets bit 8.
 * executeBindings copies and clears the mask, then updates each view only when its own bit or the
 * full-rebind bit is set.
 */
public class TitleBinding extends BaseSubjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    public TitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Three slots are filled: the root at 0, titleView at 1 and valueView at 2, none of them
        // located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (android.widget.TextView)bindings[1], (android.widget.TextView)bindings[2]);
        dirtyFlags = -1L;
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        titleView.setTag(null);
        valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Bit 8 falls inside both masks 0xc and 0x9, so a full rebind refreshes both text
            // views.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Ids 61 and 57 match the ids setTitle and setItem pass to notifyPropertyChanged; unknown
        // ids return false.
        if(61 == variableId)
        {
            setTitle((String) variable);
        } else
        if(59 == variableId)
        {
            setStatus((Options) variable);
        } else
        if(57 == variableId)
        {
            setItem((TextResource) variable);
        } else
        {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable TextResource item) {
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable Options status) {
        // The value is only stored: no dirty bit is set, no change is reported, and
        // executeBindings does not read it, so no view changes.
        this.mStatus = status;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // field declare
        String title = mTitle;
        long dirtyFlagsAndx9 = dirtyFlags & 0x9L;

        TextResource item = mItem;

        long dirtyFlagsAndxC = dirtyFlags & 0xcL;

        // For example, after setItem alone the flags are 0x4, so 0x4 & 0xc = 0x4 updates titleView
        // while 0x4 & 0x9 = 0 leaves valueView unchanged.
        if( (dirtyFlagsAndxC != 0L) ) {
            app.databinding.adapters.TextResourceAdapter.setTextResource(titleView, item);
        }

        if( (dirtyFlagsAndx9 != 0L) ) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(valueView, title);
        }
    }

}
