/*
 * Fills a comment detail row from a Comment and its User, attaches a click listener to the avatar
 * and wires the root to a callback that runs an avatar click action. Setters record bits in
 * dirtyFlags (0x1 listener, 0x2 comment, 0x4 click action, 0x8 full refresh) and request a rebind.
 * executeBindings reads all comment and user values first, then writes only the views whose masks
 * match. The click action never causes a view update; onCallback reads the current action when it
 * fires.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import quadalin.storyreader.R;


import app.databinding.generated.callback.ChatLongClickHandler;




public class CommentDetailBindingImpl extends CommentDetailBinding implements ChatLongClickHandler.ItemResolver {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // Views listed here have ids but are not bound to data. mapBindings puts them in slots 6
        // to 8, after the root in slot 0 and the bound views in slots 1 to 5.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.header, 6);
        VIEWS_WITH_IDS.put(R.id.barrierBottom, 7);
        VIEWS_WITH_IDS.put(R.id.spaceBottom, 8);
    }
    @Nullable
    private final kotlin.jvm.functions.Function0 rootCallback;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    private long dirtyFlags = -1L;
    public CommentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 avatar, 2 name, 3 likes, 4 date, 5 message, 6 header (passed on as
        // the flexbox), 7 bottom barrier, 8 bottom spacer.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private CommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Only the data-bound views and the root have their tags cleared; the id-only views in
        // slots 6 to 8 are left as found.
        this.avatar.setTag(null);
        this.dateView.setTag(null);
        this.nameView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.messageView.setTag(null);
        this.likesView.setTag(null);
        setRootTag(root);
        // The handler gets this binding, which supplies onCallback, and the id 1. It is created
        // before invalidateAll, so it is already set when the 0x8 pass binds it to the root.
        rootCallback = new ChatLongClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 rather than OR-ing it drops pending bits, which loses nothing because
            // every mask in executeBindings includes 0x8.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 54, 3 and 43 route to the three setters; any other id returns false with nothing
        // stored.
        if (54 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setComment((quadalin.lovechat.model.entity.Comment) variable);
        }
        else if (43 == variableId) {
            setOnAvatarClick((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable quadalin.lovechat.model.entity.Comment Comment) {

        this.comment = Comment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setOnAvatarClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnAvatarClick) {

        this.clickAction = OnAvatarClick;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, so this setter only requests a pass
            // that writes nothing; the new action takes effect through onCallback.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {

        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final kotlin.Unit onCallback(int position) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0<kotlin.Unit> clickAction = this.clickAction;

        if (clickAction != null) {
            clickAction.invoke();
        }
        return null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringValueCommentGetUserName = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String stringValueCommentGetDateFormatted = null;
        quadalin.lovechat.model.entity.User commentUser = null;
        java.lang.String stringValueCommentGetMessage = null;
        java.lang.String commentUserGetPhotoUrl = null;
        java.lang.String commentUserGetLikesFormatted = null;
        quadalin.lovechat.model.entity.Comment comment = this.comment;

        // Mask 0xa covers a comment change or a full refresh. A null comment leaves every string
        // null. A comment whose user is null still yields its date and message, while name, photo
        // URL and likes stay null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (comment != null) {
                    // read comment.dateFormatted
                    stringValueCommentGetDateFormatted = comment.getDateFormatted();
                    // read comment.message
                    stringValueCommentGetMessage = comment.getMessage();
                    // read comment.user
                    commentUser = comment.getUser();
                }
            if (commentUser != null) {
                // read comment.user.likesFormatted
                commentUserGetLikesFormatted = commentUser.getLikesFormatted();
                // read comment.user.photoUrl
                commentUserGetPhotoUrl = commentUser.getPhotoUrl();
                // read comment.user.name
                stringValueCommentGetUserName = commentUser.getName();
            }
        }
        // Mask 0x9: a listener change or a full refresh re-attaches the listener to the avatar
        // view, not to the root.
        if ((dirtyFlags & 0x9L) != 0) {
            this.avatar.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The photo URL may be null. The same pic drawable is passed for both drawable
            // arguments, with null for the last two.
            app.databinding.adapters.ImageBindingAdapter.setImage(this.avatar, commentUserGetPhotoUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.pic), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, stringValueCommentGetDateFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, stringValueCommentGetUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, stringValueCommentGetMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likesView, commentUserGetLikesFormatted);
        }
        // Only a full refresh (0x8) binds the root, since rootCallback is final and never changes
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            clickbinding.ClickBinder.bind(this.root, rootCallback);
        }
    }
}
