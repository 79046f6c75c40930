/*
 * Declares an abstract binding with an AppCompatTextView title and a plain TextView body. Concrete
 * subclasses receive a click function through the nullable setOnClick.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public abstract class BaseTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TextView bodyView;

  /**
   * Null is allowed. The function is held here for implementations to read.
   */
  protected Function0<kotlin.Unit> mOnClick;

  protected BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, TextView bodyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.bodyView = bodyView;
  }

  public abstract void setOnClick(@Nullable Function0<kotlin.Unit> onClick);
}
