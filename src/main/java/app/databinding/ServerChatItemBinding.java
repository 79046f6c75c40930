/*
 * Holds six views of a chat row (a name, a title and a count text, a CircleImageView avatar, and
 * left and right LinearLayout containers) plus the inputs a subclass binds to them. The inputs are
 * a ServerChat, separate name, description and likes strings, a boxed subscribed flag and two
 * Kotlin callbacks for block and subscribe taps. Subclasses implement the seven setters, each of
 * which accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function0;

import quadalin.lovechat.model.entity.ServerChat;

public abstract class ServerChatItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final TextView countText;

    // input data in binding
    protected ServerChat chat;

    /**
     * setName carries this value, judging by its parameter name.
     */
    protected String chatName;

    protected String chatDescription;

    /**
     * setLikesFormatted carries this value, judging by its parameter name.
     */
    protected String chatLikes;

    /**
     * Boxed, so null stands for no value given, and unboxing it directly would throw
     * NullPointerException.
     */
    protected Boolean subscribed;

    /**
     * Both callbacks take no arguments and return Unit.
     */
    protected Function0<kotlin.Unit> onBlockClick;

    protected Function0<kotlin.Unit> onSubscribeClick;

    protected ServerChatItemBinding(Object bindingComponent, View root, int localFieldCount,
                                    TextView nameText,
                                    LinearLayout leftContainer,
                                    CircleImageView avatarImage,
                                    TextView titleText,
                                    LinearLayout rightContainer,
                                    TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.leftContainer = leftContainer;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.rightContainer = rightContainer;
        this.countText = countText;
    }

    public abstract void setChat(@Nullable ServerChat chat);

    public abstract void setName(@Nullable String chatName);

    public abstract void setDescription(@Nullable String chatDescription);

    public abstract void setSubscribed(@Nullable Boolean subscribed);

    public abstract void setLikesFormatted(@Nullable String chatLikes);

    public abstract void setOnBlockClick(@Nullable Function0<kotlin.Unit> onBlockClick);

    public abstract void setOnSubscribeClick(@Nullable Function0<kotlin.Unit> onSubscribeClick);
}
