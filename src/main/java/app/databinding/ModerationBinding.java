/*
 * Abstract view holder for a moderation screen: an included toolbar binding, two RecyclerViews and
 * a ModerationViewModel field for subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quadalin.lovechat.feature.moderation.ModerationViewModel;

public abstract class ModerationBinding extends ViewDataBinding {
  @NonNull
  public final BaseChatBinding toolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView subTabs;

  protected ModerationViewModel viewModel;

  /**
   * The itemsList argument becomes list and repliesList becomes subTabs, so callers must pass them
   * in that order.
   */
  protected ModerationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseChatBinding toolbar, RecyclerView itemsList, RecyclerView repliesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.list = itemsList;
    this.subTabs = repliesList;
  }
}
