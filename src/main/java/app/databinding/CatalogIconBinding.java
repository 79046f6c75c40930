/*
 * Binds a clickable catalog icon tile. An ImageResource is drawn into the icon view, a
 * TextResource fills the title, and taps on the container run a Kotlin Function0. Setters store a
 * value, set a dirty bit under the lock and request a rebind; executeBindings reads and clears the
 * bits and updates only the views whose inputs changed. The bits are 0x1 icon, 0x2 click action,
 * 0x4 title and 0x8 full invalidation.
 */
package app.databinding;

import app.text.ImageResource;
import app.text.TextResource;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.generated.callback.ClickHandler;
import kotlin.jvm.functions.Function0;

public class CatalogIconBinding extends CallbackItemBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout mRootLayout;

  @NonNull
  private final FrameLayout mContainer;

  @NonNull
  private final AppCompatImageView mIcon;

  /**
   * Created once in the constructor as a ClickHandler with callback id 1, which forwards taps to
   * onClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mClickListener;

  public CatalogIconBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root layout, 1 the clickable container, 2 the icon and 3 the title
    // passed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CatalogIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        );
    this.mRootLayout = (FrameLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mContainer = (FrameLayout) bindings[1];
    this.mContainer.setTag(null);
    this.mIcon = (AppCompatImageView) bindings[2];
    this.mIcon.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    this.mClickListener = new ClickHandler(this, 1);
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
        // Sets only the full-invalidation bit, which is the only bit that attaches the container
        // listener.
        mDirtyFlags = 8L;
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
    if (8 == variableId) {
      setCallback((ImageResource) variable);
    } else if (45 == variableId) {
      setOnClick((Function0<kotlin.Unit>) variable);
    } else if (57 == variableId) {
      setItem((TextResource) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void onClick(int _internalCallbackId, android.view.View callbackArg) {
    // The action is read at tap time, so a later setOnClick takes effect without reattaching the
    // listener. With no action the tap does nothing, and the callback id and view are ignored.
    Function0<kotlin.Unit> action = this.onClickCallback;
    boolean actionSet = action != null;
    if (actionSet) {
      action.invoke();
    }
  }

  @Override
  public void setCallback(@Nullable ImageResource Icon) {
    this.callback = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setOnClick(@Nullable Function0<kotlin.Unit> Action) {
    this.onClickCallback = Action;
    synchronized(this) {
      // Bit 0x2 matches no mask in executeBindings; the new action is picked up through onClick
      // reading the field.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable TextResource Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ImageResource iconModel = this.callback;
    final TextResource item = this.item;
    if ((dirtyFlags & 0x8L) != 0) {

      // The listener is attached only on the first pass or after invalidateAll, since the handler
      // object never changes.
      this.mContainer.setOnClickListener(mClickListener);
    }
    // The icon is redrawn on a new icon (0x1) or a full invalidation (0x8).
    if ((dirtyFlags & 0x9L) != 0) {

      bindingadapter.DrawableAdapter.setDrawable(this.mIcon, iconModel);
    }
    // The title is rewritten on a new item (0x4) or a full invalidation (0x8).
    if ((dirtyFlags & 0xcL) != 0) {

      app.databinding.adapters.TextResourceAdapter.setTextResource(this.titleText, item);
    }
  }

}
