/*
 * Abstract view holder for a chat message row. It keeps the one TextView found in the layout and
 * declares setters for the message and the click listener. A concrete subclass stores those values
 * and applies them to the views when bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import quadalin.lovechat.db.room.entity.ChatMessage;

public abstract class ChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected ChatMessage chatMessage;

  protected View.OnClickListener clickListener;

  protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setChatMessage(@Nullable ChatMessage chatMessage);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
