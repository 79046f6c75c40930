/*
 * Binds a subscribe row with four Booleans, a User and two Function0 callbacks. loading dims the
 * submit button, stops it from being focused or clicked and shows the progress bar. visible picks
 * the subscribe or unsubscribe label, enabled drives the button's visibility, and user supplies
 * the avatar URL and name. Each setter sets its own dirty bit and requests a rebind.
 * executeBindings takes the pending bits and touches only the views tied to them. A click on the
 * root layout runs onSubmit, and a click on the submit button runs onCancel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function0;

import app.databinding.generated.callback.ClickHandler;
import quadalin.lovechat.model.entity.User;
import quadalin.storyreader.R;

public class UserSubscribeBinding extends UserProgressBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in the layout carries a binding tag; none are mapped by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public UserSubscribeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 pic, 2 nameText, 3 submitButton, 4 progressBar. The casts
        // below rely on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserSubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 means there are no observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ProgressBar) bindings[4]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.submitButton.setTag(null);
        this.progressBar.setTag(null);
        this.avatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // The id given to ClickHandler selects the branch in onClick: 1 runs
        // onSubmit and 2 runs onCancel.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Sets the full-invalidate bit so that the first pass applies every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings (0x44, 0x48, 0x50, 0x60 and 0x40), so
            // it forces all updates.
            mDirtyFlags = 0x40L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false.
        if (51 == variableId) {
            setOnCancel((Function0<kotlin.Unit>) variable);
        }
        else if (46 == variableId) {
            setOnSubmit((Function0<kotlin.Unit>) variable);
        }
        else if (16 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (60 == variableId) {
            setUser((User) variable);
        }
        else if (21 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setOnSubmit(@Nullable Function0<kotlin.Unit> OnSubmit) {
        this.onSubmit = OnSubmit;
        synchronized(this) {
            // No mask in executeBindings tests 0x2 or 0x1, so a new callback changes no view.
            // onClick reads the fields when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setOnCancel(@Nullable Function0<kotlin.Unit> OnCancel) {
        this.onCancel = OnCancel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable User User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock lets a setter called mid-pass set bits for
        // a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        User user = this.user;
        java.lang.Boolean visible = this.visible;
        java.lang.Boolean enabled = this.enabled;
        java.lang.String userName = null;
        java.lang.String subscribeText = null;
        boolean loadingUnboxed = false;
        float btnUnsubscribeAlpha = 0;
        boolean notLoading = false;
        boolean enabledUnboxed = false;
        java.lang.String userPhotoUrl = null;

        // 0x44 is loading (0x4) or full invalidation.
        if ((dirtyFlags & 0x44L) != 0) {
            loadingUnboxed = ViewDataBinding.safeUnbox(loading);

            if((dirtyFlags & 0x44L) != 0) {
                if(loadingUnboxed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // For example, loading=true gives alpha 0.3 and notLoading=false, while null or false
            // gives 1.0 and true.
            btnUnsubscribeAlpha = (loadingUnboxed) ? 0.3f : 1.0f;
            notLoading = ViewDataBinding.safeUnbox(!loadingUnboxed);
        }
        // With a null user, both name and photo URL stay null, so the name text is cleared and the
        // image adapter receives a null URL.
        if ((dirtyFlags & 0x48L) != 0) {

                if (user != null) {
                    userName = user.getName();
                    userPhotoUrl = user.getPhotoUrl();
                }
        }
        // 0x50 is visible (0x10) or full invalidation.
        if ((dirtyFlags & 0x50L) != 0) {
            boolean visibleUnboxed = ViewDataBinding.safeUnbox(visible);

            if((dirtyFlags & 0x50L) != 0) {
                if(visibleUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // true selects profile_do_unsubscribe; false or null selects profile_do_subscribe.
                // Strings come from the submit button's resources.
                subscribeText = ((visibleUnboxed) ? submitButton.getResources().getString(R.string.profile_do_unsubscribe) : submitButton.getResources().getString(R.string.profile_do_subscribe));
        }
        // 0x60 is enabled (0x20) or full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {
            enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // View.setAlpha exists only from API level 11, hence the guard.
            if (getBuildSdkInt() >= 11) {
                this.submitButton.setAlpha(btnUnsubscribeAlpha);
            }
            this.submitButton.setFocusable(notLoading);
            // Attaches mCallback2 (onCancel) and sets clickability to notLoading, so while loading
            // the listener stays but clicks are not delivered.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.submitButton, this.mCallback2, notLoading);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.progressBar, loadingUnboxed, false);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, subscribeText);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // enabled controls whether the submit button is visible; it does not call setEnabled.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.submitButton, enabledUnboxed, false);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The same R.drawable.pic drawable is passed in both drawable arguments, and the final
            // two arguments are null.
            app.databinding.adapters.ImageBindingAdapter.setImage(this.avatar, userPhotoUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.pic), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userName);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // mCallback1 (onSubmit) goes on the root layout, attached only on full invalidation.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // A missing callback makes the click do nothing.
        switch(sourceId) {
            case 1: {
                Function0<kotlin.Unit> onSubmit = this.onSubmit;

                if (onSubmit != null) {
                    onSubmit.invoke();
                }
                break;
            }
            case 2: {
                Function0<kotlin.Unit> onCancel = this.onCancel;

                if (onCancel != null) {
                    onCancel.invoke();
                }
                break;
            }
        }
    }

    /**
     * All-ones until the constructor's invalidateAll replaces it with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCancel
        flag 1 (0x2L): onSubmit
        flag 2 (0x4L): loading
        flag 3 (0x8L): user
        flag 4 (0x10L): visible
        flag 5 (0x20L): enabled
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): visible ? profile_do_unsubscribe : profile_do_subscribe
        flag 8 (0x100L): visible ? profile_do_unsubscribe : profile_do_subscribe
        flag 9 (0x200L): loading ? 0.3f : 1.0f
        flag 10 (0x400L): loading ? 0.3f : 1.0f
    flag mapping end*/
}
