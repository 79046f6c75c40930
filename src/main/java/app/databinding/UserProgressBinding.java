/*
 * Base binding for a user row with an avatar, a name, a submit button and a progress bar. The row
 * is driven by loading, enabled and visible flags, a User, and two Kotlin callbacks for submit and
 * cancel. Each value arrives through an abstract setter that a subclass implements to store it and
 * refresh the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function0;

import quadalin.lovechat.model.entity.User;

public abstract class  UserProgressBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView nameText;

    /**
     * The three flags are boxed Booleans, so null is a possible value that the subclass must
     * handle.
     */
    protected Boolean loading;

    protected Boolean enabled;

    protected Boolean visible;

    /**
     * Kotlin no-argument callbacks, held until the subclass attaches them to its views.
     */
    protected Function0<kotlin.Unit> onSubmit;

    protected Function0<kotlin.Unit> onCancel;

    protected User user;

    /**
     * Only stores the four view references passed in by the subclass.
     */
    protected UserProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             Button submitButton, ProgressBar progressBar, CircleImageView avatar, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.avatar = avatar;
        this.nameText = nameText;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setOnSubmit(@Nullable Function0<kotlin.Unit> onSubmit);

    public abstract void setOnCancel(@Nullable Function0<kotlin.Unit> onCancel);

    public abstract void setUser(@Nullable User user);
}
