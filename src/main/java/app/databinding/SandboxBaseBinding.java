/*
 * Declares the views of a sandbox screen binding: an included alert binding, two RecyclerViews and
 * a container frame, all fixed at construction. It also holds the SandboxViewModel that a subclass
 * stores.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quadalin.lovechat.feature.sandbox.SandboxViewModel;

public abstract class SandboxBaseBinding extends ViewDataBinding {
    @NonNull
    public final BaseChatBinding mFlatAlert;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RecyclerView subTabs;
    @NonNull
    public final FrameLayout mContainer;
    protected SandboxViewModel mSandbox;

    protected SandboxBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseChatBinding flatAlert, RecyclerView recycler, RecyclerView secondRecycler,
        FrameLayout container) {
        // The first RecyclerView argument becomes list and the second becomes subTabs, so argument
        // order decides which view shows which data.
        super(_bindingComponent, _root, _localFieldCount);
        this.mFlatAlert = flatAlert;
        this.list = recycler;
        this.subTabs = secondRecycler;
        this.mContainer = container;
    }
}
