/*
 * Concrete form binding for a profile editor layout with a LinearLayout root. It maps view ids to
 * slots in the views array and passes the button and input views up to EditFormBinding. It binds
 * no variables: setVariable accepts any id and executeBindings only clears the dirty flags, so
 * binding never changes these views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import quadalin.storyreader.R;

public class EditProfileBinding extends EditFormBinding {


  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.name_input, 1);
    viewIdMap.put(R.id.name_text, 2);
    viewIdMap.put(R.id.description_input, 3);
    viewIdMap.put(R.id.description_text, 4);
    viewIdMap.put(R.id.buttonSave, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;


  public EditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }


  private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] views) {

    super(bindingComponent, root, 0, (Button) views[5], (TextInputLayout) views[3], (AppCompatEditText) views[4], (TextInputLayout) views[1], (AppCompatEditText) views[2]);

    this.rootLayout = (LinearLayout) views[0];

    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }


  @Override public boolean hasPendingBindings() {

    synchronized (this) {
      if (dirtyFlags != 0) {

        return true;
      }
    }
    return false;
  }


  @Override public void invalidateAll() {

    synchronized (this) {

      dirtyFlags = 1;
    }
    requestRebind();
  }


  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    return false;
  }


  /**
   * Accepts any id without storing anything, because this layout has no variable to hold it.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variableValue)  {

    return true;
  }


  @Override protected void executeBindings()  {
    synchronized (this) {

      // With nothing to bind, a pass only clears the flags so that hasPendingBindings reports
      // false afterwards.
      dirtyFlags = 0;
    }
  }
}
