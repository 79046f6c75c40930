/*
 * Finds the publish menu's nine views in one pass over the inflated layout and hands them to the
 * base class. Each view id maps to a slot in the bindings array, with slot 0 holding the root
 * LinearLayout, and the private constructor casts the slots to their types in the base
 * constructor's order. With no variables or observed fields, a binding pass only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import quadalin.storyreader.R;

public class PublishMenuBindingImpl extends PublishMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array mapBindings returns; for example R.id.menuDelete maps to
        // slot 8, which the private constructor casts to Button and passes as deleteButton.
        sViewsWithIds.put(R.id.publish_block, 1);
        sViewsWithIds.put(R.id.nameStatus, 2);
        sViewsWithIds.put(R.id.helpStatus, 3);
        sViewsWithIds.put(R.id.buttonPublish, 4);
        sViewsWithIds.put(R.id.menuEdit, 5);
        sViewsWithIds.put(R.id.menuRead, 6);
        sViewsWithIds.put(R.id.menuShare, 7);
        sViewsWithIds.put(R.id.menuDelete, 8);
    }

    @NonNull
    private final LinearLayout mBoundView0;

    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll sets it to
     * 1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public PublishMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine is the array size: the root in slot 0 plus the eight ids mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private PublishMenuBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[4],
                (TextView) bindings[3],
                (Button) bindings[8],
                (Button) bindings[5],
                (Button) bindings[6],
                (Button) bindings[7],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[1]
        );
        mBoundView0 = (LinearLayout) bindings[0];
        mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
