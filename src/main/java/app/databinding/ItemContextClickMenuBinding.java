/*
 * Binds one context-menu row, a ClickMenuItem plus an action, to an image, a title and the row
 * root. setProfile and setOnAction store their variable, set a dirty bit and request a rebind.
 * executeBindings then reads the icon, text and enabled flag together and applies them. A disabled
 * item is shown with its icon at half alpha, a black50 title and a root that is neither focusable
 * nor clickable. Clicks go through mCallback, a ClickHandler built with this binding as its
 * Listener; onClick runs whatever action is stored at that moment.
 */
package app.databinding;

import app.databinding.generated.callback.ClickHandler;
import app.text.ImageResource;
import app.text.TextResource;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import quadalin.storyreader.R;

public class ItemContextClickMenuBinding extends ProfileBaseBinding implements ClickHandler.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views looked up by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-invalidation bit, contained in both masks 0x7 and 0x6 tested in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declares zero local fields, so nothing is observed and no change can
        // arrive here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 and 24 are the ids the two setters notify; unknown ids return false.
        if (49 == variableId) {
            setOnAction((Function0<kotlin.Unit>) variable);
        }
        else if (24 == variableId) {
            setProfile((app.contextmenu.ClickMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ItemContextClickMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: the ConstraintLayout root, the ImageView and the title TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemContextClickMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        // One callback serves the row for its whole life; executeBindings attaches it to the root
        // whenever the profile changes.
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

        @Nullable
    private final android.view.View.OnClickListener mCallback;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setProfile(@Nullable app.contextmenu.ClickMenuItem Profile) {
            this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setOnAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnAction) {
            this.mOnAction = OnAction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextResource callbackProfile = null;
        int callbackProfile2 = 0;
        app.contextmenu.ClickMenuItem profile = mProfile;
        int androidColorColorTextAndroidColorBlack = 0;
        float profileEnabled2Float05 = 0f;
        boolean profileEnabled = false;
        ImageResource profileIconRes = null;

        if ((dirtyFlags & 0x7L) != 0) {




            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null profile the defaults stand: no icon, no text, enabled false,
                    // which gives alpha 0.5, the black50 color and a root that is not clickable.
                    if(profile != null) {
                        // read profile.iconRes
                        profileIconRes = profile.getIconRes();
                        // read profile.text
                        callbackProfile = profile.getText();
                        // read profile.isEnabled()
                        profileEnabled = profile.isEnabled();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(profileEnabled) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read profile.isEnabled() ? 1.0f : 0.5f
                    profileEnabled2Float05 = (profileEnabled) ? 1.0f : 0.5f;


                    // read profile.isEnabled() ? @color/colorText : @color/black50
                    androidColorColorTextAndroidColorBlack = ViewDataBinding.getColorFromResource(mTitle, profileEnabled ? R.color.colorText : R.color.black50);
                    // The color is resolved through mTitle's context, so it follows that view's
                    // theme and resources.
                    callbackProfile2 = androidColorColorTextAndroidColorBlack;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {


            bindingadapter.DrawableAdapter.setDrawable(this.mImage, profileIconRes);
            this.mboundView0.setFocusable(profileEnabled);
            // The listener is always set, but clickable follows profileEnabled, so a disabled row
            // stays unclickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback, profileEnabled);
            app.databinding.adapters.TextResourceAdapter.setTextResource(this.mTitle, callbackProfile);
            this.mTitle.setTextColor(callbackProfile2);

            // View.setAlpha only exists from API 11, so the call is guarded by the SDK the app
            // runs on.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mImage.setAlpha(profileEnabled2Float05);
            }
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // mOnAction is read once, so a setOnAction call during the click cannot swap the action
        // between the null check and the call.
        kotlin.jvm.functions.Function0<kotlin.Unit> onAction = mOnAction;


        boolean onActionNull = false;




        // A click with no action set does nothing, and the returned kotlin.Unit is discarded.
        onActionNull = (onAction)!= (null);
        if (onActionNull) {
            // invoke onAction.invoke()
            kotlin.Unit __unused = onAction.invoke();
        }
    }
}
