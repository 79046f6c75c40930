/*
 * Binds a CommonChat to a chat row: the name, description, time and several formatted counters go
 * into TextViews, avatarUrl goes into a CircleImageView, and the hot flag sets an icon's
 * visibility. setChat sets one dirty bit, which makes executeBindings read every chat property and
 * push it to the views. The root gets one ClickHandler callback built with this binding as its
 * Listener, and onClick runs the action stored at the moment of the click. Nothing observable is
 * watched, so new chat data only shows when setChat is called again.
 */
package app.databinding;

import app.databinding.generated.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import quadalin.lovechat.model.entity.CommonChat;

public class ItemProfileChatBinding extends CommonChatBaseBinding implements ClickHandler.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The barrier has an id but no binding expression, so it is found by id and placed in slot
        // 9.
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(quadalin.storyreader.R.id.barrier, 9);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is in the 0x6 mask and also gates attaching the click callback, so only a
                // full invalidation does both.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setOnAction((Function0<kotlin.Unit>) variable);
        }
        else if (2 == variableId) {
            setChat((CommonChat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ItemProfileChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the views in slots 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemProfileChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; slots 1 to 8 hold the avatar, icon, status, badge, title, count,
        // subtitle and time views passed to the base class, and 9 holds the barrier.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);
        this.mTime.setTag(null);
        this.mAvatar.setTag(null);
        this.mBadge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mStatus.setTag(null);
        this.mIcon.setTag(null);
        this.mCount.setTag(null);
        setRootTag(root);
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

        @Nullable
    private final android.view.View.OnClickListener mCallback;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setChat(@Nullable CommonChat Chat) {
            this.mChat = Chat;
        synchronized(this) {
            // Bit 0x2 is covered by the 0x6 mask, so any new chat, including null, rereads every
            // property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnAction) {
            // Stored in mOnAction, the field onClickInternal reads. Only bit 0x1 is set, and no
            // view update depends on it.
            this.mOnAction = OnAction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chatName = null;
        java.lang.String chatViewsFormatted = null;
        java.lang.String chatCommentsFormatted = null;
        java.lang.String chatCreatedAtFormatted = null;
        java.lang.String chatLikesFormatted = null;
        CommonChat chat = mChat;
        boolean chatHot = false;

        java.lang.String chatDescription = null;
        java.lang.String chatAvatarUrl = null;

        // With a null chat every string stays null and chatHot stays false, so every text view is
        // cleared and the icon gets false.
        if ((dirtyFlags & 0x6L) != 0) {


                    // read chat.viewsFormatted
                    if (chat != null) {
                        chatViewsFormatted = chat.getViewsFormatted();
                    }
                    // read chat.commentsFormatted
                    if (chat != null) {
                        chatCommentsFormatted = chat.getCommentsFormatted();
                    }
                    // read chat.name
                    if (chat != null) {
                        chatName = chat.getName();
                    }
                    // read chat.hot
                    if (chat != null) {
                        chatHot = chat.isHot();
                    }
                    // read chat.createdAtFormatted
                    if (chat != null) {
                        chatCreatedAtFormatted = chat.getCreatedAtFormatted();
                    }
                    // read chat.description
                    if (chat != null) {
                        chatDescription = chat.getDescription();
                    }
                    // read chat.avatarUrl
                    if (chat != null) {
                        chatAvatarUrl = chat.getAvatarUrl();
                    }
                    // read chat.likesFormatted
                    if (chat != null) {
                        chatLikesFormatted = chat.getLikesFormatted();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Text views are filled as follows: mTitle gets commentsFormatted, mSubtitle
            // createdAtFormatted, mTime description, mBadge likesFormatted, mStatus name and
            // mCount viewsFormatted.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, chatCommentsFormatted);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, chatCreatedAtFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTime, chatDescription);

            // The avatar gets avatarUrl along with the pic drawable in two arguments and null in
            // the last two, each drawable resolved through the avatar's own context.
            app.databinding.adapters.ImageBindingAdapter.setImage(this.mAvatar, chatAvatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mAvatar.getContext(), quadalin.storyreader.R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mAvatar.getContext(), quadalin.storyreader.R.drawable.pic), null, null);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mBadge, chatLikesFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStatus, chatName);


            // The hot flag alone decides the icon's visibility.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.mIcon, chatHot, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCount, chatViewsFormatted);
        }
        // The callback never changes, so it is attached only on full invalidation. A new action
        // still takes effect because onClickInternal reads mOnAction at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // mOnAction is read once, so the action checked for null is the same one that is invoked.
        kotlin.jvm.functions.Function0<kotlin.Unit> clickAction = mOnAction;


        boolean clickActionNull = false;




        // A click without an action is ignored, and the kotlin.Unit is discarded.
        clickActionNull = (clickAction)!= (null);
        if (clickActionNull) {
            // invoke clickAction.invoke()
            kotlin.Unit __unused = clickAction.invoke();
        }
    }
}
