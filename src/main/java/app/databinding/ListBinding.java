/*
 * Exposes the single RecyclerView of a list layout. The class declares no binding variables, so
 * the base ViewDataBinding handles everything else.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected ListBinding(Object bindingComponent, View root, int localFieldCount,
                          RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
