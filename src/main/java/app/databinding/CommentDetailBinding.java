/*
 * Abstract view holder for a detailed comment row. It keeps the avatar, name, date, message and
 * likes views, plus a barrier, a flexbox and a bottom spacer. It declares setters for a Comment,
 * an avatar click action and a click listener, which a concrete subclass applies when bindings
 * run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import quadalin.lovechat.model.entity.Comment;

public abstract class CommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final View spaceBottom;

  @NonNull
  public final TextView likesView;

  protected Comment comment;

  /**
   * Kotlin no-argument action; the concrete subclass calls it from onCallback, reading the field
   * at that moment rather than binding it into a view.
   */
  protected Function0<Unit> clickAction;

  /**
   * Attached by the concrete subclass to the avatar view, not to the root.
   */
  protected View.OnClickListener clickListener;

  protected CommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, Barrier barrier, TextView dateView, TextView nameView,
      FlexboxLayout flexbox, TextView messageView, View spaceBottom, TextView likesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.barrier = barrier;
    this.dateView = dateView;
    this.nameView = nameView;
    this.flexbox = flexbox;
    this.messageView = messageView;
    this.spaceBottom = spaceBottom;
    this.likesView = likesView;
  }

  public abstract void setComment(@Nullable Comment comment);

  public abstract void setOnAvatarClick(@Nullable Function0<Unit> clickAction);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
