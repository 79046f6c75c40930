/*
 * Abstract base for a message row binding that holds one TextView and the variables its subclasses
 * bind: a ChatMessage, a highlighted flag, a click listener and a click action. Callers supply
 * those variables through the four abstract setters. The fields are protected so subclass binding
 * code can read them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import quadalin.lovechat.db.room.entity.ChatMessage;

public abstract class MessageBinding extends ViewDataBinding {

    @NonNull
  public final TextView textView;

  protected ChatMessage mMessage;

  protected Boolean mHighlighted;

  protected View.OnClickListener mClickListener;

  protected Function0<kotlin.Unit> mClickAction;

  protected MessageBinding(Object _bindingComponent, View View, int _localFieldCount,
    TextView textView) {
    super(_bindingComponent, View, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setMessage(@Nullable ChatMessage Message);
  public abstract void setClickAction(@Nullable Function0<kotlin.Unit> ClickAction);
  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
  public abstract void setHighlighted(@Nullable Boolean Highlighted);
}
