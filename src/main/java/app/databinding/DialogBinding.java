/*
 * Abstract data binding for a dialog layout. It keeps final references to the buttons, texts and
 * loading animation. It also declares the bindable inputs: a LiveData loading flag, two Boolean
 * states and four click callbacks, whose setters a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function0;

public abstract class DialogBinding extends ViewDataBinding {
  /**
   * Held as LiveData rather than a plain Boolean, so its value can change after the setter has
   * been called.
   */
  protected LiveData<Boolean> loadingState;

  protected Boolean enabled;

  protected Boolean highlighted;

  /**
   * Kotlin no-argument callbacks returning Unit; Function0 is how a Kotlin lambda appears in Java,
   * run with invoke().
   */
  protected Function0<kotlin.Unit> onPrimaryClick;

  protected Function0<kotlin.Unit> onSecondaryClick;

  protected Function0<kotlin.Unit> onCloseClick;

  protected Function0<kotlin.Unit> onActionClick;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button actionButton;

  /**
   * Views arrive already found by the subclass and are stored once; the base class receives the
   * root and the observed field count first.
   */
  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, TextView messageText, Button closeButton,
      LottieAnimationView loadingAnimation, TextView titleText, TextView subtitleText,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.closeButton = closeButton;
    this.loadingAnimation = loadingAnimation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
  }

  /**
   * Every input accepts null, as the annotations mark.
   */
  public abstract void setLoadingState(@Nullable LiveData<Boolean> loadingState);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  public abstract void setOnPrimaryClick(@Nullable Function0<kotlin.Unit> onPrimaryClick);

  public abstract void setOnSecondaryClick(@Nullable Function0<kotlin.Unit> onSecondaryClick);

  public abstract void setOnCloseClick(@Nullable Function0<kotlin.Unit> onCloseClick);

  public abstract void setOnActionClick(@Nullable Function0<kotlin.Unit> onActionClick);
}
