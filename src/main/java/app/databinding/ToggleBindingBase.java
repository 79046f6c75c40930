/*
 * Abstract binding base with no view references. It only keeps a retry callback, an error
 * TextResource and an enabled flag, which subclasses set through the three abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.text.TextResource;

public abstract class ToggleBindingBase extends ViewDataBinding {
  protected Function0<Unit> retryCallback;

  protected TextResource errorState;

  protected Boolean enabled;

  protected ToggleBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnRetry(@Nullable Function0<Unit> OnRetry);

  public abstract void setError(@Nullable TextResource Error);

  public abstract void setEnabled(@Nullable Boolean Enabled);
}
