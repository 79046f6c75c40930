/*
 * Abstract binding base that exposes one RecyclerView as list and keeps a DraftListViewModel for a
 * subclass such as LiveListBinding to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.draft.DraftListViewModel;

public abstract class ListBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected DraftListViewModel viewModel;

  protected ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = listView;
  }
}
