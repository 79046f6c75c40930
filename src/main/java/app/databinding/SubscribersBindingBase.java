/*
 * Abstract binding base for the subscribers screen. It holds a nested BaseChatBinding for the
 * header and the RecyclerView list, plus a SubscribersViewModel field for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quadalin.lovechat.feature.subscribers.SubscribersViewModel;

public abstract class SubscribersBindingBase extends ViewDataBinding {
  @NonNull
  public final BaseChatBinding headerView;

  @NonNull
  public final RecyclerView list;

  protected SubscribersViewModel viewModel;

  protected SubscribersBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BaseChatBinding headerView, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.list = listView;
  }
}
