/*
 * Binds a sandbox chat list item: the chat's name, description, formatted counts and avatar, the
 * owner's avatar, an optional presenter image, a tap listener and a long-press action. Each of the
 * four inputs has its own pending bit, set by its setter, and executeBindings updates only the
 * views fed by inputs that changed, with a full rebind covering all of them. Nothing is observed,
 * so new data reaches the views only through the setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function0;

import app.text.ImageResource;
import quadalin.lovechat.model.entity.SandboxChat;
import quadalin.lovechat.model.entity.User;

public class SandboxChatItemBinding extends SandboxChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;

    static {
        INCLUDES = null;
        SPARSE_INCLUDES = new SparseIntArray();
        // Only the barrier lacks a binding tag, so it alone is mapped by id, into slot 10 of the
        // eleven-slot array.
        SPARSE_INCLUDES.put(quadalin.storyreader.R.id.barrier, 10);
    }

    @NonNull
    private final CircleImageView ownerAvatar;
    @NonNull
    private final ConstraintLayout rootLayout;
    // Pending bits: 0x1 chat, 0x2 action, 0x4 click listener, 0x8 presenter, 0x10 full rebind.
    private long mDirtyFlags;

    public SandboxChatItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, SPARSE_INCLUDES));
    }

    private SandboxChatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives nine views from slots 1 to 10 except 4; the root in slot 0 and the
        // owner avatar in slot 4 stay in this class.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (Barrier)bindings[10], (TextView)bindings[7], (TextView)bindings[6], (CircleImageView)bindings[1], (TextView)bindings[9], (TextView)bindings[5], (FrameLayout)bindings[3], (TextView)bindings[8]);
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.cityText.setTag(null);
        this.secondLabel.setTag(null);
        this.avatarImage.setTag(null);
        this.ageText.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.ownerAvatar = (CircleImageView)bindings[4];
        this.ownerAvatar.setTag(null);
        this.firstLabel.setTag(null);
        this.frameLayout.setTag(null);
        this.lastSeenText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
           dirtyFlags = this.mDirtyFlags;
           this.mDirtyFlags = 0;
        }

        // The inputs are read into locals once, so every view in this pass sees the same values.
        SandboxChat chat = this.sandboxChat;
        Function0<kotlin.Unit> onAction = this.action;
        android.view.View.OnClickListener onClick = this.clickListener;
        ImageResource presenter = this.presenter;
        String likesFormatted = null;
        String viewsFormatted;
        String commentsFormatted;
        String avatarUrl;
        boolean hasOwner;
        String name;
        String description;
        String ownerPhotoUrl;
        // Mask 17 is the chat bit plus the full-rebind bit 0x10; likewise 18, 20 and 24 pair the
        // action, click and presenter bits with 0x10.
        long dirtyFlagChat = dirtyFlags & 17L;
        if(dirtyFlagChat != 0) {
           User owner;
           // A null chat gives null texts and images and a hidden owner frame; likesFormatted
           // keeps its null default.
           if(chat != null) {
              viewsFormatted = chat.getViewsFormatted();
              commentsFormatted = chat.getCommentsFormatted();
              owner = chat.getOwner();
              description = chat.getDescription();
              name = chat.getName();
              avatarUrl = chat.getAvatarUrl();
              likesFormatted = chat.getLikesFormatted();
           } else {
              viewsFormatted = null;
              commentsFormatted = null;
              owner = null;
              description = null;
              name = null;
              avatarUrl = null;
           }

           // The owner frame is shown only when the chat has an owner; for example a chat whose
           // owner is null hides frameLayout and passes a null owner photo URL.
           ownerPhotoUrl = (owner != null ? owner.getPhotoUrl() : null);
           hasOwner = owner != null;
        } else {
           description = null;
           viewsFormatted = null;
           commentsFormatted = null;
           name = null;
           ownerPhotoUrl = null;
           avatarUrl = null;
           hasOwner = false;
        }

        long dirtyFlagAction = dirtyFlags & 18L;
        long dirtyFlagClick = dirtyFlags & 20L;
        long dirtyFlagPresenter = dirtyFlags & 24L;
        // A null presenter gives false, which is passed to the visibility adapter for
        // imageView.
        boolean hasPresenter = dirtyFlagPresenter != 0 ? presenter != null : false;
        if(dirtyFlagPresenter != 0) {
           // The drawable is applied even when the presenter is null, before the visibility is set
           // from the same value.
           bindingadapter.DrawableAdapter.setDrawable(this.imageView, presenter);
           app.databinding.adapters.VisibilityAdapter.setVisible(this.imageView, hasPresenter, false);
        }

        if(dirtyFlagChat != 0) {
           // The comment count goes to cityText, the likes to ageText and the views to
           // lastSeenText.
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, commentsFormatted);
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, description);
           // The same drawable resource is passed for both drawable arguments, and it is loaded
           // again from the view's context on each chat pass.
           app.databinding.adapters.ImageBindingAdapter.setImage(this.avatarImage, avatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), quadalin.storyreader.R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), quadalin.storyreader.R.drawable.pic), null, null);
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, likesFormatted);
           app.databinding.adapters.ImageBindingAdapter.setImage(this.ownerAvatar, ownerPhotoUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ownerAvatar.getContext(), quadalin.storyreader.R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ownerAvatar.getContext(), quadalin.storyreader.R.drawable.pic), null, null);
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, name);
           app.databinding.adapters.VisibilityAdapter.setVisible(this.frameLayout, hasOwner, false);
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastSeenText, viewsFormatted);
        }

        if(dirtyFlagClick != 0) {
           this.rootLayout.setOnClickListener(onClick);
        }

        if(dirtyFlagAction != 0) {
           quadalin.lovechat.features.chats.extensions.View_ExtKt.bindLongClick(this.rootLayout, onAction); // a tap previews; the moderator action is a long press
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
           // 0x10 alone marks a full rebind; the constructor relies on this to bind every view on
           // the first pass.
           this.mDirtyFlags = 16;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
           if(this.mDirtyFlags != 0) {
              return true;
           }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, changes inside a chat object are not seen until setSandboxChat
        // is called again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Four ids map to the four setters; any other id returns false and changes nothing.
        if(2 == variableId) {
           this.setSandboxChat((SandboxChat)variable);
        } else if(43 == variableId) {
           this.setAction((Function0)variable);
        } else if(52 == variableId) {
           this.setClickListener((android.view.View.OnClickListener)variable);
        } else if(1 == variableId) {
           this.setPresenter((ImageResource)variable);
        } else {
           handled = false;
        }

        return handled;
    }

    @Override
    public void setPresenter(@Nullable ImageResource presenter) {
        this.presenter = presenter;
        synchronized(this) {
           // Each setter ORs in its own bit, so several setters called before one pass are all
           // applied by a single executeBindings call.
           this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSandboxChat(@Nullable SandboxChat chat) {
        // Replacing the chat marks only the chat bit, so the presenter, listener and action
        // bindings are left as they are.
        this.sandboxChat = chat;
        synchronized(this) {
           this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setAction(@Nullable Function0<kotlin.Unit> onAction) {
        // The action is a Kotlin Function0, and a null one is still handed to bindLongClick on the
        // next pass.
        this.action = onAction;
        synchronized(this) {
           this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener onClick) {
        this.clickListener = onClick;
        synchronized(this) {
           this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(52);
        super.requestRebind();
    }
}
