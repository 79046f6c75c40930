/*
 * Binds a view model to a screen made of a recycler list, an included alert layout used as a
 * header, and an included progress layout. executeBindings reads four LiveData sources from the
 * view model (the empty flag, the message status, the item list and the loading flag). It
 * registers each source under local field ids 0 to 3, so later changes arrive through
 * onFieldChange and set the matching dirty bit. Replacing the view model sets bit 0x20, which is
 * part of every data mask, so all four sources are read and registered again. The two included
 * bindings share this binding's lifecycle owner, invalidation and pending-state checks, and are
 * executed after it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;
import quadalin.lovechat.feature.subscribers.SubscribersViewModel;
import quadalin.storyreader.R;
import quadalin.arch.mvvm.Status;
import app.text.TextResource;

public class SubscribersBinding extends SubscribersBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five bindings in total. The view at index 2 contains the flat_alert and flat_progress
        // layouts, whose bindings land at indexes 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"flat_alert", "flat_progress"},
            new int[] {3, 4},
            new int[] {R.layout.flat_alert,
                R.layout.flat_progress});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout alertContainer;
    @NonNull
    private final android.widget.FrameLayout progressContainer;
    // included layout variables
    @Nullable
    private final app.databinding.FlagBinding progressBinding;
    // listeners
    private SubscriberProvider subscriberProvider;
    // status bit flags
    private long mDirtyFlags = -1L;
    
    public SubscribersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SubscribersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local field ids, matching cases 0 to 4 in onFieldChange. Index 3
        // becomes headerView and index 1 becomes the list.
        super(bindingComponent, root, 5
            , (app.databinding.BaseChatBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Registers the included header binding as a child of this one; the same is done for
        // progressBinding below.
        setContainedBinding(this.headerView);
        this.list.setTag(null);
        this.alertContainer = (android.widget.FrameLayout) bindings[0];
        this.alertContainer.setTag(null);
        this.progressContainer = (android.widget.FrameLayout) bindings[2];
        this.progressContainer.setTag(null);
        this.progressBinding = (app.databinding.FlagBinding) bindings[4];
        setContainedBinding(this.progressBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated as well, so a full refresh also reaches the alert
        // and progress layouts.
        headerView.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, even when this binding's
        // own bits are clear.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is accepted, and it sets the view model; any other id returns false.
        if (62 == variableId) {
            setSubscriber((SubscribersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubscriber(@Nullable SubscribersViewModel Subscriber) {
        this.viewModel = Subscriber;
        synchronized(this) {
            // Bit 0x20 belongs to each of the masks 0x60, 0x61, 0x62, 0x64 and 0x68. A new view
            // model therefore rereads and re-registers every LiveData and rebuilds the retry
            // callback.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 are the LiveData registrations made in executeBindings, and id 4 is the
        // included binding. Each handler reacts only to fieldId 0 and sets bit 0x1, 0x2, 0x4, 0x8
        // or 0x10 respectively.
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeResultState((androidx.lifecycle.LiveData<Status<TextResource>>) object, fieldId);
            case 2 :
                return onChangeSubscriberList((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeProgressBinding((app.databinding.BaseChatBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> Empty, int fieldId) {
        // Bit 0x1 appears only in mask 0x61, so only the list and progress-container visibility
        // are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultState(androidx.lifecycle.LiveData<Status<TextResource>> ResultState, int fieldId) {
        // Bit 0x2 leads to mask 0x62, which rereads the message status for the header.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscriberList(androidx.lifecycle.LiveData SubscriberList, int fieldId) {
        // Bit 0x4 leads to mask 0x64, which rebinds the list items.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        // Bit 0x8 leads to mask 0x68, which updates the progress flag.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBinding(app.databinding.BaseChatBinding ProgressBinding, int fieldId) {
        // Bit 0x10 lies outside every mask tested in executeBindings, so it only marks the binding
        // as pending.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included bindings observe their own LiveData under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change reported during this pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty = null;
        boolean viewModelEmptyValToShow = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        app.databinding.SubscribersBinding.SubscriberProvider subscriberProviderWrap = null;
        boolean viewModelEmptyValInvViewModelEmptyZero = false;
        androidx.lifecycle.LiveData<Status<TextResource>> viewModelVisibleHeaderViewResultState = null;
        Status<TextResource> viewModelResultStateValue = null;
        java.lang.Boolean viewModelLoadingValToShow = null;
        androidx.lifecycle.LiveData viewModelItems = null;
        java.util.List viewModelVisibleListViewValToShow = null;
        java.lang.Boolean viewModelIsEmptyGet = null;
        SubscribersViewModel viewModel = this.viewModel;

        // 0x6f covers every bit except 0x10. The inner blocks each check their own mask, so only
        // the sources that changed are read again.
        if ((dirtyFlags & 0x6fL) != 0) {
            if((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                // Replaces whatever observation is held under id 0; with a null LiveData, the
                // previous observation is removed.
                updateLiveDataRegistration(0, viewModelIsEmpty);

                // Example: isEmpty holding true gives true for the list flag and false for the
                // progress-container flag. A null LiveData or a null value gives false and true.
                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty.getValue()
                    viewModelIsEmptyGet = viewModelIsEmpty.getValue();
                }

                // read ViewModel.isEmpty.getValue()
                viewModelEmptyValToShow = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGet);
                // read !ViewModel.isEmpty.getValue()
                viewModelEmptyValInvViewModelEmptyZero = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelEmptyValToShow);
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(viewModel != null) {
                    // One SubscriberProvider is created lazily and reused across passes; wrap
                    // points it at the current view model.
                    if (subscriberProvider == null) {
                        subscriberProvider = new app.databinding.SubscribersBinding.SubscriberProvider();
                    }
                    // This is reached only with a non-null view model, so wrap returns the
                    // provider itself. With a null view model, subscriberProviderWrap stays null
                    // and the header gets no retry callback.
                    subscriberProviderWrap = subscriberProvider.wrap(viewModel);
                }
            }
            if((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getMessages()
                        viewModelVisibleHeaderViewResultState = viewModel.getMessages();
                    }
                updateLiveDataRegistration(1, viewModelVisibleHeaderViewResultState);

                    if (viewModelVisibleHeaderViewResultState != null) {
                        // read ViewModel.getMessages().getValue()
                        viewModelResultStateValue = viewModelVisibleHeaderViewResultState.getValue();
                    }
            }
            // A null items LiveData gives a null list to the list binding below.
            if((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getItems()
                        viewModelItems = viewModel.getItems();
                    }
                updateLiveDataRegistration(2, viewModelItems);

                    // read ViewModel.getItems().getValue()
                    viewModelVisibleListViewValToShow = (viewModelItems != null) ? (java.util.List) viewModelItems.getValue() : null;
            }
            if((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                updateLiveDataRegistration(3, viewModelIsLoading);

                    if (viewModelIsLoading != null) {
                        // read ViewModel.isLoading().getValue()
                        viewModelLoadingValToShow = viewModelIsLoading.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The header's retry callback changes only when the view model is replaced or on a
            // full invalidate.
            this.headerView.setOnRetry(subscriberProviderWrap);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.headerView.setChatList(viewModelResultStateValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            app.list.ListBindingAdaptersKt.bind(this.list, viewModelVisibleListViewValToShow);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            app.databinding.adapters.VisibilityAdapter.setVisible(this.list, viewModelEmptyValToShow, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.progressContainer, viewModelEmptyValInvViewModelEmptyZero, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // A null loading value is passed on as null, not unboxed.
            this.progressBinding.setFlag(viewModelLoadingValToShow);
        }
        // The included bindings are executed after the values above are set on them, so they
        // render this pass's data in the same frame.
        executeBindingsOn(headerView);
        executeBindingsOn(progressBinding);
    }
    // Listener Stub Implementations
    public static class SubscriberProvider
        implements Function0<kotlin.Unit> {
        private SubscribersViewModel subscriber;
        @Override
        public kotlin.Unit invoke() {
            // Relies on wrap having received a non-null view model; the provider is handed out
            // only in that case.
            subscriber.reload();return null;
        }

        public SubscriberProvider wrap(SubscribersViewModel value) {
            this.subscriber = value;
            // Returning null for a null value lets the caller pass no callback while the same
            // instance is kept for reuse.
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): resultState
        flag 2 (0x4L): subscriberList
        flag 3 (0x8L): loading
        flag 4 (0x10L): headerView
        flag 5 (0x20L): subscriber
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
