/*
 * Abstract binding base for a message item. It exposes one TextView and keeps the message,
 * selection flag, click listener and long-click callback in protected fields that a subclass sets
 * through the four abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import quadalin.lovechat.db.room.entity.ChatMessage;

public abstract class MessageBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected View.OnClickListener clickListener;

  /**
   * Boxed, so null is possible as well as true and false.
   */
  protected Boolean selected;

  protected Function0<Unit> longClickCallback;

  protected ChatMessage message;

  protected MessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setMessage(@Nullable ChatMessage Message);

  public abstract void setOnLongClick(@Nullable Function0<Unit> OnLongClick);

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  public abstract void setSelected(@Nullable Boolean Selected);
}
