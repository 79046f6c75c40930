/*
 * Binds a nullable Boolean to the visibility of the root FrameLayout and a Function0 callback to a
 * button's click. setFlag stores into mNote and setCallback into mAction, and each sets its dirty
 * bit and requests a rebind. executeBindings takes the pending bits and updates only the affected
 * views. There are no observable fields, so rebinding comes only from the setters or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import app.databinding.generated.callback.ClickHandler;
import sg.bigo.ads.R;

public class DescriptionBinding extends DialogTextBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R here is sg.bigo.ads.R, so title comes from that class, while description is qualified
        // with quadalin.storyreader.R.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(quadalin.storyreader.R.id.description, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @Nullable
    private final View.OnClickListener mCallback1;

    public DescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root FrameLayout, 1 the button, 2 the title view and 3 the
        // description view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // textPrimary receives slot 3 (the description view) and textSecondary receives slot 2
        // (the title view). The count of 0 means there are no observable fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Id 1 is the only callback id, which is why onClick does not inspect sourceId.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of both masks in executeBindings (0x5 and 0x4), so it forces every view
            // update.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 12 and 50 are the same ones the setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (12 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else if (50 == variableId) {
            setCallback((Function0<kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlag(@Nullable Boolean Flag) {
        this.mNote = Flag;
        synchronized(this) {
            // 0x1 is checked by the 0x5 mask, so a new flag re-applies the root's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable Function0<kotlin.Unit> Callback) {
        this.mAction = Callback;
        synchronized(this) {
            // No mask in executeBindings tests 0x2, so a new callback changes no view. onClick
            // reads mAction when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean note = this.mNote;
        boolean androidxDatabindingViewDataBindingSafeUnboxNote = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null flag unboxes to false.
            androidxDatabindingViewDataBindingSafeUnboxNote = ViewDataBinding.safeUnbox(note);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            app.databinding.adapters.VisibilityAdapter.setVisible(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxNote, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on full invalidation; it forwards to whatever mAction
            // holds at click time.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        Function0<kotlin.Unit> action = this.mAction;

        // With no callback set, a click does nothing.
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * All-ones until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): note
        flag 1 (0x2L): action
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
