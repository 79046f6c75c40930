/*
 * Base for the starter screen binding: it exposes the included alert binding, list, button and
 * toolbar as final fields set once by the subclass constructor, which also forwards the binding
 * component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quadalin.lovechat.feature.starter.LanguageStarterViewModel;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final BaseChatBinding mFlatAlert;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button button;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Read by the subclass's binding pass and click handler; null until setViewModel runs.
     */
    protected LanguageStarterViewModel mViewModel;

    protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseChatBinding mFlatAlert, RecyclerView recyclerView, Button button,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFlatAlert = mFlatAlert;
        this.recyclerView = recyclerView;
        this.button = button;
        this.toolbar = toolbar;
    }
}
