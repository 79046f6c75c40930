/*
 * Abstract base for a chat screen binding: it holds about thirty view references, an included
 * BaseChatBinding and a PreviewChatViewModel field. A concrete subclass supplies the views through
 * the constructor. Several parameters are stored under a different field name, so code that uses
 * this binding must go by the field names and declared types.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import preview.PreviewChatViewModel;

public abstract class ChatScreenBinding extends ViewDataBinding {
    /**
     * Each field's declared type, not its name, tells what widget it holds. avatarImage and
     * iconImage are TextViews, contentLayout and valueText are CircleImageViews, timeText is a
     * ConstraintLayout, scrollView is a RatingBar, loadingBar is a NestedScrollView and labelText
     * is a ProgressBar.
     */
    @NonNull
    public final TextView avatarImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayoutCompat inputComment;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView badgeImage;

    @NonNull
    public final CircleImageView contentLayout;

    @NonNull
    public final ConstraintLayout timeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView iconImage;

    @NonNull
    public final ImageView preview;

    /**
     * Binding of an included layout, exposed so that its own views and variables can be reached
     * from here.
     */
    @NonNull
    public final BaseChatBinding include;

    @NonNull
    public final RatingBar scrollView;

    @NonNull
    public final NestedScrollView loadingBar;

    @NonNull
    public final ProgressBar labelText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final TextView divider;

    @NonNull
    public final ConstraintLayout infoBlock;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView comments;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final CircleImageView valueText;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final View topDivider;

    /**
     * The parameter order differs from the field order, and the subclass must pass views in this
     * order. Some parameters land in differently named fields: fabButton goes to addButton,
     * messageList to comments, headerLayout to infoBlock, actionLayout to inputComment, ratingBar
     * (an ImageView) to preview and mViewModelDivider to topDivider.
     */
    protected ChatScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button sendButton, ProgressBar progressBar, CardView cardView
        , TextView titleText, FloatingActionButton fabButton, EditText inputEdit
        , RecyclerView messageList, LinearLayout emptyLayout, TextView statusText
        , TextView countText, BaseChatBinding include, ConstraintLayout headerLayout
        , LinearLayoutCompat actionLayout, Button retryButton, TextView avatarImage
        , CircleImageView contentLayout, ConstraintLayout timeText, TextView dateText
        , TextView iconImage, ImageView ratingBar, RatingBar scrollView
        , NestedScrollView loadingBar, ProgressBar labelText, TextView subtitleText
        , TextView footerText, TextView divider, View mViewModelDivider
        , CircleImageView valueText, TextView badgeImage, TextView hintText, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.progressBar = progressBar;
        this.cardView = cardView;
        this.titleText = titleText;
        this.addButton = fabButton;
        this.inputEdit = inputEdit;
        this.comments = messageList;
        this.emptyLayout = emptyLayout;
        this.statusText = statusText;
        this.countText = countText;
        this.include = include;
        this.infoBlock = headerLayout;
        this.inputComment = actionLayout;
        this.retryButton = retryButton;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.timeText = timeText;
        this.dateText = dateText;
        this.iconImage = iconImage;
        this.preview = ratingBar;
        this.scrollView = scrollView;
        this.loadingBar = loadingBar;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.divider = divider;
        this.topDivider = mViewModelDivider;
        this.valueText = valueText;
        this.badgeImage = badgeImage;
        this.hintText = hintText;
        this.bottomDivider = bottomDivider;
    }
    /**
     * No setter is declared here; a subclass assigns and reads it.
     */
    protected PreviewChatViewModel mViewModel;
}
