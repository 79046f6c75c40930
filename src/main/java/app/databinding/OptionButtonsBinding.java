/*
 * Abstract view holder for three radio buttons that share one nullable Integer selection, stored
 * through setSelected, which subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OptionButtonsBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThird;

  protected Integer selected;

  protected OptionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
  }

  public abstract void setSelected(@Nullable Integer selected);

  /**
   * Returns whatever value was last stored, or null if nothing has been set; it does not read the
   * buttons' checked state.
   */
  @Nullable
  public Integer getSelected() {
    return selected;
  }
}
