/*
 * Binds a DraftListViewModel to a frame holding a RecyclerView and a TextView. The view model's
 * items LiveData feeds the list, and its loading LiveData sets the visibility flags of both views.
 * setViewModel marks bit 0x4, and executeBindings then re-reads both LiveData objects and
 * registers observers on them. Later value changes arrive through onFieldChange, which marks bit
 * 0x1 for items or 0x2 for loading and triggers another pass. Bit 0x8 is the full rebind requested
 * by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.draft.DraftListViewModel;

public class LiveListBinding extends ListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final TextView textView;

    public LiveListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiveListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 holds the items LiveData and slot 1 holds loading.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.list.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both masks 0xd and 0xe, so a full rebind refreshes both the
                // list contents and the visibility.
                mDirtyFlags = 0x8L;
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
        // 62 is the only id this layout accepts; any other id returns false.
        if (62 == variableId) {
            setViewModel((DraftListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DraftListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both inner masks, so a new view model causes both LiveData objects to
            // be re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((LiveData) object, fieldId);
            case 1 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(LiveData ViewModelItems, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Only in that case is the items bit set
        // and true returned, which asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        List viewModelItems = null;
        LiveData viewModelItemsLiveData = null;
        java.lang.Boolean viewModelLoadingGetValue1 = null;
        LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        DraftListViewModel viewModel = this.viewModel;
        boolean viewModelLoadingBooleanValue = false;

        // 0xf covers every bit, so this block runs on any pending change; the two inner masks then
        // limit the work to what actually changed.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItemsLiveData = viewModel.getChatItems();
                    }
                    // Registration runs even when the LiveData is null, which drops the observer
                    // left on a previous view model's items. Updates are only delivered once the
                    // binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelItemsLiveData);

                    if (viewModelItemsLiveData != null) {
                        // read viewModel.items.getValue()
                        viewModelItems = (List<?>) viewModelItemsLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoadingLiveData = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(1, viewModelLoadingLiveData);

                    if (viewModelLoadingLiveData != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue1 = viewModelLoadingLiveData.getValue();
                    }
                    // read boolean_value(viewModel.loading.getValue())
                    viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingGetValue1);
                    // read !boolean_value(viewModel.loading.getValue())
                    viewModelLoadingBooleanValue = ViewDataBinding.safeUnbox(!viewModelLoading);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            app.list.ListBindingAdaptersKt.bind(this.list, viewModelItems);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            app.databinding.adapters.VisibilityAdapter.setVisible(this.list, viewModelLoadingBooleanValue, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.textView, viewModelLoading, false);
        }
    }
}
