/*
 * Binds a list screen with loading, error and empty states to a SelectAvatarViewModel. Four
 * LiveData values (isEmpty, uiState, isLoading, items) are observed in slots 0 to 3 and mark dirty
 * bits. executeBindings re-reads the dirty ones and sends uiState plus a retry callback to the
 * included alert binding, isLoading to the included progress binding, items to the list, and
 * isEmpty to the visibility of the list and the empty frame. Invalidation, pending-binding checks,
 * the lifecycle owner and execution are all forwarded to the two included bindings.
 */
package app.databinding;

import app.text.TextResource;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import quadalin.storyreader.R;

public class ProgressListContentBinding extends ProgressListBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2, the empty frame, contains two included layouts: flat_alert mapped into slot 3
        // and flat_progress into slot 4. The table size of 6 matches the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[]{"flat_alert", "flat_progress"}, new int[]{3, 4}, new int[]{R.layout.flat_alert, R.layout.flat_progress});
        sViewsWithIds = new SparseIntArray();
        // The title view is found by this id and placed in slot 5.
        sViewsWithIds.put(sg.bigo.ads.R.id.title, 5);
    }
    // views
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final FrameLayout emptyFrame;
    @Nullable
    private final app.databinding.FlagBinding progressInclude;
    // variables
    @Nullable
    private RetryAction retryAction;
    // 1 if dirty
    private long dirtyFlags = -1L;

    public ProgressListContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProgressListContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives slots 0 to 4. Slots 0 to 3 hold the view model's
        // LiveData, and slot 4 is handled as the alert include.
        super(bindingComponent, root, 5
            , (app.databinding.BaseChatBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Marking each include as contained lets it route its rebind requests through this
        // binding.
        setContainedBinding(this.alertInclude);
        this.list.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.emptyFrame = (android.widget.FrameLayout) bindings[2];
        this.emptyFrame.setTag(null);
        this.progressInclude = (app.databinding.FlagBinding) bindings[4];
        setContainedBinding(this.progressInclude);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is set only here and appears in every mask in executeBindings, so a full rebind
            // refreshes all values. The includes are invalidated as well so their own views get
            // rewritten.
            dirtyFlags = 64;
        }
        alertInclude.invalidateAll();
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include counts as pending for this binding, because their
        // views are part of this layout.
        if (alertInclude.hasPendingBindings()) {
            return true;
        }
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to source: 0 is isEmpty, 1 is uiState, 2 is isLoading, 3 is items and 4 is the
        // alert binding. Each handler sets its bit and returns true for fieldId 0, so the base
        // class schedules a rebind.
        switch (localFieldId) {
        case 0 :
            return onProgressChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onResultChanged((androidx.lifecycle.LiveData<quadalin.arch.mvvm.Status<TextResource>>) object, fieldId);
        case 2 :
            return onEmptyChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onListChanged((androidx.lifecycle.LiveData) object, fieldId);
        case 4 :
            return onAlertChanged((app.databinding.BaseChatBinding) object, fieldId);
        }
        return false;
    }
    private boolean onProgressChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 is slot 0 (isEmpty) and sits in mask 0x61, which drives list and
                    // empty-frame visibility.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onResultChanged(androidx.lifecycle.LiveData<quadalin.arch.mvvm.Status<TextResource>> Result, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 is slot 1 (uiState) and sits in mask 0x62, so the new Status is sent
                    // to the alert include.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Empty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x4 is slot 2 (isLoading) and sits in mask 0x64, so the new value is
                    // sent to the progress include.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(androidx.lifecycle.LiveData List, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x8 is slot 3 (items) and sits in mask 0x68, which rebinds the list.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onAlertChanged(app.databinding.BaseChatBinding Alert, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the includes observe their own LiveData under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.alertInclude.setLifecycleOwner(lifecycleOwner);
        this.progressInclude.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 62 is accepted, the same id ModerationPreviewBinding uses for its preview; any
        // other id returns false.
        if (62 == variableId) {
            setViewModel((avatar.SelectAvatarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable avatar.SelectAvatarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 marks a new view model. Every mask from 0x60 upward includes it, so each
            // LiveData is fetched again from the new instance and re-registered.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        RetryAction retryActionBindViewModel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyGetValue = false;
        androidx.lifecycle.LiveData<quadalin.arch.mvvm.Status<TextResource>> viewModelUiState = null;
        quadalin.arch.mvvm.Status<TextResource> viewModelUiStateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyGetValueBoolean0 = false;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelEmptyGetValue = null;
        androidx.lifecycle.LiveData viewModelItems = null;
        RetryAction viewModelLaunchBindViewModel = null;
        java.util.List viewModelItemsGetValue = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        avatar.SelectAvatarViewModel viewModel = this.viewModel;
        // 0x6f combines all four LiveData bits with the new-view-model and full-rebind bits.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::reload
                        retryActionBindViewModel = (retryAction == null) ? (retryAction = new RetryAction()) : retryAction;
                        // bindViewModel returns the action itself, or null when given null.
                        viewModelLaunchBindViewModel = retryActionBindViewModel.bindViewModel(viewModel);
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty()
                        viewModelEmpty = viewModel.isEmpty();
                    }
                    // Registering slot 0 on each pass moves observation to the current isEmpty
                    // LiveData; passing null drops it.
                    updateLiveDataRegistration(0, viewModelEmpty);

                    if (viewModelEmpty != null) {
                        // read viewModel.isEmpty().getValue()
                        viewModelEmptyGetValue = viewModelEmpty.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyGetValue = ViewDataBinding.safeUnbox(viewModelEmptyGetValue);
                    // negation of the above, shown on the empty frame
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyGetValueBoolean0 = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyGetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUiState()
                        viewModelUiState = viewModel.getUiState();
                    }
                    updateLiveDataRegistration(1, viewModelUiState);

                    if (viewModelUiState != null) {
                        // read viewModel.getUiState().getValue()
                        viewModelUiStateGetValue = viewModelUiState.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(2, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.isLoading().getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItems()
                        viewModelItems = viewModel.getItems();
                    }
                    updateLiveDataRegistration(3, viewModelItems);

                    if (viewModelItems != null) {
                        // read viewModel.getItems().getValue()
                        viewModelItemsGetValue = (java.util.List) viewModelItems.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Runs on a new view model or a full rebind, so the retry target always follows the
            // latest setViewModel call.
            this.alertInclude.setOnRetry(viewModelLaunchBindViewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The uiState Status value goes to the alert include as it is, null included.
            this.alertInclude.setChatList(viewModelUiStateGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Null items are passed on when there is no view model or the LiveData holds no value.
            app.list.ListBindingAdaptersKt.bind(this.list, viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Example: when isEmpty holds true, the list gets true and the empty frame gets false.
            // A null value, or no view model, unboxes to false, giving the list false and the
            // empty frame true. The third argument is false in both calls.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.list, androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyGetValue, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.emptyFrame, androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyGetValueBoolean0, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The boxed isLoading value goes to the progress include unchanged, so null stays
            // null.
            this.progressInclude.setFlag(viewModelLoadingGetValue);
        }
        // Runs the includes' pending bindings after their inputs were set above, so they show the
        // values from this pass.
        ViewDataBinding.executeBindingsOn(alertInclude);
        ViewDataBinding.executeBindingsOn(progressInclude);
    }
    // Retry callback bound to the view model's reload
    public static class RetryAction implements Function0<kotlin.Unit> {
        /**
         * The view model to reload, assigned by bindViewModel before the action is handed out.
         */
        private avatar.SelectAvatarViewModel viewModel;
        @Override
        public kotlin.Unit invoke() {
            // Calls reload on whichever view model was bound last.
            viewModel.reload();
            return null;
        }
        public RetryAction bindViewModel(avatar.SelectAvatarViewModel value) {
            this.viewModel = value;
            // Returning null for a null target means the alert receives no callback at all instead
            // of an action with no view model.
            return (value == null) ? null : this;
        }
    }
}
