/*
 * Binds a notification list panel to a NotificationViewModel. It observes the included alert
 * binding and five LiveData sources: clearing, items, empty, screen state and loading. Their
 * values go into a RecyclerView, a progress bar, an action button and two included layouts, and a
 * button click calls clearAll. Each source's onChange handler sets one dirty bit, setViewModel
 * sets 0x40 and invalidateAll sets 0x80. executeBindings re-reads only the LiveData whose bits are
 * set, derives the button's enabled state and alpha, updates views, and finally runs the includes'
 * own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.databinding.generated.callback.ClickHandler;
import app.text.TextResource;
import quadalin.arch.mvvm.Status;
import quadalin.lovechat.feature.notification.NotificationViewModel;
import quadalin.storyreader.R;

public class ChatsPanelBinding extends NotificationBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root frame, 1 the list, 2 the action button and 3 the progress bar.
        // Slots 4 and 5 are filled from the flat_alert and flat_progress includes placed under
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"flat_alert", "flat_progress"}, new int[]{4, 5}, new int[]{R.layout.flat_alert, R.layout.flat_progress});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout panelFrame;
    /**
     * Binding of the flat_progress include in slot 5. Its flag receives the loading value.
     */
    @Nullable
    private final app.databinding.FlagBinding listContent;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // variables
    private ChatsPanelBinding.ClickAction clickAction;
    /**
     * A ClickHandler with source id 1 that is attached to the action button. onClick ignores the
     * id and calls clearAll on the current view model.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ChatsPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChatsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, matching the local field ids 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[2]
            , (app.databinding.BaseChatBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.actionButton.setTag(null);
        // Registers the include as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.alertInclude);
        this.list.setTag(null);
        this.panelFrame = (android.widget.FrameLayout) bindings[0];
        this.panelFrame.setTag(null);
        this.listContent = (app.databinding.FlagBinding) bindings[5];
        setContainedBinding(this.listContent);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Bits are 1 alert include, 2 clearing, 4 items, 8 empty, 16 screen state, 32 loading, 64 view
     * model and 128 full rebind. Bits 0x100 to 0x800 are set only on the local copy inside
     * executeBindings. The starting -1 is replaced by 128 in the constructor.
     */
    private long dirtyFlags = -1;

    /**
     * Each onChange handler reacts only to fieldId 0, meaning the whole value changed. It sets its
     * own bit and returns true; any other fieldId returns false.
     */
    private boolean onChangeAlertInclude(app.databinding.BaseChatBinding AlertInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(LiveData Items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScreenState(LiveData<Status<TextResource>> ScreenState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClearing(LiveData<Boolean> Clearing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmpty(LiveData<Boolean> Empty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because executeBindings runs both of them at
        // its end.
        if (alertInclude.hasPendingBindings()) {
            return true;
        }
        if (listContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 128 alone. Every range test below (0xfe, 0xc0, 0xc2, 0xc4,
            // 0xca, 0xd0, 0xe0, 0xc8) includes 0x80, so a full pass reaches every view.
            dirtyFlags = 128;
        }
        // The includes are invalidated together with this panel so that their views are also
        // rebound.
        alertInclude.invalidateAll();
        listContent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration slots: 1 clearing, 2 items, 3 empty, 4
        // screen state, 5 loading. Id 0 is the alert include. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeAlertInclude((app.databinding.BaseChatBinding) object, fieldId);
            case 1:
                return onChangeClearing((LiveData) object, fieldId);
            case 2:
                return onChangeItems((LiveData) object, fieldId);
            case 3:
                return onChangeEmpty((LiveData) object, fieldId);
            case 4:
                return onChangeScreenState((LiveData) object, fieldId);
            case 5:
                return onChangeLoading((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards the owner to both includes so their LiveData observers follow the same lifecycle as
     * this panel's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        alertInclude.setLifecycleOwner(lifecycleOwner);
        listContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted, and it goes to setViewModel. Any other id returns false
        // without changing state.
        if (62 == variableId) {
            setViewModel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable NotificationViewModel viewModel) {
        // Bit 0x40 is in every range mask, so a new view model makes the next pass re-read every
        // LiveData and move each observer to the new instances.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Reads the field once. With no view model set, a click does nothing.
        NotificationViewModel viewModel = this.viewModel;

        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {

            viewModel.clearAll();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationViewModel viewModel = this.viewModel;
        Boolean loadingValue = null;
        LiveData<Boolean> clearing = null;
        ChatsPanelBinding.ClickAction retryAction;
        Boolean clearingValue;
        List itemsValue;
        boolean emptyValueNotNullAndBooleanValue;
        Status<TextResource> screenStateValue;
        boolean clearingValueNotNullAndBooleanValue;
        // 0xfe covers every bit except the alert-include bit 1. If only the include changed, the
        // else branch resets the locals, every view test below fails, and only the include
        // bindings run.
        if ((dirtyFlags & 0xfeL) != 0) {
            // The retry action is rebuilt only for a new view model or a full rebind. One
            // ClickAction is created lazily, then reused and pointed at the current model.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                ChatsPanelBinding.ClickAction action = this.clickAction;
                if (action == null) {
                    action = new ChatsPanelBinding.ClickAction();
                    this.clickAction = action;
                }
                retryAction = action.withModel(viewModel);
            } else {
                retryAction = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    clearing = viewModel.getClearing();
                } else {
                    clearing = null;
                }
                // Swaps slot 1's observer to the LiveData just read, or drops it for null, so
                // later changes reach onChangeClearing.
                updateLiveDataRegistration(1, clearing);
                if (clearing != null) {
                    clearingValue = clearing.getValue();
                } else {
                    clearingValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value reads as not clearing.
                clearingValueNotNullAndBooleanValue = ViewDataBinding.safeUnbox(clearingValue);
            } else {
                clearing = null;
                clearingValue = null;
                clearingValueNotNullAndBooleanValue = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData items;
                if (viewModel != null) {
                    items = viewModel.getItems();
                } else {
                    items = null;
                }
                updateLiveDataRegistration(2, items);
                if (items != null) {
                    itemsValue = (List) items.getValue();
                } else {
                    itemsValue = null;
                }
            } else {
                itemsValue = null;
            }
            // 0xca covers clearing (2), empty (8), view model (0x40) and full rebind (0x80), so a
            // change in clearing alone also re-reads empty, since the button depends on both.
            long emptyDirtyFlags = dirtyFlags & 0xcaL;
            if (emptyDirtyFlags != 0) {
                LiveData<Boolean> empty;
                if (viewModel != null) {
                    empty = viewModel.getEmpty();
                } else {
                    empty = null;
                }
                updateLiveDataRegistration(3, empty);
                emptyValueNotNullAndBooleanValue = ViewDataBinding.safeUnbox(empty != null ? empty.getValue() : null);
                // Records the empty result in the local mask as 0x200 when true and 0x100 when
                // false. The 0x200 test below uses it to decide whether to read clearing for the
                // button.
                if (emptyDirtyFlags != 0) {
                    if (emptyValueNotNullAndBooleanValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                emptyValueNotNullAndBooleanValue = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Status<TextResource>> screenState;
                if (viewModel != null) {
                    screenState = viewModel.getScreenState();
                } else {
                    screenState = null;
                }
                updateLiveDataRegistration(4, screenState);
                if (screenState != null) {
                    screenStateValue = screenState.getValue();
                } else {
                    screenStateValue = null;
                }
            } else {
                screenStateValue = null;
            }
            // loadingValue stays null when there is no view model or LiveData. It is passed to
            // setFlag as a Boolean without unboxing.
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<Boolean> loading;
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(5, loading);
                if (loading != null) {
                    loadingValue = loading.getValue();
                }
            }
        } else {
            retryAction = null;
            loadingValue = null;
            screenStateValue = null;
            itemsValue = null;
            clearingValue = null;
            emptyValueNotNullAndBooleanValue = false;
            clearingValueNotNullAndBooleanValue = false;
        }
        // the button is enabled only while there is content and no clearing is running
        boolean buttonEnabled;
        // Example: empty true and clearing false set 0x200; clearing unboxes to false, so
        // buttonEnabled is true and alpha is 1.0. With empty false, 0x100 is set instead,
        // buttonEnabled stays false and alpha becomes 0.5.
        if ((dirtyFlags & 0x200L) != 0) {
            // Prefers a fresh getClearing() from the view model and falls back to the local read
            // above. Slot 1 is re-registered so that its observer matches the LiveData just read.
            LiveData<Boolean> clearingData = viewModel != null ? viewModel.getClearing() : clearing;
            updateLiveDataRegistration(1, clearingData);
            clearingValueNotNullAndBooleanValue = ViewDataBinding.safeUnbox(clearingData != null ? clearingData.getValue() : clearingValue);
            buttonEnabled = !clearingValueNotNullAndBooleanValue;
        } else {
            buttonEnabled = false;
        }
        long buttonDirtyFlags = dirtyFlags & 0xcaL;
        float buttonAlpha;
        if (buttonDirtyFlags != 0) {
            if (!emptyValueNotNullAndBooleanValue) {
                buttonEnabled = false;
            }
            if (buttonDirtyFlags != 0) {
                dirtyFlags |= buttonEnabled ? 0x800L : 0x400L;
            }
            buttonAlpha = buttonEnabled ? 1.0f : 0.5f;
        } else {
            // These defaults never reach the button, because the view update below tests the same
            // 0xca mask.
            buttonAlpha = 0.0f;
            buttonEnabled = false;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on a full rebind, which the constructor triggers once.
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xcaL) != 0) {
            // setAlpha needs API 11, so older builds only get setEnabled.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.actionButton.setAlpha(buttonAlpha);
            }
            this.actionButton.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Receives null when no view model is set, because withModel or the else branch yields
            // null.
            this.alertInclude.setOnRetry(retryAction);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.alertInclude.setChatList(screenStateValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            app.list.ListBindingAdaptersKt.bind(this.list, itemsValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // 0xc8 covers empty, view model and full rebind. The list gets the unboxed empty flag,
            // so a null value becomes false.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.list, emptyValueNotNullAndBooleanValue, false);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.listContent.setFlag(loadingValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The progress bar gets the unboxed clearing flag, so a null value becomes false.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.progressBar, clearingValueNotNullAndBooleanValue, false);
        }
        // The includes run their pending bindings after receiving their new values above, so they
        // update in this same pass.
        ViewDataBinding.executeBindingsOn(this.alertInclude);
        ViewDataBinding.executeBindingsOn(this.listContent);
    }
    // Listener Stub Implementations
    public static class ClickAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * Model the retry calls refresh on. invoke returns null instead of Unit and needs a
         * non-null value here.
         */
        private NotificationViewModel value;
        @Override
        public kotlin.Unit invoke() {
            this.value.refresh();
            return null;
        }

        /**
         * Changes and returns this same instance, so every retry action already handed out now
         * points at the latest model. A null model yields a null action.
         */
        public ClickAction withModel(NotificationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
}
