/*
 * Abstract base for a layout with one ImageView, holding the label, highlighted flag and click
 * action that subclasses bind. CardBinding implements the three setters by storing each value in
 * these protected fields and scheduling a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public abstract class ThumbnailBinding extends ViewDataBinding {

    @NonNull
  public final ImageView thumbnailView;

  protected String mLabel;

  protected Boolean mHighlighted;

  protected Function0<kotlin.Unit> mClickAction;

  protected ThumbnailBinding(Object _bindingComponent, View View, int _localFieldCount,
    ImageView thumbnailView) {
    super(_bindingComponent, View, _localFieldCount);
    this.thumbnailView = thumbnailView;
  }

  public abstract void setLabel(@Nullable String Label);
  public abstract void setHighlighted(@Nullable Boolean Highlighted);
  public abstract void setClickAction(@Nullable Function0<kotlin.Unit> ClickAction);
}
