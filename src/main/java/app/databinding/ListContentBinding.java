/*
 * Abstract base that exposes a layout's RecyclerView as list and keeps a protected ChatsViewModel
 * for subclasses to bind. It only stores the view it is given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import quadalin.lovechat.feature.chats.ChatsViewModel;

public abstract class ListContentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    protected ChatsViewModel viewModel;

    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = recyclerView;
    }

}
