/*
 * Binds a shared product card: the product supplies the avatar image and three texts, and two
 * click listeners are attached to the buttons. Each setter stores its value, sets a dirty bit (0x1
 * primary click, 0x2 product, 0x4 secondary click, 0x8 full invalidation) and requests a rebind.
 * executeBindings clears the bits under the lock and updates only the views whose bit, or 0x8, is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import sg.bigo.ads.R;

import app.text.TextResource;

import quadalin.lovechat.model.entity.SharedChatProduct;

public class SharedProductBinding extends SharedChatItemBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The untagged info view is found by id into slot 7; slots 0 to 6 are tagged views.
    sViewsWithIds.put(R.id.info,7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public SharedProductBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SharedProductBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing is observed, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[1]
        , (Button) bindings[5]
        , (Button) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        );
    this.avatarImage.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.priceText.setTag(null);
    // The root layout is held by this class, not by the base.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
      // Sets only 0x8, which each check below includes (0xa, 0xc, 0x9), so a full invalidation
      // rebinds everything.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 38, 55 and 35 map to the three setters; any other id returns false.
    if (38 == variableId) {
      setOnSecondaryClick((View.OnClickListener) variable);
    }
    else if (55 == variableId) {
      setProduct((SharedChatProduct) variable);
    }
    else if (35 == variableId) {
      setOnPrimaryClick((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnSecondaryClick(@Nullable View.OnClickListener OnSecondaryClick) {
    this.onSecondaryClick = OnSecondaryClick;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public void setProduct(@Nullable SharedChatProduct Product) {
    this.product = Product;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public void setOnPrimaryClick(@Nullable View.OnClickListener OnPrimaryClick) {
    this.onPrimaryClick = OnPrimaryClick;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Fields are copied to locals so one pass uses a consistent set of values even if a setter
    // runs mid-binding.
    View.OnClickListener OnPrimaryClick = this.onPrimaryClick;
    String productAvatarUrl = null;
    String productFirstName = null;
    TextResource productNameFormatted = null;
    String productDescription = null;
    SharedChatProduct product = this.product;
    View.OnClickListener OnSecondaryClick = this.onSecondaryClick;

    // With a null product every value stays null, so the avatar gets a null URL along with the pic
    // drawable and the text views receive null.
    if ((dirtyFlags & 0xaL) != 0 && product != null) {
        productAvatarUrl = product.getAvatarUrl();
        productFirstName = product.getFirstName();
        productNameFormatted = product.getNameFormatted();
        productDescription = product.getDescription();
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // Text pairing: titleText shows the description, subtitleText the formatted name, and
        // priceText the first name.
        app.databinding.adapters.ImageBindingAdapter.setImage(this.avatarImage, productAvatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), quadalin.storyreader.R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), quadalin.storyreader.R.drawable.pic), null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productDescription);
        app.databinding.adapters.TextResourceAdapter.setTextResource(this.subtitleText, productNameFormatted);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productFirstName);
    }
    // 0xc means secondary click or full invalidation; the secondary listener goes on
    // primaryButton.
    if ((dirtyFlags & 0xcL) != 0) {
        this.primaryButton.setOnClickListener(OnSecondaryClick);
    }
    // 0x9 means primary click or full invalidation; the primary listener goes on secondaryButton.
    if ((dirtyFlags & 0x9L) != 0) {
        this.secondaryButton.setOnClickListener(OnPrimaryClick);
    }
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
