/*
 * Holds ten non-null views of a user chat row, among them a label barrier, an avatar and several
 * text fields, together with a UserChat entity and a no-argument callback. Subclasses must
 * implement setUser and setAction to supply those two values; this class only stores the views it
 * is constructed with.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class UserChatBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier labelBarrier;
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView secondLabel;
    @NonNull
    public final android.widget.TextView thirdLabel;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @NonNull
    public final android.widget.TextView ageText;
    @NonNull
    public final android.widget.TextView cityText;
    @NonNull
    public final android.widget.TextView statusText;

    /**
     * The argument order must match the casts a subclass makes. Each view, including badgeImage
     * and lastSeenText declared further down, is assigned exactly once here.
     */
    protected UserChatBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.Barrier labelBarrier
            , android.widget.TextView firstLabel
            , android.widget.TextView secondLabel
            , android.widget.TextView thirdLabel
            , de.hdodenhof.circleimageview.CircleImageView avatarImage
            , android.widget.TextView ageText
            , android.widget.TextView cityText
            , android.widget.TextView statusText
            , android.widget.ImageView badgeImage
            , android.widget.TextView lastSeenText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.labelBarrier = labelBarrier;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.avatarImage = avatarImage;
        this.ageText = ageText;
        this.cityText = cityText;
        this.statusText = statusText;
        this.badgeImage = badgeImage;
        this.lastSeenText = lastSeenText;
    }
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.TextView lastSeenText;
    /**
     * user and action start null, since nothing in this class assigns them.
     */
    protected quadalin.lovechat.model.entity.UserChat user;

    public abstract void setUser(@Nullable quadalin.lovechat.model.entity.UserChat user);
    protected kotlin.jvm.functions.Function0<kotlin.Unit> action;

    public abstract void setAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> action);
}
