/*
 * Holds final references to every view of the chat-adding screen, from the toolbar and header
 * texts to the message input, send and add controls, list, empty text and footer, so code can
 * reach them without lookups. A subclass finds the views, passes them to the protected constructor
 * in one fixed order and forwards the binding component, root and observed-field count to
 * ViewDataBinding. The AddChatViewModel slot is protected state for that subclass to fill and
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;
import quadalin.lovechat.feature.add.AddChatViewModel;

public abstract class AddBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageButton sendButton;
    @NonNull
    public final AppCompatEditText messageInput;
    @NonNull
    public final FloatingActionButton addFab;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView messageCountText;
    @NonNull
    public final Toolbar toolbar;
    protected AddChatViewModel mViewModel;

    /**
     * Argument order is the contract with the subclass: each view must land in the parameter for
     * its role, because the two ImageButtons and the several TextViews would compile if swapped.
     */
    protected AddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat rootLayout, CircleImageView avatarImage, ImageButton backButton,
            TextView titleText, TextView subtitleText, ImageButton sendButton,
            AppCompatEditText messageInput, FloatingActionButton addFab, View topDivider,
            View bottomDivider, RecyclerView messageList, TextView emptyText, Button submitButton,
            LinearLayout footerLayout, TextView messageCountText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sendButton = sendButton;
        this.messageInput = messageInput;
        this.addFab = addFab;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        // The list view arrives as messageList but is exposed under the field name list.
        this.list = messageList;
        this.emptyText = emptyText;
        this.submitButton = submitButton;
        this.footerLayout = footerLayout;
        this.messageCountText = messageCountText;
        this.toolbar = toolbar;
    }
}
