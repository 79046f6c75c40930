/*
 * Abstract base that only forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {

  protected BaseItemBinding(Object _bindingComponent, View View, int _localFieldCount
      ) {
    super(_bindingComponent, View, _localFieldCount);
  }
}
