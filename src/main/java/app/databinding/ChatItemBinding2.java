/*
 * Binds one chat row to a Chat: the avatar from its image URL, the name, the last message text,
 * the formatted last date, and a countText whose visibility depends on whether the chat has a next
 * message. Taps on the root call one stored Function0 and long presses call another. Both go
 * through handler objects that read the function fields when the event fires. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings consumes the bits, and only the chat bit or a
 * full refresh touches any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.databinding.generated.callback.ChatLongClickHandler;
import app.databinding.generated.callback.ClickHandler;

import kotlin.jvm.functions.Function0;


import quadalin.lovechat.db.room.entity.Chat;
import quadalin.lovechat.db.room.entity.ChatMessage;
import quadalin.storyreader.R;

public class ChatItemBinding2 extends ChatItemBinding implements ChatLongClickHandler.ItemResolver, ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider is the only id-mapped view, at slot 6. mapBindings fills 7 slots, with the
        // root at 0 and the bound views at 1–5.
        sViewsWithIds.put(R.id.divider, 6);
    }
    @NonNull
    private final ConstraintLayout mRootView;
    @Nullable
    private final View.OnClickListener mCallback;
    @Nullable
    private final Function0 mOnRetryCallback;
    /**
     * Bits: 0x1 is set by setOnClick2, 0x2 by setChat, 0x4 by setOnClick1, and 0x8 means a full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public ChatItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChatItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable slots, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (View)bindings[6], (CircleImageView)bindings[1], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[5]);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.mRootView = (ConstraintLayout)bindings[0];
        this.mRootView.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // The long-click handler (id 2) calls back into onCallback, and the click handler (id 1)
        // calls into onClick.
        mOnRetryCallback = new ChatLongClickHandler(this, 2);
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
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
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids map crosswise. Variable 49 goes to setOnClick2, which fills mOnClick1 for taps.
        // Variable 42 goes to setOnClick1, which fills mOnClick2 for long presses.
        if (49 == variableId) {
            setOnClick2((Function0) variable);
        } else if (2 == variableId) {
            setChat((Chat) variable);
        } else if (42 == variableId) {
            setOnClick1((Function0) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void onClick(int position, View view) {
        // Taps invoke mOnClick1, which is the function passed to setOnClick2 (variable 49). A null
        // function is skipped.
        Function0<kotlin.Unit> onClick1 = mOnClick1;
        boolean onClick2 = onClick1 != null;

        if (onClick2) {
            onClick1.invoke();
        }
    }

    @Override
    public final kotlin.Unit onCallback(int view) {
        // Long presses invoke mOnClick2, which is the function passed to setOnClick1 (variable
        // 42). The result returned is always null.
        Function0<kotlin.Unit> onClick1 = mOnClick2;
        boolean onClick2 = onClick1 != null;
        if (onClick2) {
            onClick1.invoke();
        }
        return null;
    }

    @Override
    public void setChat(@Nullable Chat chat) {
        this.mChat = chat;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setOnClick1(@Nullable Function0<kotlin.Unit> onClick) {
        // Stored in mOnClick2, which onCallback reads.
        mOnClick2 = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setOnClick2(@Nullable Function0<kotlin.Unit> onRetry) {
        // Stored in mOnClick1, which onClick reads. executeBindings has no branch for bit 0x1,
        // because the click handler reads the field itself.
        this.mOnClick1 = onRetry;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chatImage = null;
        java.lang.String itemTitle = null;
        java.lang.String lastDate = null;
        java.lang.String title = null;
        Chat chat = mChat;
        java.lang.String messageBody = null;
        boolean lastDateChatAndNextMessage_inverselastDate = false;
        ChatMessage chatNextMessage = null;
        ChatMessage chatLastMessage = null;

        // With no chat, every local stays null or false. The texts then get null and countText
        // gets false.
        if ((dirtyFlags & 0xaL) != 0) {
            if (chat != null) {
                // read chat.lastMessage
                chatLastMessage = chat.getLastMessage();
                // read chat.lastDateFormatted
                lastDate = chat.getLastDateFormatted();
                // read chat.nextMessage
                chatNextMessage = chat.getNextMessage();
                // read chat.name
                chatImage = chat.getName();
                // read chat.imageUrl
                itemTitle = chat.getImageUrl();
            }


            if (chatLastMessage != null) {
                // read chat.lastMessage.text
                messageBody = chatLastMessage.getText();
            }

            // For example, a chat whose getNextMessage returns non-null passes true to setVisible
            // for countText; a null next message passes false.
            lastDateChatAndNextMessage_inverselastDate = (chatNextMessage != null);
            // At this point chatImage holds the name and itemTitle the image URL. These two lines
            // move the name into title and the URL into chatImage, so avatarImage gets the URL and
            // nameText gets the name.
            title = chatImage;
            chatImage = itemTitle;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The same pic drawable is passed for both drawable arguments of setImage.
            app.databinding.adapters.ImageBindingAdapter.setImage(this.avatarImage, chatImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, lastDate);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.countText, lastDateChatAndNextMessage_inverselastDate, false);
        }
        // Both listeners are attached once, on a full refresh. They read the function fields when
        // fired, so later setter calls need no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mRootView.setOnClickListener(mCallback);
            quadalin.lovechat.features.chats.extensions.View_ExtKt.bindLongClick(this.mRootView, mOnRetryCallback);
        }
    }
}
