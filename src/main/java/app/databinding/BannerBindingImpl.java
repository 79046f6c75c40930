/*
 * Concrete banner binding: mapBindings() walks the inflated root once and places the root
 * FrameLayout at index 0 and the view with R.id.banner_view at index 1. The private constructor
 * hands those views to BannerBinding. Construction ends in invalidateAll(), so a rebind is
 * requested at once even though nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appodeal.ads.BannerView;

import quadalin.storyreader.R;

/**
 * Binding for the banner layout with no variables. executeBindings() has nothing to update and only clears the
 * flags.
 */
public class BannerBindingImpl extends BannerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 1 must match the cast of bindings[1] in the private constructor; index 0 is
        // reserved for the root.
        sViewsWithIds.put(R.id.banner_view, 1);
    }

    @NonNull
    private final FrameLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    public BannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array for the root plus the banner view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (BannerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag once mapBindings() has finished using it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single dirty bit. hasPendingBindings() stays true until executeBindings() resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
