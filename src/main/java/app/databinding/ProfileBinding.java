/*
 * Abstract base for a profile binding: it holds seven views and declares five setters, for a
 * subscription flag, a name, a click listener, an Options model and a User. Concrete subclasses
 * implement the setters and keep each value in the matching protected field for their binding
 * pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import rating.Options;
import quadalin.lovechat.model.entity.User;

public abstract class ProfileBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final FrameLayout avatarContainer;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subscribeText;

    /**
     * The parameter order puts emailText before phoneText, which is the reverse of the field
     * declarations. Each argument is assigned by name, so the subclass must pass views in this
     * parameter order.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarImage, FrameLayout avatarContainer, TextView nameText
        , TextView emailText, TextView phoneText, TextView statusText
        , TextView subscribeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.avatarContainer = avatarContainer;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.statusText = statusText;
        this.subscribeText = subscribeText;
    }
    public abstract void setIsSubscribed(@Nullable Boolean IsSubscribed);
    public abstract void setName(@Nullable String Name);
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
    /**
     * The model type here is Options, and it is stored in mViewModel.
     */
    public abstract void setViewModel(@Nullable Options ViewModel);
    public abstract void setUser(@Nullable User User);
    /**
     * Last values from the setters, read by the subclass when it binds.
     */
    protected User mUser;
    protected String mName;
    protected Boolean mIsSubscribed;
    protected View.OnClickListener mOnClick;
    protected Options mViewModel;
}
