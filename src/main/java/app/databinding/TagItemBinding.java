/*
 * Binds a tag row whose one label shows a TextResource. setItem stores the value, marks bit 0x1
 * under the lock and requests a rebind, while invalidateAll marks bit 0x2. The next
 * executeBindings pass writes the label if either bit is set and clears both.
 */
package app.databinding;

import app.text.TextResource;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class TagItemBinding extends EventItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Every bit is set from -1 until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout mRoot;

  @NonNull
  private final TextView mLabel;

  public TagItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 holds the root FrameLayout and slot 1 the label; no views are looked up by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mRoot = (FrameLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mLabel = (TextView) bindings[1];
    this.mLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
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
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // This layout accepts only variable 58; every other id leaves it unchanged and returns false.
    if (58 == variableId) {
      setItem((TextResource) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable TextResource Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy and reset share one lock, so a setItem that runs during the pass leaves its bit
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final TextResource item = this.item;
    // For example, after setItem alone the flags are 0x1 and 0x1 & 0x3 is 1, so the label is
    // rewritten, even with a null item.
    if ((dirtyFlags & 0x3L) != 0) {

      app.databinding.adapters.TextResourceAdapter.setTextResource(this.mLabel, item);
    }
  }

}
