/*
 * Declares an abstract binding for an avatar row: final name, subtitle, divider and circular
 * avatar views, plus a click function that concrete subclasses receive through setOnClick.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function0;

public abstract class BaseAvatarBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Holds the click function for implementations to read; it may be null.
   */
  protected Function0<kotlin.Unit> mOnClick;

  protected BaseAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, View divider, CircleImageView avatarView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.divider = divider;
    this.avatarView = avatarView;
    this.subtitleView = subtitleView;
  }

  /**
   * Each concrete binding decides how this function reaches its views. The parameter may be null.
   */
  public abstract void setOnClick(@Nullable Function0<kotlin.Unit> onClick);
}
