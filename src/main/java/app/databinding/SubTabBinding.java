/*
 * Binds a single button whose background and text color follow an enabled flag, whose text comes
 * from an error text resource, and whose click runs a retry callback. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings takes and clears the bits under a
 * lock and updates only what the set bits require. The click listener is attached on full
 * invalidate and reads the retry callback at click time, so changing that callback needs no view
 * update.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.generated.callback.ClickHandler;
import kotlin.jvm.functions.Function0;
import app.text.TextResource;

import quadalin.storyreader.R;

public class SubTabBinding extends ToggleBindingBase implements ClickHandler.Listener  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.Button actionButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // status bit flags
    private long mDirtyFlags = -1L;
    
    public SubTabBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 1 view; the button at index 0 is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SubTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: nothing is observed, so onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            );
        this.actionButton = (android.widget.Button) bindings[0];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to the masks 0x8, 0x9 and 0xc, so a full invalidate sets the
                // click listener, background, text color and text.
                mDirtyFlags = 0x8L;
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
        // Ids 19, 49 and 57 map to the three setters; any other id returns false.
        if (19 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (49 == variableId) {
            setOnRetry((Function0) variable);
        }
        else if (57 == variableId) {
            setError((TextResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // Null is allowed here; executeBindings unboxes it to false, which selects the normal
        // background and the sub text color.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setOnRetry(@Nullable Function0<kotlin.Unit> OnRetry) {
        // Bit 0x2 is in no mask tested by executeBindings, because onClick reads retryCallback
        // directly.
        this.retryCallback = OnRetry;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable TextResource Error) {
        // Stored in errorState. Bit 0x4 together with the invalidate bit forms mask 0xc, which
        // sets the button text.
        this.errorState = Error;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        TextResource errorState = this.errorState;
        java.lang.Boolean enabledJavaLangObjectNull = null;
        android.graphics.drawable.Drawable enabledJavaLangObjectNullDrawableSubTabActiveDrawableSubTabNormal = null;
        boolean androidBindingAdaptersViewBindingAdaptersSetBackgroundEnabledBoolean = false;
        int enabledJavaLangObjectNullColorAccentColorSubTextColor = 0;

        // Example: enabled true selects shape_sub_tab_active and colorAccent, while enabled false
        // or null selects shape_sub_tab_normal and colorSubText. Both are resolved through the
        // button's own context.
        if ((dirtyFlags & 0x9L) != 0) {
            // read enabled
            enabledJavaLangObjectNull = enabled;


            // read safeUnbox(enabled)
            androidBindingAdaptersViewBindingAdaptersSetBackgroundEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabledJavaLangObjectNull);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidBindingAdaptersViewBindingAdaptersSetBackgroundEnabledBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read safeUnbox(enabled) ? R.drawable.shape_sub_tab_active : R.drawable.shape_sub_tab_normal
            enabledJavaLangObjectNullDrawableSubTabActiveDrawableSubTabNormal = androidBindingAdaptersViewBindingAdaptersSetBackgroundEnabledBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.shape_sub_tab_active) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.shape_sub_tab_normal);

            // read safeUnbox(enabled) ? R.color.colorAccent : R.color.colorSubText
            enabledJavaLangObjectNullColorAccentColorSubTextColor = androidBindingAdaptersViewBindingAdaptersSetBackgroundEnabledBoolean ? androidx.databinding.ViewDataBinding.getColorFromResource(this.actionButton, R.color.colorAccent) : androidx.databinding.ViewDataBinding.getColorFromResource(this.actionButton, R.color.colorSubText);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is final, so it is attached only on a full invalidate.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The background and text color always change together because they share the 0x9
            // mask.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, enabledJavaLangObjectNullDrawableSubTabActiveDrawableSubTabNormal);
            this.actionButton.setTextColor(enabledJavaLangObjectNullColorAccentColorSubTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The error resource is passed to TextResourceAdapter for the button, including when
            // it is null.
            app.databinding.adapters.TextResourceAdapter.setTextResource(this.actionButton, errorState);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        // onRetry
        Function0<kotlin.Unit> retryCallback = this.retryCallback;
        if (retryCallback != null) {
            // With no retry callback set, a click does nothing.
            retryCallback.invoke();
        }
    }
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): onRetry
        flag 2 (0x4L): error
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): enabled is false (normal background)
        flag 5 (0x20L): enabled is true (active background)
        flag 6 (0x40L): enabled is false (sub text color)
        flag 7 (0x80L): enabled is true (accent color)
    flag mapping end*/
}
