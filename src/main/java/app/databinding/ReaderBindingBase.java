/*
 * Abstract binding base for the reader screen. A subclass constructor passes in the screen's
 * views, among them the page RecyclerView, toolbar, buttons and several Lottie animation views,
 * and this class keeps each in a public final field for direct use by callers. The ReaderViewModel
 * field is left for the subclass to set and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import quadalin.lovechat.feature.reader.ReaderViewModel;

public abstract class ReaderBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final RecyclerView pagesList;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView pageTurnAnimation;

  @NonNull
  public final LottieAnimationView bookmarkAnimation;

  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final LottieAnimationView lottieFullScreen;

  @NonNull
  public final LottieAnimationView dismissAnimation;

  @NonNull
  public final LottieAnimationView hideAnimation;

  @NonNull
  public final TextView pageCountView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected, so only subclasses set and read it; no setter is declared here.
   */
  protected ReaderViewModel viewModel;

  /**
   * Each argument is stored in the field of the matching name, except that the shareAnimation
   * argument is kept in lottieFullScreen. Code that needs the animation passed in that position
   * must read lottieFullScreen.
   */
  protected ReaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageButton backButton, TextView titleView,
      FloatingActionButton fabButton, ImageView iconView, LinearLayout bottomBar,
      FrameLayout overlayContainer, RecyclerView pagesList, LottieAnimationView loadingAnimation,
      LottieAnimationView pageTurnAnimation, LottieAnimationView bookmarkAnimation,
      LottieAnimationView likeAnimation, LottieAnimationView shareAnimation,
      LottieAnimationView dismissAnimation, LottieAnimationView hideAnimation,
      TextView pageCountView, ImageButton menuButton, TextView subtitleView, Toolbar toolbar) {
    // localFieldCount is forwarded so ViewDataBinding can size its observer slots for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.backButton = backButton;
    this.titleView = titleView;
    this.fabButton = fabButton;
    this.iconView = iconView;
    this.bottomBar = bottomBar;
    this.overlayContainer = overlayContainer;
    this.pagesList = pagesList;
    this.loadingAnimation = loadingAnimation;
    this.pageTurnAnimation = pageTurnAnimation;
    this.bookmarkAnimation = bookmarkAnimation;
    this.likeAnimation = likeAnimation;
    this.lottieFullScreen = shareAnimation;
    this.dismissAnimation = dismissAnimation;
    this.hideAnimation = hideAnimation;
    this.pageCountView = pageCountView;
    this.menuButton = menuButton;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
  }
}
