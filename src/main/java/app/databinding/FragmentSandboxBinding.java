/*
 * Binds a SandboxViewModel to a fragment layout made of two RecyclerViews, a FrameLayout container
 * and two included layouts, flat_alert and flat_progress. setSandbox stores the view model and
 * sets a dirty bit. executeBindings then registers five of the model's LiveData values under local
 * field ids 0 to 4. A change to any of them comes back through onFieldChange, which sets that
 * value's bit in mDirtyFlags and asks for a rebind. The next executeBindings takes and clears the
 * bits, reads only the marked values, pushes them into the lists, the visibility of views and the
 * included bindings, and finally flushes those included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import quadalin.arch.mvvm.Status;
import app.text.TextResource;
import quadalin.lovechat.feature.sandbox.SandboxViewModel;

public class FragmentSandboxBinding extends SandboxBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six view slots; the root (index 0) includes flat_alert into slot 4 and flat_progress
        // into slot 5, which is why the constructor casts bindings[4] and bindings[5] to included
        // binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"flat_alert", "flat_progress"},
                new int[]{4, 5}, new int[]{quadalin.storyreader.R.layout.flat_alert, quadalin.storyreader.R.layout.flat_progress});
        // No view is looked up by id alone; every bound view is found through the tags that
        // mapBindings reads.
        sViewsWithIds = null;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked outside the lock, so a change pending only inside
        // flat_alert or flat_progress still reports true.
        if (mFlatAlert.hasPendingBindings()) {
            return true;
        }
        if (mIncludedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is the full-invalidation bit, and every mask tested in executeBindings
                // (0xdf, 0xc0 and 0xc1 to 0xd0) contains it, so the next pass rereads and rebinds
                // everything.
                mDirtyFlags = 0x80L;
        }
        // Included bindings are invalidated as well so their views are fully redrawn in the same
        // pass.
        mFlatAlert.invalidateAll();
        mIncludedBinding.invalidateAll();
        requestRebind();
    }
    /**
     * Handles local field 5 with the included BaseChatBinding; only field id 0 marks bit 0x20, any
     * other id returns false so no rebind is requested.
     */
    private boolean onChangeItemSelection(BaseChatBinding BaseChatBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local field 2, the slot registered with sandbox.getChatItems(); bit 0x4 makes the
     * next pass rebind list.
     */
    private boolean onChangeLoadingState(LiveData ld, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local field 1, registered with sandbox.getMessageEvent(); bit 0x2 makes the next
     * pass push a new value into the alert's setChatList.
     */
    private boolean onChangeMessageList(LiveData<Status<TextResource>> ld, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local field 3, registered with sandbox.getLoading(); bit 0x8 makes the next pass
     * call the progress binding's setFlag.
     */
    private boolean onChangeEmptyState(LiveData<Boolean> ld, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local field 0, registered with sandbox.getEmpty(); bit 0x1 makes the next pass
     * recompute the visibility of list and mContainer.
     */
    private boolean onChangeRefreshing(LiveData<Boolean> ld, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local field 4, registered with sandbox.getTabItems(); bit 0x10 makes the next pass
     * rebind subTabs.
     */
    private boolean onChangeErrorState(LiveData ld, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshing((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeMessageList((LiveData<Status<TextResource>>) object, fieldId);
            case 2 :
                return onChangeLoadingState((LiveData) object, fieldId);
            case 3 :
                return onChangeEmptyState((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeErrorState((LiveData) object, fieldId);
            case 5 :
                return onChangeItemSelection((BaseChatBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registrations observe through the lifecycle owner, so the same owner is handed
        // to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        mFlatAlert.setLifecycleOwner(lifecycleOwner);
        mIncludedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the same id setSandbox notifies; any other id returns false so the caller knows
        // this layout has no such variable.
        if (62 == variableId) {
            setSandbox((SandboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public FragmentSandboxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills six slots using the tags and
        // sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSandboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields, matching ids 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6
            , (BaseChatBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Registering the included binding routes its rebind requests through this binding.
        setContainedBinding(this.mFlatAlert);
        // Tags used by mapBindings are cleared once each view has been captured in a field.
        this.list.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mIncludedBinding = (FlagBinding) bindings[5];
        setContainedBinding(this.mIncludedBinding);
        this.subTabs.setTag(null);
        this.mContainer.setTag(null);
        setRootTag(root);
        // Starts from full invalidation so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Supplies the retry action for the alert layout: invoke calls reload() on whichever view
     * model was last bound.
     */
    public static class SandboxRefresher implements Function0<kotlin.Unit>  {
        private SandboxViewModel sandbox;

        public SandboxRefresher bind (SandboxViewModel value) {
            this.sandbox = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnRetry.
            if (value==null) return null;
             else return this; }

        @Override
        public kotlin.Unit invoke() {
            this.sandbox.reload();
            return null;
        }
    }

        @Nullable
    private final FlagBinding mIncludedBinding;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * All ones only until the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * One refresher per binding, created on first use and rebound to the current view model on
     * each pass.
     */
    private SandboxRefresher sandboxRefresher;
    public void setSandbox(@Nullable SandboxViewModel Sandbox) {
            this.mSandbox = Sandbox;
        synchronized(this) {
            // Bit 0x40 is in every read mask, so a new view model makes the next pass reread and
            // re-register all five LiveData values and rebuild the retry action.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean boolean_ = false;
        Status<TextResource> objectMessageListF = null;
        java.lang.Boolean objectEmptyStateF = null;
        java.lang.Boolean objectRefreshingF = null;
        List objectItemSelectionF = null;
        List objectErrorStateF = null;
        // mSandbox is read once so the whole pass works with one view model even if setSandbox
        // runs concurrently.
        SandboxViewModel sandbox = mSandbox;
        SandboxRefresher sandboxContext = null;

        // 0xdf is the union of the read masks below; a pass with none of those bits skips all
        // reads.
        if ((dirtyFlags & 0x00dfL) != 0) {


            if ((dirtyFlags & 0x00c0L) != 0) {

                    if(sandbox != null) {
                        // read sandbox.reload
                        if (sandboxRefresher == null) {sandboxRefresher = new SandboxRefresher();}
                        // With a null view model the bind call is skipped and sandboxContext stays
                        // null, so the retry action is cleared.
                        sandboxContext = sandboxRefresher.bind(sandbox);
                    }
            }

            if ((dirtyFlags & 0x00c1L) != 0) {

                    // read sandbox.empty (true once the lists have data)
                    {
                        LiveData<Boolean> objectLoadingF = null;
                        // Registering at slot 0 replaces any LiveData observed there before, so
                        // switching view models drops the old observer; a null LiveData
                        // unregisters the slot.
                        objectLoadingF = ((sandbox != null) ? sandbox.getEmpty() : null);

                            // read (sandbox.empty).getValue()
                            updateLiveDataRegistration(0, objectLoadingF);


                        objectRefreshingF = ((objectLoadingF != null) ? objectLoadingF.getValue() : null);


                        // safeUnbox turns a missing model or an unset value into false.
                        boolean_ = ViewDataBinding.safeUnbox(objectRefreshingF);
                    }
            }

            if ((dirtyFlags & 0x00c2L) != 0) {


                    // read sandbox.messageEvent
                    {
                        LiveData<Status<TextResource>> objectMessageListF1 = null;
                        objectMessageListF1 = ((sandbox != null) ? sandbox.getMessageEvent() : null);

                            // read (sandbox.messageEvent).getValue()
                            updateLiveDataRegistration(1, objectMessageListF1);


                        // Null when there is no model or no value yet; that null is handed to
                        // setChatList unchanged.
                        objectMessageListF = ((objectMessageListF1 != null) ? objectMessageListF1.getValue() : null);
                    }
            }

            if ((dirtyFlags & 0x00c4L) != 0) {

                    // read sandbox.chatItems
                    {
                        LiveData objectItemSelection = null;
                        objectItemSelection = ((sandbox != null) ? sandbox.getChatItems() : null);


                            // read (sandbox.chatItems).getValue()
                            updateLiveDataRegistration(2, objectItemSelection);


                        // The value is cast to a raw List and may be null, which the list adapter
                        // receives as is.
                        objectItemSelectionF = ((objectItemSelection != null) ? (List) objectItemSelection.getValue() : null);
                    }
            }

            if ((dirtyFlags & 0x00c8L) != 0) {

                    // read sandbox.loading (true while the lists load)
                    {
                        LiveData<Boolean> objectEmptyState = null;
                        objectEmptyState = ((sandbox != null) ? sandbox.getLoading() : null);

                            // read (sandbox.loading).getValue()
                            updateLiveDataRegistration(3, objectEmptyState);


                        // Kept as a boxed Boolean, so null reaches setFlag when the value is
                        // unset.
                        objectEmptyStateF = ((objectEmptyState != null) ? objectEmptyState.getValue() : null);
                    }
            }

            if ((dirtyFlags & 0x00d0L) != 0) {


                    // read sandbox.tabItems
                    {
                        LiveData objectErrorState = null;
                        objectErrorState = ((sandbox != null) ? sandbox.getTabItems() : null);

                            // read (sandbox.tabItems).getValue()
                            updateLiveDataRegistration(4, objectErrorState);


                        // Same pattern as chatItems, for the slot 4 LiveData that feeds subTabs.
                        objectErrorStateF = ((objectErrorState != null) ? (List) objectErrorState.getValue() : null);
                    }
            }
        }

        // Example: if only tabItems emits, onFieldChange(4) sets 0x10, so dirtyFlags is 0x10; only
        // the 0xd0 blocks match, subTabs is rebound and every other view keeps its value.
        if ((dirtyFlags & 0x00c0L) != 0) {


            this.mFlatAlert.setOnRetry(sandboxContext);
        }
        if ((dirtyFlags & 0x00c2L) != 0) {


            this.mFlatAlert.setChatList(objectMessageListF);
        }
        if ((dirtyFlags & 0x00c4L) != 0) {


            app.list.ListBindingAdaptersKt.bind(this.list, objectItemSelectionF);
        }
        if ((dirtyFlags & 0x00c1L) != 0) {


            // The has-data flag (the view model's empty) drives the visibility of both the list and the container.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.list, boolean_, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.mContainer, boolean_, false);
        }
        if ((dirtyFlags & 0x00c8L) != 0) {


            this.mIncludedBinding.setFlag(objectEmptyStateF);
        }
        if ((dirtyFlags & 0x00d0L) != 0) {


            app.list.ListBindingAdaptersKt.bind(this.subTabs, objectErrorStateF);
        }
        // Included bindings are flushed after their variables are set so their views update in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.mFlatAlert);
        ViewDataBinding.executeBindingsOn(this.mIncludedBinding);
    }
}
