/*
 * Holds references to the profile screen's views, from the avatar and progress bars to the text
 * fields, photo list and toolbar, along with the view model variable the layout binds against. A
 * concrete subclass supplies the views and performs the binding. The base ViewDataBinding
 * constructor receives the binding component, the root view and the count of observed local fields
 * before any view is stored. Each view field is final and assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import quadalin.lovechat.feature.profile.ProfileViewModel;

public abstract class ChatProfileBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ProgressBar avatarProgress;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  /**
   * Typed as another binding class, so the nested layout's views are reached through that object
   * rather than directly.
   */
  @NonNull
  public final BaseChatBinding includedLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView interestsText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * View model the layout's expressions read; it is protected and no setter is declared here, so a
   * subclass assigns it.
   */
  protected ProfileViewModel profile;

  protected ChatProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ImageButton backButton, Button saveButton, ProgressBar avatarProgress,
      Button retryButton, ProgressBar loadingProgress, LinearLayoutCompat contentLayout,
      TextView emptyText, View divider, BaseChatBinding includedLayout, TextView nameText,
      TextView ageText, RecyclerView photosList, ImageButton menuButton, TextView regionText,
      TextView bioText, TextView interestsText, TextView locationText, TextView distanceText,
      Toolbar toolbar) {
    // Java requires the super call before the field assignments, and the base class records the
    // root and the local field count there.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.avatarProgress = avatarProgress;
    this.retryButton = retryButton;
    this.loadingProgress = loadingProgress;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.divider = divider;
    this.includedLayout = includedLayout;
    this.nameText = nameText;
    this.ageText = ageText;
    // The constructor's photosList argument is exposed under the field name list.
    this.list = photosList;
    this.menuButton = menuButton;
    this.regionText = regionText;
    this.bioText = bioText;
    this.interestsText = interestsText;
    this.locationText = locationText;
    this.distanceText = distanceText;
    this.toolbar = toolbar;
  }
}
