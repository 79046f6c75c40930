/*
 * Base binding for a screen made of one RecyclerView, exposed as list, with a MoreViewModel slot
 * that a subclass fills and binds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quadalin.lovechat.feature.more.MoreViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    /**
     * Null until a subclass sets it.
     */
    protected MoreViewModel viewModel;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = recyclerView;
    }
}
