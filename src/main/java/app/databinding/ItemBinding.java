/*
 * Binds one selectable menu row: a SelectMenuItem supplies the checkbox state, icon, label text
 * and enabled flag, and a no-argument callback runs when the row is clicked. The two setters
 * record which input changed as bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those flags under the lock, and pushes item values to the views only when the
 * item bit or the full-invalidate bit is set. The click path reads the callback when the click
 * happens, so replacing the callback needs no view update.
 */
package app.databinding;

import app.databinding.generated.callback.ClickHandler;
import app.text.ImageResource;
import app.text.TextResource;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.contextmenu.SelectMenuItem;
import quadalin.storyreader.R;

public class ItemBinding extends CheckableItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view in this layout is found by resource id; all four are located by index in the
        // array that mapBindings returns.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener checkListener;
    /**
     * Bits: 0x1 callback, 0x2 item, 0x4 full invalidate. Starting at -1 (every bit set) keeps
     * hasPendingBindings true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 of the mapped array hold the root layout, icon, label and checkbox, in the
        // order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which matches onFieldChange reporting no change
        // for any field.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Each view's tag is cleared once the view is captured, and setRootTag then records this
        // binding on the root.
        this.checkBox.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        this.checkListener = new ClickHandler(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 lies inside the 0x6 mask, so this bit alone forces
            // the full view update.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered for observation here, so no observable change can request a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 49 and 24 are the same ids the two setters pass to notifyPropertyChanged. Any other
        // id returns false, so the caller can tell that the variable does not belong to this
        // layout.
        if (49 == variableId) {
            setCheckCallback((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        } else if (24 == variableId) {
            setItem((app.contextmenu.SelectMenuItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // The field is read once into a local, so the null check and the call see the same
        // callback. The source id and view are ignored because this layout has only one handler.
        // With no callback set, a click does nothing.
        kotlin.jvm.functions.Function0<kotlin.Unit> checkCallback = this.checkCallback;
        boolean checkCallbackNonNull = checkCallback != null;
        if (checkCallbackNonNull) {
            kotlin.Unit checkCallbackInvoke = checkCallback.invoke();
        }
    }

    @Override
    public void setItem(@Nullable SelectMenuItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x2 lies in the 0x6 mask, so a new item, including null, rebinds every view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setCheckCallback(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> checkCallback) {
        this.checkCallback = checkCallback;
        synchronized (this) {
            // Bit 0x1 is outside the 0x6 mask (0x1 & 0x6 = 0), so changing only the callback
            // leaves the views untouched. onClick reads the field at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when item is null: unchecked, no icon, no text and not enabled. The
        // row is then dimmed, not focusable and not clickable.
        TextResource itemText = null;
        app.contextmenu.SelectMenuItem item = this.item;
        ImageResource itemIconRes = null;
        boolean itemIsSelected = false;
        float rootLayoutIsEnabledX050f1 = 0.0f;
        int rootLayoutIsEnabledIntegerColorColorTextColorBlack50 = 0;
        boolean rootLayoutIsEnabled = false;
        // Item values are read only when the item changed or everything was invalidated. A
        // callback-only pass (flags 0x1) skips every view update.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.isSelected()
                        itemIsSelected = item.isSelected();
                        // read item.getIconRes()
                        itemIconRes = item.getIconRes();
                        // read item.isEnabled()
                        rootLayoutIsEnabled = item.isEnabled();
                        // read item.getText()
                        itemText = item.getText();
                    }
                }
            if ((dirtyFlags & 0x6L) != 0) {
                    if (rootLayoutIsEnabled) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            if ((dirtyFlags & 0x6L) != 0) {
                    if (rootLayoutIsEnabled) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            // disabled items are drawn half transparent with a dimmed label
            rootLayoutIsEnabledX050f1 = rootLayoutIsEnabled ? 1.0f : 0.5f;
            // A disabled item picks R.color.black50 and an enabled one R.color.colorText. The id
            // is then resolved to a color int through the label view.
            int rootLayoutIsEnabledRColorColorTextRColorBlack50 = rootLayoutIsEnabled ? R.color.colorText : R.color.black50;
            rootLayoutIsEnabledIntegerColorColorTextColorBlack50 = getColorFromResource(labelText, rootLayoutIsEnabledRColorColorTextRColorBlack50);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsSelected);
            bindingadapter.DrawableAdapter.setDrawable(this.iconImage, itemIconRes);
            this.rootLayout.setFocusable(rootLayoutIsEnabled);
            // Attaches checkListener and sets the row clickable only when the item is enabled. The
            // row of a disabled item keeps the listener but is not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, this.checkListener, rootLayoutIsEnabled);
            app.databinding.adapters.TextResourceAdapter.setTextResource(this.labelText, itemText);
            this.labelText.setTextColor(rootLayoutIsEnabledIntegerColorColorTextColorBlack50);
        // View.setAlpha is available from API 11. Below that, the checkbox and icon keep full
        // opacity while the label still dims by color.
        if (getBuildSdkInt() >= 11) {
            checkBox.setAlpha(rootLayoutIsEnabledX050f1);
            iconImage.setAlpha(rootLayoutIsEnabledX050f1);
        }
        }
    }
}
