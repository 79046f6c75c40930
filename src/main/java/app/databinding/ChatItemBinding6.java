/*
 * Binds a draft chat object to a row of views inside a constraint layout: description text, a
 * badge shown while the draft flag holds, an avatar loaded from the chat's image URL, a formatted
 * name, and two views tied to the ready state. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears those bits under a lock and pushes
 * only the affected values to the views. A click on the root layout reaches onClick through a
 * ClickHandler, which runs whatever send callback is stored at that moment.
 */
package app.databinding;

import app.text.TextResource;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.generated.callback.ClickHandler;
import kotlin.jvm.functions.Function0;

import quadalin.storyreader.R;

public class ChatItemBinding6 extends DraftChatBindingBase implements ClickHandler.Listener  {

    /**
     * Both are null, so mapBindings finds no included layouts and no extra ID-only views for this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // status bit flags
    private long mDirtyFlags = -1L;
    
    /**
     * Collects 7 views from the root into an array, indexed the way the private constructor
     * expects.
     */
    public ChatItemBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root constraint layout, and indexes 1 to 6 fill the base class view fields.
     * The local field count passed up is 0, so this binding observes no fields. The constructor
     * ends with invalidateAll so that the first pass binds everything.
     */
    private ChatItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.titleView.setTag(null);
        this.badgeView.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.iconView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the invalidate bit 0x4. executeBindings tests the masks 0x6 and 0x4, so this
        // one bit drives both the click listener and every draft-derived view. The lock is the
        // same one the setters and executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, for example after a setter runs but before the next
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 49 or 5, so the caller can tell the variable does
        // not belong to this layout. The casts throw ClassCastException if the object has a
        // different type.
        boolean variableSet = true;
        if (49 == variableId) {
            setOnSendClick((Function0) variable);
        }
        else if (5 == variableId) {
            setDraft((quadalin.lovechat.model.entity.DraftChat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnSendClick(@Nullable Function0<kotlin.Unit> OnSendClick) {
        // Bit 0x1 is never tested in executeBindings. The callback is read from the field at click
        // time, so a new value takes effect without touching any view.
        this.sendClickCallback = OnSendClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setDraft(@Nullable quadalin.lovechat.model.entity.DraftChat Draft) {
        // Sets bit 0x2; together with the invalidate bit it forms the 0x6 mask that refreshes
        // every draft-driven view.
        this.draft = Draft;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // therefore sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String draftDescription = null;
        java.lang.String chatImageUrl = null;
        quadalin.lovechat.model.entity.DraftChat draft = this.draft;
        TextResource draftNameFormatted = null;
        boolean draftDraft = false;
        boolean draftReady = false;
        quadalin.lovechat.model.entity.ChatJsonFormat draftChat = null;
        boolean draftReady1 = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null draft every value keeps its default: null text and URL, and false for
            // the three visibility flags.
            if (draft != null) {
                // read draft.description
                draftDescription = draft.getDescription();
                // read draft.draft
                draftDraft = draft.isDraft();
                // read draft.ready
                draftReady = draft.isReady();
                // read draft.nameFormatted
                draftNameFormatted = draft.getNameFormatted();
                // read draft.ready
                draftReady1 = draft.isReady();
                // read draft.chat
                draftChat = draft.getChat();
            }


            // The image URL needs its own null check because getChat() can return null even when
            // the draft is not null.
            if (draftChat != null) {
                // read draft.chat.imageUrl
                chatImageUrl = draftChat.getImageUrl();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object is final, so it is attached only on a full invalidate, which the
            // constructor always triggers.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, draftDescription);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.badgeView, draftDraft, false);
            // The same drawable is passed in both drawable arguments, and the last two arguments
            // are null.
            app.databinding.adapters.ImageBindingAdapter.setImage(this.avatarView, chatImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.pic), null, null);
            app.databinding.adapters.TextResourceAdapter.setTextResource(this.nameView, draftNameFormatted);
            // The icon and time views both follow the ready value, which is read twice into
            // separate locals.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.iconView, draftReady, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.timeView, draftReady1, false);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        // onSendClick
        Function0<kotlin.Unit> sendClickCallback = this.sendClickCallback;
        // With no callback stored, a click does nothing.
        if (sendClickCallback != null) {
            sendClickCallback.invoke();
        }
    }
    /* flag mapping
        flag 0 (0x1L): onSendClick
        flag 1 (0x2L): draft
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
