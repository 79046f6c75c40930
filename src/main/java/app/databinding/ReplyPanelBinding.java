package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.databinding.generated.callback.ClickHandler;
import app.text.TextResource;
import quadalin.arch.mvvm.Status;

/**
 * Binds a status panel from three variables: a TextResource chat, a retry callback and a
 * Status<TextResource> chat list. The setters store the values in BaseChatBinding and set bits 1,
 * 2 and 4 of a shared mask under the object lock, and invalidateAll sets bit 8. executeBindings
 * swaps the mask to zero and updates only the views tied to the bits that were set. The panel
 * shows a failure row with the error text, a loading row, and either the chat text or a separate
 * label in its place; its button runs the retry callback.
 */
public class ReplyPanelBinding extends BaseChatBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final FrameLayout frame;
    @NonNull
    private final LinearLayout row;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final Button button;
    @NonNull
    private final LinearLayout bottomRow;
    @NonNull
    private final TextView countText;
    @NonNull
    private final TextView labelText;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags;

    public ReplyPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Seven slots are filled, from frame at 0 to labelText at 6; no view is located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ReplyPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The base class receives no views, so every view is kept in this class's own fields.
        super(bindingComponent, root, 0);
        dirtyFlags = -1L;
        frame = (FrameLayout)bindings[0];
        frame.setTag(null);
        row = (LinearLayout)bindings[1];
        row.setTag(null);
        titleText = (TextView)bindings[2];
        titleText.setTag(null);
        button = (Button)bindings[3];
        button.setTag(null);
        bottomRow = (LinearLayout)bindings[4];
        bottomRow.setTag(null);
        countText = (TextView)bindings[5];
        countText.setTag(null);
        labelText = (TextView)bindings[6];
        labelText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onClick, which ignores it because the button is the only
        // clickable view.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Bit 8 falls inside the masks 0x9, 0xc and 0x8, so a full rebind refreshes every view
            // group and attaches the button listener.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Ids 4, 48 and 56 are the ids the setters report through notifyPropertyChanged; other ids
        // return false.
        if(4 == variableId)
        {
            setChat((TextResource)variable);
        } else
        if(48 == variableId)
        {
            setOnRetry((Function0<Unit>)variable);
        } else
        if(56 == variableId)
        {
            setChatList((Status<TextResource>)variable);
        } else
        {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The retry callback is read at click time, so a new one needs no rebind, and bit 2 is
        // tested by no mask in executeBindings.
        Function0<Unit> eventsRepostAll = mOnRetry;
        boolean eventsRepostAllJavaLangObjectNull = (eventsRepostAll != null);
        if(eventsRepostAllJavaLangObjectNull) {
            Unit _eventsRepostAll = eventsRepostAll.invoke();
        }
    }

    @Override
    public void setChat(@Nullable TextResource chat) {
        this.mChat = chat;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnRetry(@Nullable Function0<Unit> onRetry) {
        this.mOnRetry = onRetry;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setChatList(@Nullable Status<TextResource> chatList) {
        this.mChatList = chatList;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // field declare
        TextResource chat = mChat;
        TextResource titleTextGetText = null;
        Status<TextResource> chatList = mChatList;

        // Mask 0x9 means a new chat or a full rebind.
        long dirtyFlagsAndxL = dirtyFlags & 0x9L;
        boolean javaLangObjectNullChat = false;
        boolean chatLinksIsNullFalseChatLatestQuestionsQuestionsBodyIsNotEmptyFalse = false;

        if(dirtyFlagsAndxL != 0L)
        {
            // countText and labelText get opposite flags, so exactly one of them is visible:
            // countText when there is a chat, labelText when there is none.
            javaLangObjectNullChat = chat == null;
            chatLinksIsNullFalseChatLatestQuestionsQuestionsBodyIsNotEmptyFalse = chat != null;
        }

        boolean chatListIsLoading = false;
        boolean javaLangObjectNullChatList = false;
        boolean chatListIsFailed = false;

        // Mask 0xc means a new chat list or a full rebind; for example after setChatList alone the
        // flags are 0x4, so 0x4 & 0x9 = 0 and only the status views change.
        long dirtyFlagsAndxC = dirtyFlags & 0xcL;
        if(dirtyFlagsAndxC != 0L)
        {
            javaLangObjectNullChatList = (chatList != null);
            // A null status leaves loading and failed false and passes a null error text, so both
            // status rows are hidden.
            if(chatList != null) {
                titleTextGetText = ((Status<TextResource>)chatList).getErrorOrNull();
                chatListIsLoading = ((Status<TextResource>)chatList).isLoading();
                chatListIsFailed = ((Status<TextResource>)chatList).isFailed();
            } else {
                chatListIsFailed = false;
            }
        }

        if( (dirtyFlagsAndxC != 0L) ) {
            app.databinding.adapters.VisibilityAdapter.setVisible((android.view.View)this.frame, javaLangObjectNullChatList, true);
            app.databinding.adapters.VisibilityAdapter.setVisible((android.view.View)this.row, chatListIsFailed, false);
            app.databinding.adapters.TextResourceAdapter.setTextResource((android.widget.TextView)this.titleText, titleTextGetText);
            // For example, a failed status with an error shows the row with that error in
            // titleText, while bottomRow is visible only if isLoading is true as well.
            app.databinding.adapters.VisibilityAdapter.setVisible((android.view.View)this.bottomRow, chatListIsLoading, false);
        }

        if( (dirtyFlagsAndxL != 0L) ) {
            app.databinding.adapters.TextResourceAdapter.setTextResource((android.widget.TextView)this.countText, chat);
            app.databinding.adapters.VisibilityAdapter.setVisible((android.view.View)this.countText, chatLinksIsNullFalseChatLatestQuestionsQuestionsBodyIsNotEmptyFalse, false);
            app.databinding.adapters.VisibilityAdapter.setVisible((android.view.View)this.labelText, javaLangObjectNullChat, false);
        }

        long dirtyFlagsAndx8 = dirtyFlags & 0x8L;
        if(dirtyFlagsAndx8 != 0L) {
            // The listener is attached only on a full rebind, and clicks reach onClick through the
            // ClickHandler.
            this.button.setOnClickListener(this.clickListener);
        }


    }

}
