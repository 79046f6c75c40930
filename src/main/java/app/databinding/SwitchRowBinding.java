/*
 * Binds a row made of a LinearLayout root that contains a tappable LinearLayout, a SwitchCompat
 * and a third LinearLayout. Four variables drive it: loading, visible, enabled and a callback.
 * Each setter records a dirty bit and requests a rebind. executeBindings then sets the switch's
 * checked state from loading and the third layout's visibility from visible, and sets the tappable
 * row's alpha and clickability from enabled. A tap on that row reaches onClick through a
 * ClickHandler and runs the current callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.generated.callback.ClickHandler;
import kotlin.jvm.functions.Function0;

public class SwitchRowBinding extends ReaderControlsBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mListener;
    /**
     * Bits are 0x1 loading, 0x2 visible, 0x4 callback, 0x8 enabled and 0x10 full refresh. The
     * higher bits are set only inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    public SwitchRowBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 4, includedLayouts, viewIdMap));
    }
    private SwitchRowBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // No local fields and no views are passed up, so ReaderControlsBinding receives only the
        // component and the root.
        super(bindings, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindingComponent[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindingComponent[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.SwitchCompat) bindingComponent[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindingComponent[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mListener = new ClickHandler(this, 1);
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
            // 0x10 is part of every mask that executeBindings tests (0x11, 0x12, 0x18), so a full
            // refresh rebinds all three views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids follow the setters' notifyPropertyChanged calls: 10 loading, 18 visible, 45 callback
        // and 16 enabled. Other ids return false.
        if (10 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (45 == variableId) {
            setCallback((Function0<kotlin.Unit>) variable);
        }
        else if (16 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean callbackJavaLangObjectNull = false;
        Function0<kotlin.Unit> callback = this.callback;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            // A null callback makes the tap do nothing.
            callback.invoke();
        }
    }
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable Function0<kotlin.Unit> Callback) {
        this.callback = Callback;
        synchronized(this) {
            // No mask in executeBindings tests the callback bit. Only the click handler reads
            // this.callback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        java.lang.Boolean visible = this.visible;
        java.lang.Boolean enabled = this.enabled;
        // The value is unboxed only when its bit or full refresh is set, and it is applied under
        // the same 0x11 mask, so the false default never reaches the switch.
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = (dirtyFlags & 0x11L) != 0
                ? ViewDataBinding.safeUnbox(loading) : false;
        // Visible follows the same pattern with mask 0x12, and a null value unboxes to false.
        boolean androidxDatabindingViewDataBindingSafeUnboxVisible = (dirtyFlags & 0x12L) != 0
                ? ViewDataBinding.safeUnbox(visible) : false;
        long enabledFlags = dirtyFlags & 0x18L;
        float enabledAlpha;
        boolean clickable;

        if (enabledFlags != 0) {
            // Example: enabled true gives alpha 0.5 and clickable false, while enabled false or
            // null gives alpha 1.0 and clickable true.
            boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
            if (enabledFlags != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxEnabled ? 0x40L : 0x20L;
            }
            // a set flag dims the row and makes it unclickable
            enabledAlpha = androidxDatabindingViewDataBindingSafeUnboxEnabled ? 0.5f : 1.0f;
            clickable = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxEnabled);
        } else {
            // These defaults are never applied, because the row update below tests the same 0x18
            // mask.
            enabledAlpha = 0f;
            clickable = false;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // View.setAlpha exists only from API level 11, hence the guard.
            if(getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(enabledAlpha);
            }
            // The same listener is attached every time. Clickable false blocks taps while the
            // listener stays set.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView1, mListener, clickable);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The switch's checked state mirrors loading, not enabled.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxLoading);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            app.databinding.adapters.VisibilityAdapter.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxVisible, false);
        }
    }
}
