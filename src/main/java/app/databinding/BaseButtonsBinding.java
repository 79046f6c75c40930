/*
 * Declares an abstract binding that exposes two AppCompatButton views, fixed when it is
 * constructed. It declares no variables or setters, so any binding logic lives in subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonFirst;

  @NonNull
  public final AppCompatButton buttonSecond;

  protected BaseButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonFirst, AppCompatButton buttonSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
  }
}
