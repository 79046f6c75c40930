/*
 * Binds a single sub-tab Button to three variables: a selected flag, a click callback and a
 * TextResource label. Setters mark a dirty bit and request a rebind, and executeBindings applies
 * the background, text color, click listener and text. It uses the same locked dirty-flag
 * handshake as the other bindings. One ClickHandler created in the constructor forwards every
 * click to whatever callback is stored at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.generated.callback.ClickHandler;
import kotlin.jvm.functions.Function0;
import app.text.TextResource;

import quadalin.storyreader.R;

public class SubTabButtonBinding extends SelectableItemBinding implements ClickHandler.Listener {
    
    /**
     * Both are null because the layout has no includes and the button is found at slot 0 without
     * an id map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final Button button;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 selected, 0x2 onClick, 0x4 item, 0x8 full refresh. The constructor's invalidateAll
     * replaces the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1;
    
    public SubTabButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than ORing it, which still refreshes everything because each
                // block in executeBindings tests bit 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable is registered, so field changes never trigger
        // a rebind.
        switch (localFieldId) {
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false; a wrong value type fails the unchecked cast with
        // ClassCastException.
        boolean variableSet = true;
        if (19 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (49 == variableId) {
            setOnClick((Function0<kotlin.Unit>) variable);
        }
        else if (57 == variableId) {
            setItem((TextResource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public final void onClick(int callbackId, View __unused) {
        // callbackId is ignored because only one listener exists. A null callback makes the click
        // do nothing.
        Function0<kotlin.Unit> callback = this.onClick;
        // null check
        
        if (callback != null) {
            
            // callback impl
            
            kotlin.Unit result = callback.invoke();
        }
    }
    
    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    
    @Override
    public void setOnClick(@Nullable Function0<kotlin.Unit> onClick) {
        this.onClick = onClick;
        synchronized(this) {
            // No block in executeBindings tests bit 0x2, because onClick reads the field when the
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    
    @Override
    public void setItem(@Nullable TextResource item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one lock, so bits set during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected =  this.selected;
        int stringValueOfSelectedBooleanColorColorSubTextColorColorAccentCastColor0ColorAccentColorSubText = 0;
        android.graphics.drawable.Drawable stringValueOfSelectedBooleanDrawableShapeSubTabActiveDrawableShapeSubTabNormalCastDrawable0DrawableShapeSubTabActiveDrawableShapeSubTabNormal = null;
        TextResource item =  this.item;
        boolean SelectedTrue1True0False0 = false;
        // A null selected unboxes to false. For example, null or false gives shape_sub_tab_normal
        // and colorSubText, while true gives shape_sub_tab_active and colorAccent.
        if ((dirtyFlags & 0x9L) != 0) {
            SelectedTrue1True0False0 = ViewDataBinding.safeUnbox(selected);
            if (((dirtyFlags & 0x9L) != 0)) {
                if (SelectedTrue1True0False0) {
                        dirtyFlags |= 0x20L;
                }else {
                        dirtyFlags |= 0x10L;
                }
                if (SelectedTrue1True0False0) {
                        dirtyFlags |= 0x80L;
                }else {
                        dirtyFlags |= 0x40L;
                }
            }
            // AppCompatResources resolves the drawable through the button's context.
            stringValueOfSelectedBooleanDrawableShapeSubTabActiveDrawableShapeSubTabNormalCastDrawable0DrawableShapeSubTabActiveDrawableShapeSubTabNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.button.getContext(),SelectedTrue1True0False0 ? R.drawable.shape_sub_tab_active : R.drawable.shape_sub_tab_normal);
            stringValueOfSelectedBooleanColorColorSubTextColorColorAccentCastColor0ColorAccentColorSubText = SelectedTrue1True0False0 ? ViewDataBinding.getColorFromResource(this.button, R.color.colorAccent) : ViewDataBinding.getColorFromResource(this.button, R.color.colorSubText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button, stringValueOfSelectedBooleanDrawableShapeSubTabActiveDrawableShapeSubTabNormalCastDrawable0DrawableShapeSubTabActiveDrawableShapeSubTabNormal);
            this.button.setTextColor(stringValueOfSelectedBooleanColorColorSubTextColorColorAccentCastColor0ColorAccentColorSubText);
        }
        // The listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
        // Mask 0xC means the item bit or the full-refresh bit, so the label is applied on the
        // first pass even when item is still null.
        if ((dirtyFlags & 0xCL) != 0) {
            app.databinding.adapters.TextResourceAdapter.setTextResource(this.button, item);
        }
    }
    
    private SubTabButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.button = ((Button) bindings[0]);
        // Clears the layout tag once the button has been mapped.
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Runs after the listener is created, so the scheduled full pass attaches it.
        invalidateAll();
    }
}
