/*
 * Binds one catalog chat row. A CatalogItemViewModel's chat fields fill the name, avatar, badge,
 * category, status and subtitle views, a click listener goes on the root layout, and a separate
 * name string goes into the time view. Each setter stores its value, sets a bit in mDirtyFlags
 * under the instance lock and requests a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose inputs changed. The bits are 0x1 user, 0x2 click listener, 0x4
 * name and 0x8 full invalidation, so every input mask also includes 0x8.
 */
package app.databinding;

import app.text.TextResource;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import quadalin.lovechat.model.entity.CatalogChat;

public class CatalogChatItemBinding extends ProfileItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views with no binding expression are found by id; 9 and 10 are the slots they take in the
    // array that mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(sg.bigo.ads.R.id.info, 9);
    sViewsWithIds.put(quadalin.storyreader.R.id.divider, 10);
  }

  /**
   * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to the
   * full-invalidation bit 0x8.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mRoot;

  @NonNull
  private final TextView mNewBadge;

  @NonNull
  private final TextView mHotBadge;

  @NonNull
  private final TextView mCategory;

  @NonNull
  private final TextView mStatus;

  public CatalogChatItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: 0 to 8 are tagged views and 9 and 10 come from sViewsWithIds; the private
    // constructor casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private CatalogChatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (View) bindings[10]
        , (CircleImageView) bindings[2]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        );
    this.nameText.setTag(null);
    this.avatar.setTag(null);
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mNewBadge = (TextView) bindings[3];
    this.mNewBadge.setTag(null);
    this.mHotBadge = (TextView) bindings[4];
    this.mHotBadge.setTag(null);
    this.mCategory = (TextView) bindings[7];
    this.mCategory.setTag(null);
    this.mStatus = (TextView) bindings[8];
    this.mStatus.setTag(null);
    this.subtitleText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings; with flag 0x8 set, that pass fills every view even
    // before any setter has run.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a setter or invalidateAll has run since the last executeBindings pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Maps variable ids to setters; an unknown id returns false so the caller can tell this layout
    // has no such variable.
    if (2 == variableId) {
      setUser((catalog.CatalogItemViewModel) variable);
    } else if (52 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (31 == variableId) {
      setName((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable catalog.CatalogItemViewModel User) {
    this.user = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setName(@Nullable String Name) {
    this.name = Name;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags in one locked step means a setter that runs during this pass
      // sets its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean userIsHot = false;
    java.lang.String userName = null;
    final String name = this.name;
    final catalog.CatalogItemViewModel user = this.user;
    int userStatusTextColor = 0;
    final android.view.View.OnClickListener clickListener = this.clickListener;
    TextResource userStatus;
    String userDescription;
    java.lang.String userCategory = null;
    boolean userIsNew;
    CatalogChat userChat;
    java.lang.String userAvatarUrl;
    boolean userIsSelected;

    // 0x9 is the user bit plus full invalidation; a null user yields null text and false badges,
    // so the views are cleared rather than skipped.
    if ((dirtyFlags & 0x9L) != 0) {

      if (user != null) {
        // read user.chat
        userChat = user.getChat();
        // read user.isSelected
        userIsSelected = user.isSelected();
        // read user.status
        userStatus = user.getStatus();
      }
      else {
        userChat = null;
        userIsSelected = false;
        userStatus = null;
      }
      if((dirtyFlags & 0x9L) != 0) {
        if(userIsSelected) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if (userChat != null) {
        // read user.chat.description
        userDescription = userChat.getDescription();
        // read user.chat.name
        userName = userChat.getName();
        // read user.chat.avatarUrl
        userAvatarUrl = userChat.getAvatarUrl();
        // read user.chat.isNew
        userIsNew = userChat.isNew();
        // read user.chat.isHot
        userIsHot = userChat.isHot();
        // read user.chat.category
        userCategory = userChat.getCategory();
      }
      else {
        userDescription = null;
        userAvatarUrl = null;
        userIsNew = false;
        userIsHot = false;
      }

      // Selected rows get the blue status color and all others green; with a null user,
      // userIsSelected is false, so the color is green.
      userStatusTextColor = userIsSelected ? getColorFromResource(mStatus, quadalin.storyreader.R.color.blue) :
          getColorFromResource(mStatus, quadalin.storyreader.R.color.green);
    }
    else {
      userDescription = null;
      userChat = null;
      userAvatarUrl = null;
      userStatus = null;
      userCategory = null;
      userIsNew = false;
      userIsHot = false;
    }
    // The chat description goes to nameText and the chat name goes to subtitleText.
    if ((dirtyFlags & 0x9L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userDescription);
      CircleImageView view = this.avatar;
      app.databinding.adapters.ImageBindingAdapter.setImage(view, userAvatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(),
          quadalin.storyreader.R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), quadalin.storyreader.R.drawable.pic), null, null);
      app.databinding.adapters.VisibilityAdapter.setVisible(this.mNewBadge, userIsNew, false);
      app.databinding.adapters.VisibilityAdapter.setVisible(this.mHotBadge, userIsHot, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCategory, userCategory);
      this.mStatus.setTextColor(userStatusTextColor);
      app.databinding.adapters.TextResourceAdapter.setTextResource(this.mStatus, userStatus);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, userName);
    }
    // 0xa covers the click bit and full invalidation, so a name-only change (flags 0x4) leaves the
    // listener alone: 0x4 & 0xa is 0, while 0x4 & 0xc is 4, so only timeText is rebound.
    if ((dirtyFlags & 0xaL) != 0) {

      this.mRoot.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, name);
    }
  }

}
