/*
 * Abstract holder for a form layout's save button and two text inputs, each an AppCompatEditText
 * paired with a TextInputLayout, named for a name and a description. The constructor only stores
 * the views it is given, so the subclass decides which mapped view fills which field. It declares
 * no variables and no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class EditFormBinding extends ViewDataBinding {

    @NonNull
  public final Button saveButton;

    @NonNull
  public final TextInputLayout nameInputLayout;

    @NonNull
  public final AppCompatEditText nameEditText;

    @NonNull
  public final TextInputLayout descriptionInputLayout;

    @NonNull
  public final AppCompatEditText descriptionEditText;

  protected EditFormBinding(Object _bindingComponent, View View, int _localFieldCount,
    Button saveButton, TextInputLayout nameInputLayout, AppCompatEditText nameEditText,
    TextInputLayout descriptionInputLayout, AppCompatEditText descriptionEditText) {
    super(_bindingComponent, View, _localFieldCount);
    this.saveButton = saveButton;
    this.nameInputLayout = nameInputLayout;
    this.nameEditText = nameEditText;
    this.descriptionInputLayout = descriptionInputLayout;
    this.descriptionEditText = descriptionEditText;
  }

}
