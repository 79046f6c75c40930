/*
 * Two-way binds a RadioGroup's checked button to the selected Integer held by the superclass.
 * setSelected stores the id, marks bit 0x1 and requests a rebind, after which executeBindings
 * checks that button. When the user checks a button, the inverse listener reads the checked id and
 * feeds it back through setSelected. invalidateAll marks bit 0x2, the only trigger for installing
 * that listener, so the constructor's call both checks the initial button and installs it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import quadalin.storyreader.R;

public class FilterRadioBinding extends OptionButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids of the three radio buttons map to binding slots 1 to 3; slot 0 is the root
        // RadioGroup, giving the four slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incoming, 1);
        sViewsWithIds.put(R.id.system, 2);
        sViewsWithIds.put(R.id.outgoing, 3);
    }
    // views
    @NonNull
    private final RadioGroup mRadioGroup;
    // listeners
    // Writes the checked radio button id back into the selected variable
    private InverseBindingListener mCheckedChangeListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // The group's current checked id goes to setSelected, which updates the bound value,
            // notifies property 28 and schedules a pass that checks that same button again.
            int callbackArg_0 = mRadioGroup.getCheckedRadioButtonId();

            FilterRadioBinding binding = FilterRadioBinding.this;
            java.lang.Integer dataSelected = binding.selected;
            boolean isNull = binding != null;
            if (isNull) {
                binding.setSelected(callbackArg_0);
            }
        }
    };

    public FilterRadioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FilterRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as this binding registers no observables. The superclass receives the
        // buttons in slot order 1, 3, 2, that is incoming, outgoing, then system.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[1]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            );
        this.mRadioGroup = (RadioGroup) bindings[0];
        this.mRadioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only bit 0x2, which both masks below
                // include, so the next pass sets the checked button and reinstalls the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so every change is reported as
        // needing no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 28 is accepted; other ids return false.
            if (28 == variableId) {
                setSelected((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Integer Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer selected = this.selected;
        int selectedInternal1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null selection into 0 before it is passed to the RadioGroup.
                selectedInternal1 = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.mRadioGroup, selectedInternal1);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only after a full invalidate; a plain selection change (bit
            // 0x1 alone) skips this step. The null argument adds no extra checked-change listener.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mRadioGroup, null, mCheckedChangeListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): InverseBindingListener
    flag mapping end*/
}
