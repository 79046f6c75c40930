/*
 * Binds a moderation screen to a ModerationViewModel: a root coordinator holding two RecyclerViews
 * (list and subTabs), a container frame and two included layouts, flat_alert (used as toolbar) and
 * flat_progress. Setting the view model, or a change in one of six observed LiveData values, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the
 * lock and re-reads and re-registers only the LiveData whose own bit, the view-model bit or the
 * invalidate bit is set. It then pushes the values into the views and runs both includes last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import quadalin.arch.mvvm.Status;
import quadalin.lovechat.feature.moderation.ModerationViewModel;
import app.text.TextResource;

public class ModerationBinding2 extends ModerationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; its flat_alert and flat_progress includes go to slots 4 and 5, so
        // the size 6 covers slots 0 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"flat_alert", "flat_progress"}
            , new int[] {4, 5}
            , new int[] {quadalin.storyreader.R.layout.flat_alert, quadalin.storyreader.R.layout.flat_progress});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mContainer;
    @NonNull
    private final CoordinatorLayout mCoordinator;
    /**
     * The progress include is held here; its pending state, invalidation and lifecycle owner are
     * forwarded alongside toolbar's.
     */
    @Nullable
    private final FlagBinding mProgressBinding;

    public ModerationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 root coordinator, 1 list, 2 subTabs, 3 container frame, 4
        // alert binding, 5 progress binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModerationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots, 0 to 6, are reserved to match onFieldChange; the superclass
        // receives the included alert binding and both RecyclerViews.
        super(bindingComponent, root, 7
            , (BaseChatBinding) bindings[4]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        setContainedBinding(toolbar);
        // Tags are cleared once mapBindings has used them to find these views.
        this.list.setTag(null);
        this.mCoordinator = (CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        this.mProgressBinding = (FlagBinding) bindings[5];
        setContainedBinding(mProgressBinding);
        this.mContainer = (FrameLayout) bindings[3];
        this.mContainer.setTag(null);
        this.subTabs.setTag(null);
        setRootTag(root);
        // invalidateAll here makes the first pass bind every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock, then both includes outside it; a pending change in
        // either makes the whole binding pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mProgressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 replaces any earlier bits and is part of every mask tested in
                // executeBindings, so the next pass performs all seven view updates.
                mDirtyFlags = 0x100L;
        }
        // Both includes are invalidated too, so their next run refreshes fully as well.
        toolbar.invalidateAll();
        mProgressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot n sets dirty bit 1 << n, matching the registration slots in executeBindings:
        // 0 loading, 1 events, 2 chat items, 3 empty, 4 tab items, 5 container visibility. Slot 6
        // sets 0x40, which no mask there includes, so a change in it only leads to the includes
        // being run.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((LiveData) object, fieldId);
            case 1 :
                return onChangeResultState((LiveData) object, fieldId);
            case 2 :
                return onChangeContentsData((LiveData) object, fieldId);
            case 3 :
                return onChangeVisibility((LiveData) object, fieldId);
            case 4 :
                return onChangeItems((LiveData) object, fieldId);
            case 5 :
                return onChangeFlagState((LiveData) object, fieldId);
            case 6 :
                return onChangeAlertBinding((BaseChatBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(LiveData<Boolean> viewModelEnabled, int fieldId) {
        // Only field id 0 marks the bit; any other id returns false and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultState(LiveData<Status<TextResource>> viewModelResultState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentsData(LiveData viewModelContentsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(LiveData<Boolean> viewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(LiveData viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagState(LiveData<Boolean> progressBindingFlagState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertBinding(BaseChatBinding alertBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is handed to both includes so they observe with it too.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.mProgressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 62 is the only one accepted; any other id makes setVariable return
            // false.
            if (62 == variableId) {
                setModeration((ModerationViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModeration(@Nullable ModerationViewModel Moderation) {
        // The view model is stored before bit 0x80 is set, so the scheduled pass reads the new
        // one; that bit is in every mask, so all six LiveData are fetched and registered again
        // from it.
        this.viewModel = Moderation;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step; a change arriving mid-pass sets new
        // bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModerationViewModel viewModel = this.viewModel;
        boolean viewModelGetLoadingLiveDataGetValue;
        Status viewModelGetEventsGetValue;
        Boolean viewModelGetEmptyLiveDataGetValue;
        List viewModelGetTabItemsGetValue;
        boolean viewModelGetContainerVisibleGetValue;
        ModerationRefresher viewModelAndOnActionValueNull;
        List viewModelGetChatItemsGetValue;

        // 0x1bf covers every bit except 0x40, the toolbar bit; with only that bit set nothing is
        // read and none of the view setters below run.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // The retry callback depends only on the view model (0x80) or a full invalidate
            // (0x100). One ModerationRefresher is created on first need and then re-pointed at
            // each new view model, while a missing view model leaves the callback null.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                ModerationRefresher refresher = mModerationRefresher;
                if (refresher == null) {
                    refresher = new ModerationRefresher();
                    mModerationRefresher = refresher;
                }
                viewModelAndOnActionValueNull = refresher.withModeration(viewModel);
            } else {
                viewModelAndOnActionValueNull = null;
            }
            // Each block below uses mask 0x180 plus its own bit; it fetches the LiveData,
            // re-registers it in the slot whose bit it tests and reads its value. Example:
            // getEvents changing fires slot 1 and bit 0x2, which matches only mask 0x182, so only
            // the events value is re-read and only toolbar's chat list state is updated.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Boolean> viewModelGetLoadingLiveData;
                if (viewModel != null) {
                    viewModelGetLoadingLiveData = viewModel.getLoadingLiveData();
                } else {
                    viewModelGetLoadingLiveData = null;
                }
                updateLiveDataRegistration(0, viewModelGetLoadingLiveData);
                // A missing LiveData or a null value unboxes to false for the list's visibility.
                viewModelGetLoadingLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelGetLoadingLiveData != null ? viewModelGetLoadingLiveData.getValue() : null);
            } else {
                viewModelGetLoadingLiveDataGetValue = false;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Status<TextResource>> viewModelGetEvents;
                if (viewModel != null) {
                    viewModelGetEvents = viewModel.getEvents();
                } else {
                    viewModelGetEvents = null;
                }
                updateLiveDataRegistration(1, viewModelGetEvents);
                if (viewModelGetEvents != null) {
                    viewModelGetEventsGetValue = viewModelGetEvents.getValue();
                } else {
                    viewModelGetEventsGetValue = null;
                }
            } else {
                viewModelGetEventsGetValue = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData viewModelGetChatItems;
                if (viewModel != null) {
                    viewModelGetChatItems = viewModel.getChatItems();
                } else {
                    viewModelGetChatItems = null;
                }
                updateLiveDataRegistration(2, viewModelGetChatItems);
                if (viewModelGetChatItems != null) {
                    viewModelGetChatItemsGetValue = (List) viewModelGetChatItems.getValue();
                } else {
                    viewModelGetChatItemsGetValue = null;
                }
            } else {
                viewModelGetChatItemsGetValue = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<Boolean> viewModelGetEmptyLiveData;
                if (viewModel != null) {
                    viewModelGetEmptyLiveData = viewModel.getEmptyLiveData();
                } else {
                    viewModelGetEmptyLiveData = null;
                }
                updateLiveDataRegistration(3, viewModelGetEmptyLiveData);
                // The empty value stays boxed, so null reaches the progress binding's setFlag as
                // null rather than false.
                if (viewModelGetEmptyLiveData != null) {
                    viewModelGetEmptyLiveDataGetValue = viewModelGetEmptyLiveData.getValue();
                } else {
                    viewModelGetEmptyLiveDataGetValue = null;
                }
            } else {
                viewModelGetEmptyLiveDataGetValue = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData viewModelGetTabItems;
                if (viewModel != null) {
                    viewModelGetTabItems = viewModel.getTabItems();
                } else {
                    viewModelGetTabItems = null;
                }
                updateLiveDataRegistration(4, viewModelGetTabItems);
                if (viewModelGetTabItems != null) {
                    viewModelGetTabItemsGetValue = (List) viewModelGetTabItems.getValue();
                } else {
                    viewModelGetTabItemsGetValue = null;
                }
            } else {
                viewModelGetTabItemsGetValue = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Boolean> viewModelGetContainerVisible;
                if (viewModel != null) {
                    viewModelGetContainerVisible = viewModel.getContainerVisible();
                } else {
                    viewModelGetContainerVisible = null;
                }
                updateLiveDataRegistration(5, viewModelGetContainerVisible);
                // Container visibility is unboxed the same way, with null becoming false.
                viewModelGetContainerVisibleGetValue = ViewDataBinding.safeUnbox(viewModelGetContainerVisible != null ? viewModelGetContainerVisible.getValue() : null);
            } else {
                viewModelGetContainerVisibleGetValue = false;
            }
        } else {
            viewModelGetContainerVisibleGetValue = false;
            viewModelGetChatItemsGetValue = null;
            viewModelGetLoadingLiveDataGetValue = false;
            viewModelGetTabItemsGetValue = null;
            viewModelGetEventsGetValue = null;
            viewModelAndOnActionValueNull = null;
            viewModelGetEmptyLiveDataGetValue = null;
        }
        // Each setter runs only when its mask matches, so the null or false defaults given above
        // to untouched values never reach the views.
        if ((dirtyFlags & 0x180L) != 0) {
            this.toolbar.setOnRetry(viewModelAndOnActionValueNull);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.toolbar.setChatList(viewModelGetEventsGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Chat items go to list and tab items go to subTabs, each passed as it is and possibly
            // null.
            app.list.ListBindingAdaptersKt.bind(this.list, viewModelGetChatItemsGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The list's visibility follows the loading LiveData, while the progress binding's
            // flag follows the empty LiveData.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.list, viewModelGetLoadingLiveDataGetValue, false);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.mProgressBinding.setFlag(viewModelGetEmptyLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            app.databinding.adapters.VisibilityAdapter.setVisible(this.mContainer, viewModelGetContainerVisibleGetValue, false);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            app.list.ListBindingAdaptersKt.bind(this.subTabs, viewModelGetTabItemsGetValue);
        }

        // Running the includes last applies the retry callback and state just set on toolbar, and
        // the new flag on the progress binding, within this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.mProgressBinding);
    }

    /**
     * Retry callback for toolbar: invoke calls reload on the view model it was last given, and
     * withModeration returns null for a null view model so no callback is bound.
     */
    public static class ModerationRefresher implements Function0<kotlin.Unit> {
        private ModerationViewModel value;
        @Override
        public kotlin.Unit invoke() {
            this.value.reload();
            return null;
        }
        public ModerationRefresher withModeration(ModerationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoadingLiveData()
        flag 1 (0x2L): viewModel.getEvents()
        flag 2 (0x4L): viewModel.getChatItems()
        flag 3 (0x8L): viewModel.getEmptyLiveData()
        flag 4 (0x10L): viewModel.getTabItems()
        flag 5 (0x20L): viewModel.getContainerVisible()
        flag 6 (0x40L): toolbar
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
    private ModerationBinding2.ModerationRefresher mModerationRefresher;
}
