/*
 * Abstract base for a layout with a title TextView and a subtitle TextView, carrying start and end
 * TextResource values for subclasses to bind. The constructor stores only the views, and the
 * values arrive through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.text.TextResource;

public abstract class RangeBinding extends ViewDataBinding {

    @NonNull
  public final TextView titleView;

    @NonNull
  public final TextView subtitleView;

  protected TextResource startValue;

  protected TextResource endValue;

  protected RangeBinding(Object _bindingComponent, View View, int _localFieldCount,
    TextView titleView, TextView subtitleView) {
    super(_bindingComponent, View, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setStartValue(@Nullable TextResource StartValue);
  public abstract void setEndValue(@Nullable TextResource EndValue);
}
