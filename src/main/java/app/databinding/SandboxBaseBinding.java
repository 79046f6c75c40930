package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quadalin.lovechat.feature.sandbox.SandboxViewModel;

/**
 * Holds the views of the sandbox layout: alert include, two recyclers and a container. mSandbox
 * has no setter in this class, so the concrete binding assigns it.
 */
public abstract class SandboxBaseBinding extends ViewDataBinding {
    @NonNull
    public final BaseChatBinding mFlatAlert;
    @NonNull
    public final RecyclerView mRecycler;
    @NonNull
    public final RecyclerView mSecondRecycler;
    @NonNull
    public final FrameLayout mContainer;
    protected SandboxViewModel mSandbox;

    protected SandboxBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseChatBinding flatAlert, RecyclerView recycler, RecyclerView secondRecycler,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFlatAlert = flatAlert;
        this.mRecycler = recycler;
        this.mSecondRecycler = secondRecycler;
        this.mContainer = container;
    }
}
