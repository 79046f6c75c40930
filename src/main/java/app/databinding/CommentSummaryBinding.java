/*
 * Abstract view holder for a short comment row with avatar, name, message and likes views, plus a
 * barrier and a bottom spacer. It declares one setter for the Comment, which a concrete subclass
 * stores and applies to those views when bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import quadalin.lovechat.model.entity.Comment;

public abstract class CommentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final View spaceBottom;

  @NonNull
  public final TextView likesView;

  /**
   * The subclass registers no observer on it, so only a new setComment call or a full refresh
   * updates the views.
   */
  protected Comment comment;

  protected CommentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, Barrier barrier, TextView nameView, TextView messageView,
      View spaceBottom, TextView likesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.barrier = barrier;
    this.nameView = nameView;
    this.messageView = messageView;
    this.spaceBottom = spaceBottom;
    this.likesView = likesView;
  }

  public abstract void setComment(@Nullable Comment comment);
}
