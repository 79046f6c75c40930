/*
 * Declares the views of a chat preview screen binding: an app bar with toolbar, avatar, title and
 * subtitle, a message list and two action buttons, all fixed at construction. It also holds the
 * ChatPreviewViewModel that a subclass sets.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import quadalin.lovechat.feature.moderation.preview.ChatPreviewViewModel;

public abstract class ModerationPreviewBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout mAppBar;
    @NonNull
    public final Button approveButton;
    @NonNull
    public final CircleImageView mAvatar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final Button rejectButton;
    @NonNull
    public final TextView mSubtitle;
    @NonNull
    public final Toolbar mToolbar;
    protected ChatPreviewViewModel mPreview;

    protected ModerationPreviewBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBar, Button backButton, CircleImageView avatar,
        RecyclerView list, TextView title, Button actionButton, TextView subtitle, Toolbar toolbar) {
        // Arguments are stored by position: backButton becomes approveButton and actionButton
        // becomes rejectButton, so callers must pass the buttons in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.mAppBar = appBar;
        this.approveButton = backButton;
        this.mAvatar = avatar;
        this.list = list;
        this.mTitle = title;
        this.rejectButton = actionButton;
        this.mSubtitle = subtitle;
        this.mToolbar = toolbar;
    }
}
