/*
 * Binds a layout made of a linear container that holds finish and save buttons, which are located
 * by id and passed to BaseButtonsBinding. No variables or expressions are bound. The dirty mask
 * therefore only records whether executeBindings has run since the last invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import quadalin.storyreader.R;

public class FinishSaveBinding extends BaseButtonsBinding 

{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The ids map the two buttons to slots 1 and 2 of the three-slot array from mapBindings;
        // slot 0 is the root container.
        viewsWithIds.put(R.id.finish_button, 1);
        viewsWithIds.put(R.id.save_button, 2);
    }

    @NonNull
    private final LinearLayout container;

    private long dirtyFlags = -1;

    public FinishSaveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the mask to 1 makes hasPendingBindings report true until executeBindings
            // clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so running the bindings only clears the mask.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


    // Instantiate Constructor
    private FinishSaveBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatButton) bindings[1]
                ,(androidx.appcompat.widget.AppCompatButton) bindings[2]
        );

        container = (LinearLayout)bindings[0];
        container.setTag(null);
        // After the container's tag is cleared, setRootTag tags the root view with this binding.
        setRootTag(root);
        invalidateAll();
    }
}
