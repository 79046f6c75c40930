/*
 * Abstract base for a chat row binding: it holds six row views and declares setters for a Chat and
 * two Function0 click callbacks. Concrete subclasses implement the setters and keep the values in
 * the protected fields for their binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function0;

import quadalin.lovechat.db.room.entity.Chat;

public abstract class ChatItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    /**
     * Views are stored by constructor position into the field of the same name.
     */
    protected ChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, CircleImageView avatarImage, TextView nameText
        , TextView messageText, TextView timeText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.messageText = messageText;
        this.timeText = timeText;
        this.countText = countText;
    }
    public abstract void setChat(@Nullable Chat Chat);
    public abstract void setOnClick1(@Nullable Function0<kotlin.Unit> OnClick1);
    public abstract void setOnClick2(@Nullable Function0<kotlin.Unit> OnClick2);
    /**
     * Last values passed to the abstract setters, read by the subclass when it binds.
     */
    protected Chat mChat;
    protected Function0<kotlin.Unit> mOnClick1;
    protected Function0<kotlin.Unit> mOnClick2;
}
