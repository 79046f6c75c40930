/*
 * Abstract binding for a progress layout that keeps its message TextView and ProgressBar; the
 * constructor forwards the root and slot count to ViewDataBinding and stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageView;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * messageView comes before progressBar, so subclasses pass them in that order.
     */
    protected ProgressBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              TextView messageView,
                              ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.messageView = messageView;
        this.progressBar = progressBar;
    }
}
