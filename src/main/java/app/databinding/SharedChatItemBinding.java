/*
 * Declares the views and inputs of a shared chat product item: an avatar, title, subtitle, price
 * and status texts, and primary and secondary buttons. The product and the two click listeners
 * live in protected fields that a subclass reads while binding, and they are set through abstract
 * setters that the subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import quadalin.lovechat.model.entity.SharedChatProduct;

public abstract class SharedChatItemBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView statusText;

    protected SharedChatProduct product;
    protected View.OnClickListener onPrimaryClick;
    protected View.OnClickListener onSecondaryClick;

    protected SharedChatItemBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView avatarImage, Button primaryButton, Button secondaryButton,
                                    TextView titleText, TextView subtitleText, TextView priceText, TextView statusText) {
        // The seven views are stored once and are final, so a subclass can reach them but not
        // replace them.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    public abstract void setProduct(@Nullable SharedChatProduct product);

    public abstract void setOnPrimaryClick(@Nullable View.OnClickListener listener);

    public abstract void setOnSecondaryClick(@Nullable View.OnClickListener listener);
}
