/*
 * Declares an abstract binding for a subject row with a title text and a value text. It has three
 * variables, each set through an abstract nullable setter: an Options status, a TextResource item
 * and a plain String title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.text.TextResource;
import rating.Options;

public abstract class BaseSubjectBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView titleView;

  protected Options mStatus;

  protected TextResource mItem;

  protected String mTitle;

  protected BaseSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueView = valueView;
    this.titleView = titleView;
  }

  public abstract void setStatus(@Nullable Options status);

  public abstract void setItem(@Nullable TextResource item);

  /**
   * This String title is separate from titleView. Which view it reaches is up to the
   * implementation.
   */
  public abstract void setTitle(@Nullable String title);
}
