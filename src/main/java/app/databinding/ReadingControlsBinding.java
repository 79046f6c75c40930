/*
 * Binds a reading-controls card layout to its variables, using a dirty-flag scheme. Each setter
 * stores a value, sets one bit of mDirtyFlags under the instance lock, notifies the property id
 * and requests a rebind. executeBindings later takes those bits and updates button visibility,
 * alpha, enabled state and click wiring. Four ClickHandler listeners, created in the constructor,
 * send clicks back into onClick, which reads the current Kotlin callback when the click happens.
 * The loading LiveData is observed through local field slot 0, and its changes come back through
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.generated.callback.ClickHandler;
import kotlin.jvm.functions.Function0;
import quadalin.storyreader.R;

public class ReadingControlsBinding extends DialogBinding implements ClickHandler.Listener {
    
    /**
     * Null because this layout includes no other layouts; the static block fills the id map that
     * mapBindings uses for views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;
    
    @Nullable
    private final android.view.View.OnClickListener nextClickListener;
    
    @Nullable
    private final android.view.View.OnClickListener prevClickListener;
    
    @Nullable
    private final android.view.View.OnClickListener retryClickListener;
    
    /**
     * Bit meanings: 0x1 loadingState, 0x2 setOnActionClick, 0x4 setOnPrimaryClick, 0x8
     * setOnSecondaryClick, 0x10 setEnabled, 0x20 setHighlighted, 0x40 setOnCloseClick, 0x80 full
     * refresh from invalidateAll. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        // These three views are found by id and go into binding slots 6, 7 and 8, so the mapped
        // array needs nine slots (0 to 8).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie, 6);
        sViewsWithIds.put(com.amazon.aps.ads.R.id.message, 7);
        sViewsWithIds.put(R.id.description, 8);
    }
    
    public ReadingControlsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a nine-element array, which the private
        // constructor unpacks into typed fields by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    
    /**
     * Only a fieldId of 0 marks the loading bit and returns true so a rebind follows. Any other id
     * is ignored and returns false.
     */
    private boolean onChangeLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Any bit left over since the last executeBindings counts as pending; executeBindings
        // clears the whole word when it takes its snapshot.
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
                // This assigns rather than ORs, so earlier bits are replaced by 0x80. That is
                // enough, because every block in executeBindings also tests 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered in setLoadingState; every other slot
        // yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id to the matching setter with an unchecked cast. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (53 == variableId) {
            setOnActionClick((Function0<kotlin.Unit>) variable);
        }
        else if (36 == variableId) {
            setOnPrimaryClick((Function0<kotlin.Unit>) variable);
        }
        else if (39 == variableId) {
            setOnSecondaryClick((Function0<kotlin.Unit>) variable);
        }
        else if (14 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (11 == variableId) {
            setLoadingState((LiveData<Boolean>) variable);
        }
        else if (15 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (47 == variableId) {
            setOnCloseClick((Function0<kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public final void onClick(int callbackId, View __unused) {
        // Each case reads the callback field at click time, so a setter called after binding takes
        // effect without a rebind. A null callback makes the click a no-op, and the returned Unit
        // is discarded.
        switch(callbackId) {
            case 1: {
                Function0<kotlin.Unit> callback = this.onPrimaryClick;
                
                // null check
                
                if (callback != null) {
                    
                    // callback impl
                    
                    kotlin.Unit result = callback.invoke();
                }
                break;
            }
            case 2: {
                Function0<kotlin.Unit> callback = this.onSecondaryClick;
                
                // null check
                
                if (callback != null) {
                    
                    // callback impl
                    
                    kotlin.Unit result_1 = callback.invoke();
                }
                break;
            }
            case 3: {
                Function0<kotlin.Unit> callback = this.onActionClick;
                
                // null check
                
                if (callback != null) {
                    
                    // callback impl
                    
                    kotlin.Unit result_2 = callback.invoke();
                }
                break;
            }
            case 4: {
                Function0<kotlin.Unit> callback = this.onCloseClick;
                
                // null check
                
                if (callback != null) {
                    
                    // callback impl
                    
                    kotlin.Unit result_3 = callback.invoke();
                }
                break;
            }
        }
    }
    
    @Override
    public void setLoadingState(@Nullable LiveData<Boolean> loadingState) {
        // Re-registers slot 0 before storing the field, so value changes of the new LiveData
        // arrive through onFieldChange from then on.
        updateLiveDataRegistration(0, loadingState);
        this.loadingState = loadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.highlighted = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    public void setHighlighted(@Nullable Boolean highlighted) {
        this.enabled = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    
    @Override
    public void setOnPrimaryClick(@Nullable Function0<kotlin.Unit> onPrimaryClick) {
        this.onSecondaryClick = onPrimaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    
    @Override
    public void setOnSecondaryClick(@Nullable Function0<kotlin.Unit> onSecondaryClick) {
        this.onPrimaryClick = onSecondaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    
    @Override
    public void setOnCloseClick(@Nullable Function0<kotlin.Unit> onCloseClick) {
        // No block in executeBindings tests 0x2, 0x4, 0x8 or 0x40. Callback setters only change
        // what onClick reads later, so their rebind updates no views.
        this.onCloseClick = onCloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them in one locked step. A setter that runs during the pass
        // then sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so the whole pass works from one consistent set of
        // values.
        Boolean enabled =  this.highlighted;
        float loadingStatePrevAlphaValue0_5_1_f = 1.0f;
        LiveData<Boolean> loadingState =  this.loadingState;
        float enabledCloseBindingAdapterAlpha0_5_0_f = 1.0f;
        Boolean highlighted =  this.enabled;
        boolean stringValueOfHighlightedBoolean0 = false;
        boolean loadingStateValueTrue1True0False0 = false;
        boolean highlightedValue1FalseValueTrue0False0 = false;
        boolean BooleanTrue0FalseHighlightedCastBoolean = false;
        boolean buttonsEnabled = false;
        // Runs when setEnabled's bit or the full-refresh bit is set. safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0x90L) != 0) {
            stringValueOfHighlightedBoolean0 = ViewDataBinding.safeUnbox(enabled);
            highlightedValue1FalseValueTrue0False0 = ViewDataBinding.safeUnbox(!stringValueOfHighlightedBoolean0);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // A null LiveData and a null value both unbox to false. For example, a value of true
            // gives alpha 0.5f and a clickable flag of false; false or null gives 1.0f and true.
            boolean loading = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
            if (((dirtyFlags & 0x81L) != 0)) {
                if (loading) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            loadingStatePrevAlphaValue0_5_1_f = loading ? 0.5f : 1.0f;
            BooleanTrue0FalseHighlightedCastBoolean = ViewDataBinding.safeUnbox(!loading);
        }
        // Works like the loading block but from the highlighted-setter bit. A true value gives
        // alpha 0.5f and disables the close and action buttons.
        if ((dirtyFlags & 0xA0L) != 0) {
            loadingStateValueTrue1True0False0 = ViewDataBinding.safeUnbox(highlighted);
            if (((dirtyFlags & 0xA0L) != 0)) {
                if (loadingStateValueTrue1True0False0) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            enabledCloseBindingAdapterAlpha0_5_0_f =  (loadingStateValueTrue1True0False0) ? (float)0.5f : (float)1.0f;
            buttonsEnabled = ViewDataBinding.safeUnbox(!loadingStateValueTrue1True0False0);
        }
        // The listener objects never change after construction, so they are attached only on a
        // full refresh.
        if ((dirtyFlags & 0x80L) != 0) {
            this.primaryButton.setOnClickListener(this.retryClickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // primaryButton receives the negated flag while the other four views receive the flag
            // itself.
            app.databinding.adapters.VisibilityAdapter.setVisible(primaryButton,highlightedValue1FalseValueTrue0False0, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(secondaryButton,stringValueOfHighlightedBoolean0, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(closeButton,stringValueOfHighlightedBoolean0, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(subtitleText,stringValueOfHighlightedBoolean0, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(actionButton,stringValueOfHighlightedBoolean0, false);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // View.setAlpha exists only from API 11, so older builds skip the alpha change.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.secondaryButton.setAlpha(loadingStatePrevAlphaValue0_5_1_f);
            }
            // ViewBindingAdapter.setOnClick sets the listener and the view's clickable state
            // together, so a loading state leaves the button present but not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.secondaryButton, this.prevClickListener, BooleanTrue0FalseHighlightedCastBoolean);
        }
        if ((dirtyFlags & 0xA0L) != 0) {
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.closeButton.setAlpha(enabledCloseBindingAdapterAlpha0_5_0_f);
                this.actionButton.setAlpha(enabledCloseBindingAdapterAlpha0_5_0_f);
            }
            // setEnabled and the clickable flag use the same value, so the two buttons never
            // disagree between being enabled and being clickable.
            this.closeButton.setEnabled(buttonsEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.closeButton, this.nextClickListener, buttonsEnabled);
            this.actionButton.setEnabled(buttonsEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.actionButton, this.skipClickListener, buttonsEnabled);
        }
    }
    
    @Override
    public void setOnActionClick(@Nullable Function0<kotlin.Unit> onActionClick) {
        this.onActionClick = onActionClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    
    @Nullable
    private final android.view.View.OnClickListener skipClickListener;
    
    /**
     * Unpacks the mapped array by slot index; the indices must match the slot numbers used in the
     * static id map and by mapBindings.
     */
    private ReadingControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5], (android.widget.Button) bindings[3], (android.widget.TextView) bindings[8], (android.widget.Button) bindings[2], (com.airbnb.lottie.LottieAnimationView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[1], (android.widget.Button) bindings[4]);
        // All bits are set here, but invalidateAll at the end replaces them with 0x80.
        this.mDirtyFlags = -0x1L;
        // Clears the layout tags once the views are mapped, so they no longer hold binding
        // markers.
        this.actionButton.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.closeButton.setTag(null);
        this.cardRoot = ((androidx.cardview.widget.CardView) bindings[0]);
        this.cardRoot.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.skipClickListener = new ClickHandler(this, 3);
        this.nextClickListener = new ClickHandler(this, 1);
        this.prevClickListener = new ClickHandler(this, 2);
        this.retryClickListener = new ClickHandler(this, 4);
        // Must come after the listeners are assigned, because the full-refresh pass it schedules
        // attaches them to buttons.
        invalidateAll();
    }
}
