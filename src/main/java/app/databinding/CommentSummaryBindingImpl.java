/*
 * Fills a short comment row from a Comment and its User: avatar image, user name, message and
 * likes text. setComment records bit 0x1 and a full refresh records 0x2. executeBindings takes
 * both bits under the lock, reads every value first and then writes all four views whenever either
 * bit is set. No observers are registered, so a change inside an existing Comment reaches the
 * views only through another setComment call or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import quadalin.storyreader.R;




public class CommentSummaryBindingImpl extends CommentSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // These two ids are layout views with no bound data; mapBindings places them in slots 5
        // and 6.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.barrierBottom, 5);
        VIEWS_WITH_IDS.put(R.id.spaceBottom, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    private long dirtyFlags = -1L;
    public CommentSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 avatar, 2 name, 3 likes, 4 message, 5 bottom barrier, 6 bottom
        // spacer.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private CommentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.nameView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.messageView.setTag(null);
        this.likesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only other bit and mask 0x3 includes 0x2, so overwriting a pending 0x1
            // loses nothing.
            dirtyFlags = 0x2L;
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
        // Id 3 is the only variable accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setComment((quadalin.lovechat.model.entity.Comment) variable);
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
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets a setComment that arrives during the write phase set
            // 0x1 again and schedule a new pass.
            this.dirtyFlags = 0;
        }
        java.lang.String stringValueCommentGetUserName = null;
        java.lang.String commentUserGetPhotoUrl = null;
        java.lang.String commentUserGetLikesFormatted = null;
        quadalin.lovechat.model.entity.Comment comment = this.comment;
        quadalin.lovechat.model.entity.User commentUser = null;
        java.lang.String stringValueCommentGetMessage = null;


        if ((dirtyFlags & 0x3L) != 0) {



                // For example, a comment with a null user still supplies its message, while the
                // avatar URL, name and likes stay null and are written as null.
                if (comment != null) {
                    // read comment.getMessage()
                    stringValueCommentGetMessage = comment.getMessage();
                    // read comment.getUser()
                    commentUser = comment.getUser();
                }


                if (commentUser != null) {
                    // read comment.getUser().getLikesFormatted()
                    commentUserGetLikesFormatted = commentUser.getLikesFormatted();
                    // read comment.getUser().getPhotoUrl()
                    commentUserGetPhotoUrl = commentUser.getPhotoUrl();
                    // read comment.getUser().getName()
                    stringValueCommentGetUserName = commentUser.getName();
                }
        }
        // This uses the same mask as the read step, so values are always read before they are
        // written. The same pic drawable goes into both drawable arguments of setImage.
        if ((dirtyFlags & 0x3L) != 0) {
            app.databinding.adapters.ImageBindingAdapter.setImage(this.avatar, commentUserGetPhotoUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.pic), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, stringValueCommentGetUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, stringValueCommentGetMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likesView, commentUserGetLikesFormatted);
        }
    }
}
