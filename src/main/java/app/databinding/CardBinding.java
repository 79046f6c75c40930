/*
 * Binds a card layout, made of a root ConstraintLayout and the image view held by
 * ThumbnailBinding, from three variables: label, highlighted and click action. Each setter stores
 * its value, sets one dirty bit and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views they affect. The label is loaded into the
 * image through ImageBindingAdapter.setImage, and highlighted halves the root's alpha. A tap on
 * the root reaches onClick through a ClickHandler and runs the current click action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.generated.callback.ClickHandler;
import kotlin.jvm.functions.Function0;

import quadalin.storyreader.R;

public class CardBinding extends ThumbnailBinding implements ClickHandler.Listener {


  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;


  @Nullable
  private static final SparseIntArray viewIdMap = null;


  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final View.OnClickListener clickListener;

  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x8. Bits are 0x1
   * highlighted, 0x2 click action, 0x4 label and 0x8 full refresh.
   */
  private long dirtyFlags = -1L;


  public CardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    // The array holds 2 views: index 0 is the root layout and index 1 is the image view handed to
    // the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }


  private CardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {

    super(bindingComponent, root, 0, (ImageView) views[1]);

    // Clearing the tags removes the markers that mapBindings used to find these views.
    this.thumbnailView.setTag(null);

    this.rootLayout = (ConstraintLayout) views[0];

    this.rootLayout.setTag(null);

    setRootTag(root);
    // Source id 1 comes back to onClick, which ignores it because this is the only clickable view.
    clickListener = new ClickHandler(this, 1);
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

      // 0x8 alone is enough because every mask in executeBindings includes it (0x9, 0xc, 0x8), so
      // a full refresh rebinds alpha, image and listener.
      dirtyFlags = 8;
    }
    requestRebind();
  }


  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    return false;
  }


  @Override public boolean setVariable(int variableId, @Nullable Object variableValue)  {

    boolean variableSet = true;
    // Ids 19, 49 and 9 match the ids the setters pass to notifyPropertyChanged. Any other id
    // returns false so the caller knows it was not consumed.
    if (19 == variableId) {

      setHighlighted((Boolean) variableValue);
    }
    else if (49 == variableId) {

      setClickAction((Function0<kotlin.Unit>) variableValue);
    }
    else if (9 == variableId) {

      setLabel((String) variableValue);
    }
    else {

      variableSet = false;
    }
    return variableSet;
  }


  @Override
  public final void onClick(int sourceId ,
      android.view.View callbackArg_0) {

    // The field is read once into a local, so a concurrent setClickAction(null) cannot clear it
    // between the null check and the call.
    Function0<kotlin.Unit> clickAction = this.mClickAction;

    boolean clickActionJavaLangObjectNull = false;

    clickActionJavaLangObjectNull = (clickAction) != (null);
    if (clickActionJavaLangObjectNull) {

      clickAction.invoke();
    }
  }


  @Override public void setLabel(@Nullable final String newValue) {
    this.mLabel = newValue;
    synchronized(this) {

      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override public void setHighlighted(@Nullable final Boolean newValue) {
    this.mHighlighted = newValue;
    synchronized(this) {

      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override public void setClickAction(@Nullable final Function0<kotlin.Unit> newValue) {
    this.mClickAction = newValue;
    synchronized(this) {

      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override protected void executeBindings()  {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setter that runs during binding marks a
      // fresh bit for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean highlighted = this.mHighlighted;
    java.lang.String label = this.mLabel;

    long highlightedFlags = dirtyFlags & 0x9L;
    float highlightedF05F10;

    if (highlightedFlags != 0) {
      // safeUnbox turns a null Boolean into false, so an unset highlight leaves the card at full
      // alpha.
      boolean androidxDatabindingViewDataBindingSafeUnboxHighlighted = ViewDataBinding.safeUnbox(highlighted);
        if(highlightedFlags != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxHighlighted) {
            dirtyFlags |= 0x20L;
                  } else {
            dirtyFlags |= 0x10L;
          }
        }

                // Example: highlighted true gives 0.5f, while false or null gives 1.0f. The 0f in
                // the else branch is never applied, because the alpha step tests the same 0x9
                // mask.
                highlightedF05F10 = ((androidxDatabindingViewDataBindingSafeUnboxHighlighted) ? (0.5f) : (1.0f));
    } else {
      highlightedF05F10 = 0f;
    }

    // 0xc is the label bit plus full refresh, so the image reloads when the label changes or on
    // invalidateAll, but not when only the highlight or the action changes.
    if ((dirtyFlags & 0xcL) != 0) {
      ImageView thumbnailView = this.thumbnailView;
      // the same placeholder serves while loading and on error
      app.databinding.adapters.ImageBindingAdapter.setImage(thumbnailView, label, androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailView.getContext(), R.drawable.pic),
          androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnailView.getContext(), R.drawable.pic), null, null);
    }


    if ((dirtyFlags & 0x9L) != 0 && getBuildSdkInt() >= 11) {

      this.rootLayout.setAlpha(highlightedF05F10);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // The listener object never changes. A new click action still takes effect because onClick
      // reads mClickAction at tap time.
      this.rootLayout.setOnClickListener(clickListener);
    }
  }


}
