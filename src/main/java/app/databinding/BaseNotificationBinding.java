/*
 * Declares an abstract binding for a notification row. It keeps final references to eight views:
 * title, subtitle, date, avatar, icon, divider, and a badge FrameLayout with a count text. It also
 * holds three variables (a Notification, a read flag and a click function), which concrete
 * subclasses set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function0;

import quadalin.lovechat.model.entity.Notification;

public abstract class BaseNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleView;

  protected Notification mNotification;

  /**
   * This is a boxed Boolean, so the read flag can be null as well as true or false.
   */
  protected Boolean mIsRead;

  protected Function0<kotlin.Unit> mOnClick;

  /**
   * All eight views come in through this constructor and cannot be replaced afterwards, because
   * the fields are final.
   */
  protected BaseNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, CircleImageView avatarView, TextView dateView, FrameLayout badgeLayout,
      TextView countView, ImageView iconView, View dividerView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.avatarView = avatarView;
    this.dateView = dateView;
    this.badgeLayout = badgeLayout;
    this.countView = countView;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.subtitleView = subtitleView;
  }

  public abstract void setNotification(@Nullable Notification notification);

  /**
   * Takes the boxed flag. Any handling of null is left to the implementing class.
   */
  public abstract void setIsRead(@Nullable Boolean isRead);

  public abstract void setOnClick(@Nullable Function0<kotlin.Unit> onClick);
}
