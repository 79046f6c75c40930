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
 * Binding for the banner layout with no variables. p() has nothing to update and only clears the
 * flags.
 */
public class BannerBindingImpl extends BannerBinding {
    @Nullable
    private static final ViewDataBinding.i_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner_view, 1);
    }

    @NonNull
    private final FrameLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    public BannerBindingImpl(@Nullable androidx.databinding.f_2 bindingComponent, @NonNull View root) {
        // 2 entries: the FrameLayout root at 0 and banner_view at 1.
        this(bindingComponent, root, ViewDataBinding.H(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (BannerView) bindings[1]);
        // Only the root's tag is cleared, since the banner view was found by id.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        Z(root);
        E();
    }

    @Override
    public boolean D() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void E() {
        synchronized (this) {
            // Single dirty bit. D() stays true until p() resets it to 0.
            mDirtyFlags = 0x1L;
        }
        M();
    }

    @Override
    protected boolean I(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean a0(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void p() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
