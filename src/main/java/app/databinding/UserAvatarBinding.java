/*
 * Abstract base for the avatar row binding. It keeps final references to the avatar image and name
 * text, and declares the item and click-callback variables. ProfileItemBinding2 implements the
 * setters to mark dirty bits and request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.contextmenu.ImageTextMenuItem;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function0;

public abstract class UserAvatarBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView nameText;

  protected ImageTextMenuItem user;

  protected Function0<kotlin.Unit> onAction;

  protected UserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
  }

  public abstract void setUser(@Nullable ImageTextMenuItem user);

  public abstract void setOnAction(@Nullable Function0<kotlin.Unit> onAction);
}
