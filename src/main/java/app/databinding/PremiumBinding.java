/*
 * Abstract base for a premium offer layout. It holds typed references to the close and purchase
 * buttons, price and title texts, content layout and animation view, plus a protected view model
 * that subclasses bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PremiumBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton closeButton;

    @NonNull
    public final android.widget.Button purchaseButton;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public final android.widget.TextView titleText;

    protected quadalin.lovechat.feature.premium.PremiumViewModel viewModel;

    /**
     * Stores each view in the field of the same name after the base constructor receives the
     * binding component, root and observed-field count. The fields are final, so each reference is
     * fixed for the life of the binding.
     */
    protected PremiumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton closeButton
        , android.widget.Button purchaseButton
        , android.widget.TextView priceText
        , androidx.appcompat.widget.LinearLayoutCompat contentLayout
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.purchaseButton = purchaseButton;
        this.priceText = priceText;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.titleText = titleText;
    }

}
