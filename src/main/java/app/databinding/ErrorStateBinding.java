/*
 * Wraps an error screen layout with a message text, a progress bar and a share button, holding
 * references to them but binding no data. The three views have no binding tags, so SPARSE_INCLUDES
 * maps their ids to array slots; executeBindings only clears the pending bits, which keeps
 * hasPendingBindings accurate after each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import quadalin.storyreader.R;

public class ErrorStateBinding extends ButtonProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;

    static {
        SPARSE_INCLUDES = new SparseIntArray();
        SPARSE_INCLUDES.put(R.id.errorMessageView, 1);
        SPARSE_INCLUDES.put(R.id.progressView, 2);
        SPARSE_INCLUDES.put(R.id.buttonShare, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // Pending bits: 0x1 full rebind.
    private long mDirtyFlags;

    public ErrorStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_INCLUDES));
    }

    private ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are reordered to match the parent constructor: the button from slot 3,
        // the message from slot 1 and the progress bar from slot 2.
        super(bindingComponent, root, 0, (Button)bindings[3], (TextView)bindings[1], (ProgressBar)bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
           this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
           // Bit 0x1 is the only flag, so any invalidation leads to one pass that just clears it.
           this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
           if(this.mDirtyFlags != 0) {
              return true;
           }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled, although nothing is stored.
        return true;
    }
}
