/*
 * Abstract binding for a selectable list item with no view references. It holds a selected flag, a
 * TextResource item and a Kotlin click callback, whose setters a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.text.TextResource;

import kotlin.jvm.functions.Function0;

public abstract class SelectableItemBinding extends ViewDataBinding {
  protected Boolean selected;

  protected TextResource item;

  protected Function0<kotlin.Unit> onClick;

  protected SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setOnClick(@Nullable Function0<kotlin.Unit> onClick);

  public abstract void setItem(@Nullable TextResource item);
}
