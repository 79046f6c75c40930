/*
 * Holds typed references to a screen's back button, action button, title, subtitle, Lottie
 * animation and footer text, plus a slot for the auth view model. A concrete subclass passes the
 * views in through the constructor and binds them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import quadalin.lovechat.feature.auth.FirebaseAuthViewModel;

public abstract class AuthAnimationBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final TextView footerText;

    /**
     * Null until a subclass assigns it, because the constructor never sets it.
     */
    protected FirebaseAuthViewModel viewModel;

    /**
     * The views arrive already located. _localFieldCount tells the base class how many observable
     * slots it must track.
     */
    protected AuthAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageButton backButton, Button actionButton, TextView titleText,
                                TextView subtitleText, LottieAnimationView animation, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.animation = animation;
        this.footerText = footerText;
    }
}
