/*
 * Base binding for a single radio button tied to a Language, a selected flag and a click callback.
 * Subclasses implement the three setters, which store these values and bind them.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import quadalin.lovechat.model.entity.Language;

public abstract class LanguageRadioBinding extends ViewDataBinding {
  /**
   * Boxed, so null is a possible value that the subclass has to handle.
   */
  protected Boolean selected;

  protected Language language;

  /**
   * A Kotlin no-argument callback, called from Java through Function0.
   */
  protected Function0<kotlin.Unit> clickAction;

  @NonNull
  public final RadioButton radioButton;

  protected LanguageRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setLanguage(@Nullable Language language);

  public abstract void setClickAction(@Nullable Function0<kotlin.Unit> clickAction);
}
