/*
 * Abstract binding for reader controls with no views of its own. It declares loading, enabled,
 * visible and callback variables and leaves their setters to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public abstract class ReaderControlsBinding extends ViewDataBinding {
    /**
     * These are boxed Booleans, so each of the three flags can also be null.
     */
    protected Boolean loading;
    protected Boolean enabled;
    protected Boolean visible;
    protected Function0<kotlin.Unit> callback;


    protected ReaderControlsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLoading(@Nullable Boolean Loading);

    public abstract void setEnabled(@Nullable Boolean Enabled);

    public abstract void setVisible(@Nullable Boolean Visible);

    public abstract void setCallback(@Nullable Function0<kotlin.Unit> Callback);
}
