/*
 * Binds one chat row by pushing a ServerChat, its owner, a subscribed flag and two text values
 * into the row's text and image views. Each setter stores its value in an inherited field, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the object lock and refreshes only the views whose bits are set. The row's click and
 * long-click listeners are built with this binding as their target. onClick and onCallback read
 * onBlockClick and onSubscribeClick only when they fire, so replacing either callback needs no
 * view update.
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

import app.databinding.generated.callback.ChatLongClickHandler;
import app.databinding.generated.callback.ClickHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import quadalin.lovechat.model.entity.ServerChat;
import quadalin.lovechat.model.entity.User;
import quadalin.storyreader.R;

/**
 * Implements both callback interfaces so the two listener objects made in the constructor can
 * reach onClick and onCallback on this binding.
 */
public class ChatItemBinding5 extends ServerChatItemBinding implements ChatLongClickHandler.ItemResolver, ClickHandler.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // foul_lang has no binding expression but is still captured by its id; it lands at index
        // 11 of the bindings array, which is passed to the superclass as a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.foul_lang, 11);
    }
    /**
     * Pending-change bits: 0x2 description, 0x4 chat, 0x8 onSubscribeClick, 0x10 likes text, 0x20
     * subscribed, 0x40 onBlockClick and 0x80 full rebind. The field starts with every bit set
     * until the constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView likesView;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final CircleImageView photoView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final ConstraintLayout container;
    /**
     * Created in the constructor with this binding and id 2, and handed to bindLongClick for the
     * row container.
     */
    @Nullable
    private final Function0 longClickHandler;
    @Nullable
    private final android.view.View.OnClickListener clickHandler;

    public ChatItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 12 views into an array indexed by binding position;
        // index 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChatItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six views the superclass exposes go to its constructor, with 0 observable slots
        // because this layout observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Tags used to locate views during mapping are cleared once each view has been captured.
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.likesView = (android.widget.TextView) bindings[10];
        this.likesView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[5];
        this.statusView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[6];
        this.descriptionView.setTag(null);
        this.photoView = (de.hdodenhof.circleimageview.CircleImageView) bindings[8];
        this.photoView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[9];
        this.nameView.setTag(null);
        this.titleText.setTag(null);
        this.rightContainer.setTag(null);
        this.countText.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        longClickHandler = new ChatLongClickHandler(this, 2);
        clickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed. 0x80 alone matches every mask in
                // executeBindings (0x84, 0xa0, 0x80, 0x82, 0x90), so every view is refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter call or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its typed setter and returns false for an id this layout does not
        // declare. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setName((String) variable);
        }
        else if (7 == variableId) {
            setDescription((String) variable);
        }
        else if (2 == variableId) {
            setChat((ServerChat) variable);
        }
        else if (40 == variableId) {
            setOnSubscribeClick((Function0) variable);
        }
        else if (29 == variableId) {
            setLikesFormatted((String) variable);
        }
        else if (17 == variableId) {
            setSubscribed((Boolean) variable);
        }
        else if (34 == variableId) {
            setOnBlockClick((Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        // Stores the value in the inherited chatDescription field only; unlike the other setters,
        // it sets no dirty bit and requests no rebind.
        this.chatDescription = Name;
    }
    @Override
    public void setDescription(@Nullable String Description) {
        // The description is stored in chatName, which executeBindings shows in descriptionView
        // when bit 0x2 is set.
        this.chatName = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers under the same id setVariable used, then schedules
        // executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setChat(@Nullable ServerChat Chat) {
        // Bit 0x4 refreshes every view derived from the chat and its owner.
        this.chat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnSubscribeClick(@Nullable Function0<Unit> OnSubscribeClick) {
        // Bit 0x8 matches no mask in executeBindings; the callback is read from its field only
        // when the long click fires.
        this.onSubscribeClick = OnSubscribeClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setLikesFormatted(@Nullable String LikesFormatted) {
        // Shown in countText under bit 0x10.
        this.chatLikes = LikesFormatted;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setSubscribed(@Nullable Boolean Subscribed) {
        // Bit 0x20 drives both the text and the color of the status view.
        this.subscribed = Subscribed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setOnBlockClick(@Nullable Function0<Unit> OnBlockClick) {
        // As with onSubscribeClick, no view depends on this bit; onClick reads the field when the
        // row is clicked.
        this.onBlockClick = OnBlockClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared as one step. A setter called while the views update sets
        // a fresh bit and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so the whole pass works from one consistent set of
        // values.
        java.lang.String chatName = this.chatName;
        quadalin.lovechat.model.entity.ServerChat chat = this.chat;
        java.lang.String chatLikes = this.chatLikes;
        java.lang.Boolean subscribed = this.subscribed;
        java.lang.String description = null;
        java.lang.String name = null;
        java.lang.String avatarUrl = null;
        java.lang.String likesFormatted = null;
        java.lang.String photoUrl = null;
        java.lang.String otherName = null;
        User owner = null;
        boolean chatUserNotNull = false;
        int statusColor = 0;
        java.lang.String subscribedText = null;

        // Runs on a chat change or a full rebind. With chat null every derived value stays null.
        // With a chat whose owner is null, name, description and avatar are read, while likes,
        // photo and owner name stay null and chatUserNotNull is false.
        if ((dirtyFlags & 0x84L) != 0) {
            if (chat != null) {
                // read chat.owner
                owner = chat.getOwner();
                // read chat.description
                description = chat.getDescription();
                // read chat.name
                name = chat.getName();
                // read chat.avatarUrl
                avatarUrl = chat.getAvatarUrl();
            }


            if (owner != null) {
                // read chat.owner.likesFormatted
                likesFormatted = owner.getLikesFormatted();
                // read chat.owner.photoUrl
                photoUrl = owner.getPhotoUrl();
                // read chat.owner.name
                otherName = owner.getName();
            }
            chatUserNotNull = owner != null;
        }


        if ((dirtyFlags & 0xa0L) != 0) {

                // safeUnbox turns a null subscribed into false, so an unset flag is shown like an
                // unsubscribed chat.
                boolean subscribedValue = ViewDataBinding.safeUnbox(subscribed);
                if((dirtyFlags & 0xa0L) != 0) {
                    if(subscribedValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
            // true selects red and false or null selects green; getColorFromResource resolves the
            // color through statusView's context.
            statusColor = ((subscribedValue) ? (getColorFromResource(statusView, R.color.red)) : (getColorFromResource(statusView, R.color.green)));
            // The same flag picks between two fixed labels.
            subscribedText = ((subscribedValue) ? ("\u043c\u0430\u0442\u044b") : ("\u0447\u0438\u0441\u0442\u043e"));

        }

        if ((dirtyFlags & 0x84L) != 0) {

            // nameText receives the chat description and titleText the chat name. Both image views
            // get R.drawable.pic for both drawable arguments of setImage.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, description);
            app.databinding.adapters.ImageBindingAdapter.setImage(this.avatarImage, avatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likesView, likesFormatted);
            app.databinding.adapters.ImageBindingAdapter.setImage(this.photoView, photoUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.photoView.getContext(), R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.photoView.getContext(), R.drawable.pic), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, otherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, name);
            // rightContainer's visibility follows whether the chat has an owner.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.rightContainer, chatUserNotNull, false);
        }
        // Listeners are attached only on a full rebind because the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x80L) != 0) {

                this.container.setOnClickListener(clickHandler);
                quadalin.lovechat.features.chats.extensions.View_ExtKt.bindLongClick(this.container, longClickHandler);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Text and color are always applied together, so they cannot disagree after a pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, subscribedText);
            this.statusView.setTextColor(statusColor);
        }
        // descriptionView follows setDescription (bit 0x2) and countText follows setLikesFormatted
        // (bit 0x10), independent of the chat.
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, chatName);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, chatLikes);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean onBlockClickJavaLangObjectNull = false;
        kotlin.jvm.functions.Function0<Unit> onBlockClick = this.onBlockClick;



        onBlockClickJavaLangObjectNull = (onBlockClick) != (null);
        if (onBlockClickJavaLangObjectNull) {


            onBlockClick.invoke();
        }
    }
    @Override
    public final kotlin.Unit onCallback(int sourceId) {
        // localize variables for thread safety
        boolean onSubscribeClickJavaLangObjectNull = false;
        kotlin.jvm.functions.Function0<Unit> onSubscribeClick = this.onSubscribeClick;



        onSubscribeClickJavaLangObjectNull = (onSubscribeClick) != (null);
        if (onSubscribeClickJavaLangObjectNull) {


            onSubscribeClick.invoke();
        }
        return null;
    }
}
