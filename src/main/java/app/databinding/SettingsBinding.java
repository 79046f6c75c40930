/*
 * Abstract base that holds a SettingsViewModel field for subclasses to bind. The constructor only
 * forwards the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import quadalin.lovechat.feature.settings.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {

  protected SettingsViewModel viewModel;

  protected SettingsBinding(Object _bindingComponent, View View, int _localFieldCount
      ) {
    super(_bindingComponent, View, _localFieldCount);
  }
}
