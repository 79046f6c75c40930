/*
 * Binds a FirebaseAuthViewModel to an auth screen layout through three LiveData values. The
 * getHasError value drives the subtitle's visibility, getErrorMessage fills the subtitle text, and
 * isLoading disables the back and action buttons and drives the progress bar. Setters and LiveData
 * callbacks set bits in mDirtyFlags under the lock and request a rebind. executeBindings then
 * takes and clears those bits, re-registers the affected LiveData observers and updates only the
 * views tied to the set bits. Button clicks go through ClickHandler ids into onClick, which calls
 * requestProgress or requestClose on the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.generated.callback.ClickHandler;
import quadalin.lovechat.feature.auth.FirebaseAuthViewModel;
import quadalin.storyreader.R;
import app.text.TextResource;

public class AuthButtonsBinding extends AuthAnimationBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, mapped to binding slots 5 to 7 so that
     * mapBindings fills those slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lottie, 5);
        sViewsWithIds.put(sg.bigo.ads.R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public AuthButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root layout and 4 is the progress bar, both kept here. Slots 1 to
        // 3 hold the tagged text and button views, and slots 5 to 7 are the id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AuthButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three LiveData registration slots (0, 1 and 2)
        // used in executeBindings.
        super(bindingComponent, root, 3
            , (ImageButton) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (LottieAnimationView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.backButton.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        // Ties this binding to the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Id 2 makes onClick call requestClose and id 1 makes it call requestProgress. mCallback1
        // goes on backButton and mCallback2 on actionButton.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Sets the full-invalidate bit so that the first executeBindings pass applies every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings (0x19, 0x1a, 0x1c, 0x10), so assigning
            // it instead of OR-ing loses no pending work. For example, 0x10 & 0x19 = 0x10 is
            // nonzero.
            mDirtyFlags = 0x10L;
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
        // Only the view model id is known here. Any other id returns false so that the caller
        // knows the variable was not taken.
        if (62 == variableId) {
            setViewModel((FirebaseAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FirebaseAuthViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Each of the masks 0x19, 0x1a and 0x1c includes 0x8, so a new view model re-reads and
            // re-registers all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true marks the
        // matching bit and lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelState((LiveData<TextResource>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // LiveData changes arrive with fieldId 0, so any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(LiveData<TextResource> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(LiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that lands during binding then
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FirebaseAuthViewModel viewModel = this.viewModel;
        LiveData<TextResource> viewModelState = null;
        TextResource viewModelStateGetValue = null;
        LiveData<java.lang.Boolean> viewModelEnabled = null;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean hasError = false;
        boolean isLoading = false;
        boolean notLoading = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is getHasError (0x1), viewModel (0x8) or full invalidation (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelLoading = viewModel.getHasError();
                    }
                    // Slot 0 follows the getHasError LiveData. Passing null when there is no view
                    // model drops the earlier registration.
                    updateLiveDataRegistration(0, viewModelLoading);

                    // safeUnbox turns a missing view model or an unset value into false.
                    hasError = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            // 0x1a is getErrorMessage (0x2), viewModel or full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelState = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(1, viewModelState);


                    if (viewModelState != null) {
                        viewModelStateGetValue = viewModelState.getValue();
                    }
            }
            // 0x1c is isLoading (0x4), viewModel or full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelEnabled = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(2, viewModelEnabled);

                    isLoading = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
                    // Inverse of isLoading, so both buttons are disabled while loading and enabled
                    // when the value is null.
                    notLoading = ViewDataBinding.safeUnbox(!isLoading);
            }
        }
        // Listeners are attached only on full invalidation. The callbacks read this.viewModel at
        // click time, so a later view model change needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.backButton.setEnabled(notLoading);
            this.actionButton.setEnabled(notLoading);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.mboundView4, isLoading, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            app.databinding.adapters.TextResourceAdapter.setTextResource(this.subtitleText, viewModelStateGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The subtitle's visibility follows getHasError, while its text follows
            // getErrorMessage.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.subtitleText, hasError, false);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        FirebaseAuthViewModel viewModel = null;

        // A click before setViewModel, or after it was set to null, does nothing.
        switch(sourceId) {
            case 1: {
                viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.requestProgress();
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.requestClose();
                }
                break;
            }
        }
    }

    /**
     * All-ones until the constructor's invalidateAll replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasError
        flag 1 (0x2L): viewModel.errorMessage
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
