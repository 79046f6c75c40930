/*
 * Binds a LinearLayout root with three clickable rows and two switches to one SettingsViewModel.
 * The view model's notificationsEnabled and soundEnabled LiveData feed the two switches through
 * observer slots 0 and 1. Their value changes come back through onFieldChange and set a bit, so
 * only the affected switch is refreshed. Clicks on the three rows go through ClickHandler
 * instances with ids 1 to 3 into onClick, which calls the matching view model action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.generated.callback.ClickHandler;
import quadalin.lovechat.feature.settings.SettingsViewModel;

public class SettingsItemBinding extends SettingsBinding implements ClickHandler.Listener {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final LinearLayout layoutOne;
    @androidx.annotation.NonNull
    private final SwitchCompat switchOne;
    @androidx.annotation.NonNull
    private final LinearLayout layoutTwo;
    @androidx.annotation.NonNull
    private final SwitchCompat switchTwo;
    @androidx.annotation.NonNull
    private final LinearLayout layoutThree;
    @androidx.annotation.Nullable
    private final View.OnClickListener clickListenerOne;
    @androidx.annotation.Nullable
    private final View.OnClickListener clickListenerTwo;
    @androidx.annotation.Nullable
    private final View.OnClickListener clickListenerThree;

    // 0x1: notifications value, 0x2: sound value, 0x4: viewModel, 0x8: full rebind
    private long dirtyFlags = -1;
    public SettingsItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six views are mapped, in order: the root, the first row, the first switch, the second
        // row, the second switch and the third row.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 given to the superclass reserves the two observer slots used by
        // updateLiveDataRegistration(0, ...) and (1, ...).
        super(bindingComponent, root, 2
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutOne = (LinearLayout) bindings[1];
        this.layoutOne.setTag(null);
        this.switchOne = (SwitchCompat) bindings[2];
        this.switchOne.setTag(null);
        this.layoutTwo = (LinearLayout) bindings[3];
        this.layoutTwo.setTag(null);
        this.switchTwo = (SwitchCompat) bindings[4];
        this.switchTwo.setTag(null);
        this.layoutThree = (LinearLayout) bindings[5];
        this.layoutThree.setTag(null);
        setRootTag(root);
        // Listeners
        this.clickListenerOne = new ClickHandler(this, 1);
        this.clickListenerTwo = new ClickHandler(this, 2);
        this.clickListenerThree = new ClickHandler(this, 3);
        // This sets only 0x8, the full-rebind bit, which every mask in executeBindings includes.
        // The first pass therefore attaches the listeners and reads both LiveData values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 62 is accepted; any other id returns false.
        if (62 == variableId) {
            setSettingsViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This handles changes in slot 1 (sound). Field id 0 sets bit 0x2 and returns true so a rebind
     * follows; any other field id is ignored.
     */
    private boolean onSecondSwitchChanged(androidx.lifecycle.MutableLiveData<Boolean> observable, int fieldId) {
        switch (fieldId) {
            case(0) : {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * This is the slot 0 counterpart, setting bit 0x1 for the notifications switch.
     */
    private boolean onFirstSwitchChanged(androidx.lifecycle.MutableLiveData<Boolean> observable, int fieldId) {
        switch (fieldId) {
            case(0) : {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The view model is read when the click happens, so one set after binding is used, and clicks
     * made before any is set do nothing.
     */
    @Override
    public final void onClick(int mSourceId, View viewClick) {
        switch(mSourceId) {
            case (1): {
                SettingsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleNotifications();
                }
                break;
            }
            case (2): {
                SettingsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleSound();
                }
                break;
            }
            case (3): {
                SettingsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestOpenStarter();
                }
                break;
            }
        }
    }

    /**
     * A new view model sets 0x4, which both LiveData masks (0xd and 0xe) include. The next pass
     * therefore re-reads both LiveData objects and registers on them.
     */
    public void setSettingsViewModel(@androidx.annotation.Nullable SettingsViewModel SettingsViewModel) {
        this.viewModel = SettingsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * The slot number used in updateLiveDataRegistration picks the handler here: slot 0 is
     * notificationsEnabled and slot 1 is soundEnabled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstSwitchChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onSecondSwitchChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsViewModel viewModel = this.viewModel;
        java.lang.Boolean soundEnabledGetJavaLangObjectFalse = false;
        // soundEnabled value, unboxed
        boolean SoundEnabledJavaLangObjectFalse = false;
        LiveData<Boolean> viewModelNotificationsEnabled = null;
        java.lang.Boolean viewModelNotificationsEnabledGetJavaLangObjectFalse = false;
        // notificationsEnabled value, unboxed
        boolean NotificationsEnabledJavaLangObjectFalse = false;
        LiveData<Boolean> liveDataBooleanInternal = null;

        // 0xf is the union of all four bits, so the reads below are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means the notifications value (0x1), the view model (0x4) or a full rebind (0x8)
            // changed.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNotificationsEnabled()
                    viewModelNotificationsEnabled = viewModel.getNotificationsEnabled();
                }
                // Registering slot 0 here makes later value changes of this LiveData come back
                // through onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelNotificationsEnabled);
                // read notificationsEnabled value
                viewModelNotificationsEnabledGetJavaLangObjectFalse = viewModelNotificationsEnabled != null ? viewModelNotificationsEnabled.getValue() : null;
                // A missing view model, a null LiveData or a null value all unbox to false,
                // leaving the switch unchecked.
                NotificationsEnabledJavaLangObjectFalse = ViewDataBinding.safeUnbox(viewModelNotificationsEnabledGetJavaLangObjectFalse);
            }
            // Example: a soundEnabled change sets 0x2. Since 0x2 & 0xd is 0, notifications is
            // skipped, while 0x2 & 0xe is non-zero, so sound is re-read and switchTwo is set.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSoundEnabled()
                    liveDataBooleanInternal = viewModel.getSoundEnabled();
                }
                updateLiveDataRegistration(1, liveDataBooleanInternal);
                // read soundEnabled value
                soundEnabledGetJavaLangObjectFalse = liveDataBooleanInternal != null ? liveDataBooleanInternal.getValue() : null;
                SoundEnabledJavaLangObjectFalse = ViewDataBinding.safeUnbox(soundEnabledGetJavaLangObjectFalse);
            }
        }
        // The click listeners are final fields, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutOne.setOnClickListener(clickListenerOne);
            this.layoutTwo.setOnClickListener(clickListenerTwo);
            this.layoutThree.setOnClickListener(clickListenerThree);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The switches are only set from the LiveData values; toggling goes through the row
            // click listeners and the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOne, NotificationsEnabledJavaLangObjectFalse);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchTwo, SoundEnabledJavaLangObjectFalse);
        }
    }
}
