/*
 * Holds final references to the publish menu's views: the publish, edit, read, share and delete
 * buttons, the name and help status texts and the publish block layout. It declares no bindable
 * variables, so a subclass only finds the views and passes them in, with nothing to observe.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PublishMenuBinding extends ViewDataBinding {
  @NonNull
  public final Button publishButton;

  @NonNull
  public final TextView helpStatus;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final Button readButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView nameStatus;

  @NonNull
  public final ConstraintLayout publishBlock;

  /**
   * All five buttons share one type, so each must be passed in its own position or the field names
   * would point at the wrong views.
   */
  protected PublishMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button publishButton, TextView helpStatus, Button deleteButton, Button editButton,
      Button readButton, Button shareButton, TextView nameStatus, ConstraintLayout publishBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publishButton = publishButton;
    this.helpStatus = helpStatus;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.readButton = readButton;
    this.shareButton = shareButton;
    this.nameStatus = nameStatus;
    this.publishBlock = publishBlock;
  }
}
