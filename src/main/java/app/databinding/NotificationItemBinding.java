package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.text.ImageResource;
import app.databinding.generated.callback.ClickHandler;
import quadalin.lovechat.model.entity.Comment;
import quadalin.lovechat.model.entity.Notification;
import quadalin.lovechat.model.entity.UserChat;
import quadalin.storyreader.R;

/**
 * Binds a notification row from ten mapped views: eight go to BaseNotificationBinding, the root is
 * kept here, and an included comment layout is bound through its own CommentSummaryBinding.
 * setNotification, setOnClick and setIsRead store values in the base class and set bits 1, 2 and 4
 * of a shared mask, and invalidateAll sets bit 8 and also invalidates the included binding.
 * executeBindings copies and clears the mask and updates only the view groups whose bits are set.
 * Last, it runs the included binding so that the comment it was just given is drawn in the same
 * pass.
 */
public class NotificationItemBinding extends BaseNotificationBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayoutCompat root;
    @Nullable
    private final CommentSummaryBinding commentItem;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags;

    static {
        // The layout included under slot 8 (the badge FrameLayout) is bound at slot 9, which is
        // why ten slots are mapped.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(8, new String[] {
            "item_notification_comment"
        }, new int[] {
            9
        }, new int[] {
            R.layout.item_notification_comment
        });
        viewsWithIds = null;
    }

    public NotificationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (android.widget.TextView)bindings[4], (de.hdodenhof.circleimageview.CircleImageView)bindings[7], (android.widget.TextView)bindings[6], (android.widget.FrameLayout)bindings[8], (android.widget.TextView)bindings[5], (android.widget.ImageView)bindings[1], (android.view.View)bindings[2], (android.widget.TextView)bindings[3]);
        dirtyFlags = -1L;
        titleView.setTag(null);
        avatarView.setTag(null);
        dateView.setTag(null);
        badgeLayout.setTag(null);
        countView.setTag(null);
        iconView.setTag(null);
        this.root  = (LinearLayoutCompat)bindings[0];
        this.root.setTag(null);
        commentItem = (CommentSummaryBinding)bindings[9];
        // setContainedBinding links the included binding to this one; the overrides below also
        // forward pending checks, invalidation and the lifecycle owner to it.
        setContainedBinding(commentItem);
        dividerView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if(dirtyFlags != 0L)
                return true;
        }
        // Pending work in the included comment layout counts as pending here too.
        if(commentItem.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Bit 8 falls inside the masks 0x9, 0xc and 0x8 used in executeBindings, so a full
            // rebind refreshes every view group.
            dirtyFlags = 8L;
        }
        commentItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps both bindings on the same lifecycle owner.
        commentItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Ids 30, 49 and 23 match the ids the corresponding setters pass to notifyPropertyChanged;
        // any other id returns false.
        if(30 == variableId)
        {
            setNotification((Notification)variable);
        } else
        if(49 == variableId)
        {
            setOnClick((Function0<Unit>)variable);
        } else
        if(23 == variableId)
        {
            setIsRead((Boolean)variable);
        } else
        {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The callback is read when the click happens, which is why bit 2 from setOnClick is
        // tested by no mask in executeBindings: a new callback needs no view update.
        Function0<Unit> eventsRepostAll = mOnClick;
        boolean eventsRepostAllJavaLangObjectNull = (eventsRepostAll != null);
        if(eventsRepostAllJavaLangObjectNull) {
            Unit _eventsRepostAll = eventsRepostAll.invoke();
        }
    }

    @Override
    public void setIsRead(@Nullable Boolean isRead) {
        super.mIsRead = isRead;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setNotification(@Nullable Notification notification) {
        super.mNotification = notification;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable Function0<Unit> onClick) {
        super.mOnClick = onClick;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(49);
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
        Notification notification = super.mNotification;
        // Mask 0x9 means a new notification or a full rebind; for example after only setIsRead the
        // flags are 0x4, 0x4 & 0x9 = 0, and the notification views keep their values.
        long dirtyFlagsAndx9 = dirtyFlags & 0x9L;
        UserChat notificationChat = null;
        String titleTextGetText = null;
        String avatarViewGetContextObservableValue = null;
        ImageResource notificationIcon = null;
        String dateGetChats = null;
        Comment notificationComment = null;
        boolean javaLangObjectNull = false;
        String titleTextGetChatTitle = null;
        Boolean isRead = super.mIsRead;
        long dirtyFlagsAndxC = dirtyFlags & 0xcL;
        boolean flagsAndxCIsReadBooleanboxGetB = false;
        String titleTextGetChats = null;

        // field initialize
        boolean notificationCommentIsNullBooleantrueFalse = false;

        if(dirtyFlagsAndx9 != 0L)
        {
            if(notification != null) {
                notificationIcon = ((Notification)notification).getIcon();
                titleTextGetChats = ((Notification)notification).getBody();
                dateGetChats = ((Notification)notification).getDate();
                notificationComment = ((Notification)notification).getComment();
                notificationChat = ((Notification)notification).getChat();
                titleTextGetText = ((Notification)notification).getTitle();
            }
            // The badge is shown only when the notification has a comment, and the avatar and the
            // name view only when it has a chat; a null notification leaves all fields null, so
            // all three are hidden.
            javaLangObjectNull = notificationComment != null ? true : false;
            notificationCommentIsNullBooleantrueFalse = (notificationChat == null) ? false : true;
            if(notificationChat != null) {
                titleTextGetChatTitle = ((UserChat)notificationChat).getAvatarUrl();
                avatarViewGetContextObservableValue = ((UserChat)notificationChat).getName();
            }
        }

        if(dirtyFlagsAndxC != 0L)
        {
            // safeUnbox turns a null isRead into false, so the divider stays hidden until a true
            // read state is given.
            flagsAndxCIsReadBooleanboxGetB = ViewDataBinding.safeUnbox(isRead);
        }

        if( (dirtyFlagsAndx9 != 0L) ) {
            // The body goes to titleView, the chat name to dateView, the date to countView and the
            // title to subtitleView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView)this.titleView, titleTextGetChats);

            String str = (titleTextGetChatTitle);

            de.hdodenhof.circleimageview.CircleImageView drawableGetDrawableAvatarViewGetContextObservableValueAvatarViewGetContextIdDrawablePiceNull = this.avatarView;
            android.graphics.drawable.Drawable drawableGetDrawableAvatarViewGetContextObservableValueAvatarViewGetContextIdDrawablePic = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.pic);

            // The chat's avatar URL is loaded into avatarView, with the R.drawable.pic drawable
            // passed for both drawable arguments; without a chat the URL is null.
            app.databinding.adapters.ImageBindingAdapter.setImage(drawableGetDrawableAvatarViewGetContextObservableValueAvatarViewGetContextIdDrawablePiceNull, str, drawableGetDrawableAvatarViewGetContextObservableValueAvatarViewGetContextIdDrawablePic, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.pic), null, null);

            String str2 = (avatarViewGetContextObservableValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView)this.dateView, str2);

            app.databinding.adapters.VisibilityAdapter.setVisible((android.view.View)this.avatarView, notificationCommentIsNullBooleantrueFalse, false);
            app.databinding.adapters.VisibilityAdapter.setVisible((android.view.View)this.dateView, notificationCommentIsNullBooleantrueFalse, false);
            app.databinding.adapters.VisibilityAdapter.setVisible((android.view.View)this.badgeLayout, (javaLangObjectNull), false);

            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView)this.countView, dateGetChats);

            bindingadapter.DrawableAdapter.setDrawable((android.widget.ImageView)this.iconView, notificationIcon);

            // The comment is handed to the included binding here, but it is only drawn when
            // executeBindingsOn runs at the end of this method.
            this.commentItem.setComment((quadalin.lovechat.model.entity.Comment)notificationComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView)this.subtitleView, titleTextGetText);
        }

        long dirtyFlagsAndx8 = dirtyFlags & 0x8L;
        if( (dirtyFlagsAndx8 != 0L) ) {
            // The listener is attached only on a full rebind, since the handler reads the current
            // callback itself.
            this.root.setOnClickListener(this.clickListener);
        }

        long dirtyFlagsAndxC2 = dirtyFlags & 0xcL;
        if( (dirtyFlagsAndxC2 != 0L) ) {
            app.databinding.adapters.VisibilityAdapter.setVisible((android.view.View)this.dividerView, flagsAndxCIsReadBooleanboxGetB, false);
        }

        // Running the included binding last applies the comment set above in this same pass
        // instead of waiting for its own rebind.
        executeBindingsOn(commentItem);
    }

}
