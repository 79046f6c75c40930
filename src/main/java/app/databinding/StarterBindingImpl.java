/*
 * Binds the language starter screen, a frame holding an included alert, an included progress
 * indicator, a list, a button and a toolbar, to a LanguageStarterViewModel. Setting the view model
 * or invalidating sets bits in mDirtyFlags and requests a rebind; executeBindings then reads only
 * the LiveData whose bits are set, registers an observer on each so later changes return through
 * onFieldChange, and pushes the values into views and included bindings. A button click calls
 * submit on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.generated.callback.ClickHandler;
import app.text.TextResource;
import quadalin.lovechat.feature.starter.LanguageStarterViewModel;
import quadalin.storyreader.R;
import quadalin.arch.mvvm.Status;

public class StarterBindingImpl extends ToolbarRecyclerBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at index 0 includes flat_alert in slot 3 and flat_progress in slot 4; the
        // toolbar is found by id in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0,
                new String[] {"flat_alert", "flat_progress"},
                new int[] {3, 4},
                new int[] {R.layout.flat_alert, R.layout.flat_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mBoundView0;

    @Nullable
    private final FlagBinding mIncludedProgress;

    public StarterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private StarterBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of local observed fields, ids 0 to 5 in onFieldChange, not
        // the view count.
        super(bindingComponent, root, 6,
                (BaseChatBinding) bindings[3],
                (RecyclerView) bindings[1],
                (Button) bindings[2],
                (Toolbar) bindings[5]
        );
        // Marking both included bindings as contained, here and below, routes their rebind
        // requests through this binding.
        setContainedBinding(this.mFlatAlert);
        recyclerView.setTag(null);
        mBoundView0 = (FrameLayout) bindings[0];
        mBoundView0.setTag(null);
        mIncludedProgress = (FlagBinding) bindings[4];
        setContainedBinding(mIncludedProgress);
        button.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Bit 2 marks a change in the included alert binding; that binding applies its own values when
     * executeBindingsOn runs it at the end of each pass.
     */
    private boolean onChangeType(BaseChatBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 8 makes the next pass reread getState under mask 200 (128+64+8); any fieldId other than
     * 0 is reported as unhandled.
     */
    private boolean onChangeMessages(LiveData<Status<TextResource>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 32 drives the getLoading read under mask 224.
     */
    private boolean onChangeLoading(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 1 drives the getCanContinue read under mask 193.
     */
    private boolean onChangeEnabled(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 4 drives the getFailed read under mask 196, which sets list and button visibility.
     */
    private boolean onChangeHasAccount(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 16 drives the getItems read under mask 208, which fills the list.
     */
    private boolean onChangeTitle(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pending if any bit of this binding is set or either included binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (mFlatAlert.hasPendingBindings()) {
            return true;
        }
        if (this.mIncludedProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is the full-refresh bit; assigning rather than OR-ing drops other bits, which is
            // harmless because every read mask includes 128.
            this.mDirtyFlags = 128L;
        }
        mFlatAlert.invalidateAll();
        this.mIncludedProgress.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 canContinue (bit 1), 1 included alert (bit 2), 2 failed (bit 4), 3
        // state (bit 8), 4 items (bit 16), 5 loading (bit 32); bit 64 is the view model and bit
        // 128 a full refresh.
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeType((BaseChatBinding) object, fieldId);
            case 2:
                return onChangeHasAccount((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeMessages((LiveData<Status<TextResource>>) object, fieldId);
            case 4:
                return onChangeTitle((LiveData) object, fieldId);
            case 5:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mFlatAlert.setLifecycleOwner(lifecycleOwner);
        this.mIncludedProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean z = true;
        // Only variable id 62 is accepted, as the view model; any other id returns false and is
        // ignored.
        if (62 != variableId) {
            z = false;
        } else {
            setViewModel((LanguageStarterViewModel) value);
        }
        return z;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is not checked because 1 is the only click handler; with no view model the
        // click does nothing.
        LanguageStarterViewModel vm = mViewModel;
        boolean viewModelJavaLangObjectNull = (vm != null);
        if (viewModelJavaLangObjectNull) {
            vm.submit();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change arriving mid-pass sets bits for the next
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean hasAccountLiveDataGetValue = false;
        LanguageStarterViewModel viewModel = mViewModel;
        Status<TextResource> messagesLiveDataGetValue = null;
        Boolean loadingLiveDataGetValue = null;
        List itemsLiveDataGetValue = null;
        LiveData<Boolean> hasAccount = null;
        LiveData<Status<TextResource>> messages = null;
        LiveData title = null;
        LiveData<Boolean> enabled = null;
        LiveData<Boolean> loading = null;

        boolean enabledLiveDataGetValue = false;

        // 253 is every bit except 2; for example a loading change alone gives flags 32, which
        // passes this test and mask 224 but skips the other four reads.
        if ((dirtyFlags & 253) != 0) {

            if ((dirtyFlags & 193) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCanContinue()
                    enabled = viewModel.getCanContinue();
                }
                // Registering under id 0 observes the new LiveData and drops any previous one;
                // with no view model the value is null and it only unregisters.
                updateLiveDataRegistration(0, enabled);


                // safeUnbox turns a null value into false, so an unset LiveData leaves the button
                // disabled.
                if (enabled != null) {
                    // read viewModel.getCanContinue().getValue()
                    enabledLiveDataGetValue = ViewDataBinding.safeUnbox(enabled.getValue());
                }
            }
            if ((dirtyFlags & 196) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFailed()
                    hasAccount = viewModel.getFailed();
                }
                updateLiveDataRegistration(2, hasAccount);


                if (hasAccount != null) {
                    // read viewModel.getFailed().getValue()
                    hasAccountLiveDataGetValue = ViewDataBinding.safeUnbox(hasAccount.getValue());
                }
            }
            if ((dirtyFlags & 200) != 0) {

                if (viewModel != null) {
                    // read viewModel.getState()
                    messages = viewModel.getState();
                }
                updateLiveDataRegistration(3, messages);


                if (messages != null) {
                    // read viewModel.getState().getValue()
                    messagesLiveDataGetValue = messages.getValue();
                }
            }
            if ((dirtyFlags & 208) != 0) {

                if (viewModel != null) {
                    // read viewModel.getItems()
                    title = viewModel.getItems();
                }
                updateLiveDataRegistration(4, title);


                if (title != null) {
                    // read viewModel.getItems().getValue()
                    itemsLiveDataGetValue = (List) title.getValue();
                }
            }
            if ((dirtyFlags & 224) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    loading = viewModel.getLoading();
                }
                updateLiveDataRegistration(5, loading);


                // Loading stays a boxed Boolean and may reach setFlag as null.
                if (loading != null) {
                    // read viewModel.getLoading().getValue()
                    loadingLiveDataGetValue = loading.getValue();
                }
            }
        }
        if ((dirtyFlags & 200) != 0) {
            this.mFlatAlert.setChatList(messagesLiveDataGetValue);
        }
        if ((dirtyFlags & 208) != 0) {
            app.list.ListBindingAdaptersKt.bind(this.recyclerView, itemsLiveDataGetValue);
        }
        if ((dirtyFlags & 196) != 0) {
            // The getFailed value drives the visibility of both the list and the button.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.recyclerView, hasAccountLiveDataGetValue, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.button, hasAccountLiveDataGetValue, false);
        }
        if ((dirtyFlags & 224) != 0) {
            this.mIncludedProgress.setFlag(loadingLiveDataGetValue);
        }
        if ((dirtyFlags & 193) != 0) {
            this.button.setEnabled(enabledLiveDataGetValue);
        }
        // The listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 128) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
        // Included bindings run their own pending work after this pass has pushed values into
        // them.
        ViewDataBinding.executeBindingsOn(this.mFlatAlert);
        ViewDataBinding.executeBindingsOn(this.mIncludedProgress);
    }

    public void setViewModel(@Nullable LanguageStarterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 64 forces every group to reread from the new view model.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
}
