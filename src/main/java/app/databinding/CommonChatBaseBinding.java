/*
 * Declares the views of a chat row binding (text fields, a circular avatar, an icon and a layout
 * barrier), all fixed at construction. It also holds the action callback and the CommonChat shown,
 * which subclasses set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function0;

import quadalin.lovechat.model.entity.CommonChat;

public abstract class CommonChatBaseBinding extends ViewDataBinding {
    @NonNull
    public final Barrier mBarrier;
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final TextView mSubtitle;
    @NonNull
    public final TextView mTime;
    @NonNull
    public final CircleImageView mAvatar;
    @NonNull
    public final TextView mBadge;
    @NonNull
    public final TextView mStatus;
    @NonNull
    public final ImageView mIcon;
    @NonNull
    public final TextView mCount;
    /**
     * A no-argument callback returning Unit; it stays null until setOnAction is called.
     */
    protected Function0<kotlin.Unit> mOnAction;
    protected CommonChat mChat;

    protected CommonChatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, TextView title, TextView subtitle, TextView time, CircleImageView avatar,
        TextView badge, TextView status, ImageView icon, TextView count) {
        // Each view argument is stored by position in the field of the same role; the superclass
        // receives the binding component, the root and the subclass's count of observed local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.mBarrier = barrier;
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mTime = time;
        this.mAvatar = avatar;
        this.mBadge = badge;
        this.mStatus = status;
        this.mIcon = icon;
        this.mCount = count;
    }
    public abstract void setOnAction(@Nullable Function0<kotlin.Unit> onAction);
    public abstract void setChat(@Nullable CommonChat chat);
}
