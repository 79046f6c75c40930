/*
 * Abstract view binding base that holds a button and a RecyclerView passed in by a subclass, plus
 * a ListViewModel field for subclasses to fill; both views are final and set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.published.ui.ListViewModel;

public abstract class ButtonListBinding extends ViewDataBinding 

{
    protected ListViewModel viewModel;

    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView list;

    protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.button = button;
        this.list = recyclerView;
        
    }
}
