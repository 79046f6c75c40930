/*
 * Abstract binding base for a draft chat item. It holds final references to six views passed in by
 * a subclass constructor, plus protected draft and send-click callback fields that subclasses fill
 * through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import quadalin.lovechat.model.entity.DraftChat;

public abstract class DraftChatBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView timeView;

  protected Function0<Unit> sendClickCallback;

  protected DraftChat draft;

  /**
   * Called by a subclass once it has mapped the views. localFieldCount tells ViewDataBinding how
   * many observable slots that subclass uses.
   */
  protected DraftChatBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView badgeView, CircleImageView avatarView, TextView nameView,
      ImageView iconView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.badgeView = badgeView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.iconView = iconView;
    this.timeView = timeView;
  }

  public abstract void setOnSendClick(@Nullable Function0<Unit> OnSendClick);

  public abstract void setDraft(@Nullable DraftChat Draft);
}
