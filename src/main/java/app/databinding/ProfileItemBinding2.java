/*
 * Binds a clickable avatar row. An ImageTextMenuItem drives the avatar image, its opacity, the
 * name text and colour, and whether the row is focusable and clickable, while a Kotlin callback
 * runs on click. Setters store a value, set a dirty bit and request a rebind; executeBindings
 * later reads and clears the bits under the object lock and pushes values into the views. Bit 0x1
 * marks the callback, 0x2 the item and 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function0;

import app.databinding.generated.callback.ClickHandler;
import app.contextmenu.ImageTextMenuItem;
import app.text.TextResource;

import quadalin.storyreader.R;

public class ProfileItemBinding2 extends UserAvatarBinding implements ClickHandler.Listener {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no includes and no id lookups, mapBindings finds the three views by their binding tags:
    // root, avatar and name in slots 0 to 2.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final View.OnClickListener clickListener;

  public ProfileItemBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ProfileItemBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clearing the binding tags after mapping frees the views' tags for other uses.
    this.avatar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // Click source id 1; onClick ignores the id because this is the only listener.
    clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here (local field count 0), so no field change can dirty the binding.
    return false;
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
      // Replaces the flags rather than ORing them; 0x4 falls inside the 0x6 check in
      // executeBindings, so every view rebinds.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown variable ids return false so the caller can tell the variable does not belong to
    // this layout.
    if (49 == variableId) {
      setOnAction((Function0<kotlin.Unit>) variable);
    }
    else if (24 == variableId) {
      setUser((ImageTextMenuItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnAction(@Nullable Function0<kotlin.Unit> OnAction) {
    this.onAction = OnAction;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void setUser(@Nullable ImageTextMenuItem User) {
    this.user = User;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ImageTextMenuItem user = this.user;
    String userImageUrl = null;
    boolean userEnabled = false;
    // 0x6 means the item changed or everything was invalidated. A callback-only change (0x1)
    // touches no view, because onClick reads the callback at click time.
    long userFlags = dirtyFlags & 0x6L;
    TextResource userText;
    float avatarAlpha;
    int nameTextColor;

    if (userFlags != 0) {
        // A null item leaves userEnabled false and the image URL and text null, so the row shows
        // as disabled.
        if (user != null) {
            userEnabled = user.isEnabled();
            userImageUrl = user.getImageUrl();
            userText = user.getText();
        }
        else {
            userText = null;
        }
        if (userFlags != 0) {
            if (userEnabled) {
                    dirtyFlags |= 0x10L | 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L | 0x20L;
            }
        }
        // Example: an enabled item gives alpha 1.0 and colorText; a disabled or null item gives
        // 0.5 and black50.
        avatarAlpha = userEnabled ? 1.0f : 0.5f;
        nameTextColor = ViewDataBinding.getColorFromResource(nameText, userEnabled ? R.color.colorText : R.color.black50);
    }
    else {
        avatarAlpha = 0f;
        userText = null;
        userEnabled = false;
        nameTextColor = 0;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.avatar.setAlpha(avatarAlpha);
        }
        app.databinding.adapters.ImageBindingAdapter.setImage(this.avatar, userImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.pic), null, null);
        this.rootLayout.setFocusable(userEnabled);
        // Passing userEnabled both attaches the listener and sets clickability, so disabled rows
        // ignore taps.
        androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, clickListener, userEnabled);
        app.databinding.adapters.TextResourceAdapter.setTextResource(this.nameText, userText);
        this.nameText.setTextColor(nameTextColor);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Read into a local once so a concurrent setOnAction cannot make it null between the check and
    // the call.
    Function0<kotlin.Unit> onAction = this.onAction;
    if (onAction != null) {
      onAction.invoke();
    }
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
