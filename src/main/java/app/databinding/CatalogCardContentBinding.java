/*
 * Binds a catalog card layout to a chat entity and a click listener. Setters record what changed
 * as bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and writes only the views whose inputs changed: the chat's text, images and
 * rating for bit 0x1, the action button's listener for bit 0x4, and everything after invalidateAll
 * sets 0x8. The constructor maps the inflated views into an array, passes them to the base class
 * and forces a full first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import quadalin.storyreader.R;

public class CatalogCardContentBinding extends CatalogCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The divider is found by its id rather than by a binding tag, and goes into array slot 9
        // to match the cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // 1 if dirty
    private long dirtyFlags = -1L;

    public CatalogCardContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array (indices 0 to 9) from the root's tagged views plus
        // sViewsWithIds. The private constructor then casts each slot to its view type, with slot
        // 0 as the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CatalogCardContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Clears the tags mapBindings used to find these views. The divider was mapped by id, so
        // its tag is not cleared here.
        this.avatarImage.setTag(null);
        this.categoryText.setTag(null);
        this.descriptionText.setTag(null);
        this.firstNameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.coverImage.setTag(null);
        this.ratingBar.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is set only here, and both masks in executeBindings (0x9 and 0xc) include it, so
            // a full invalidation rewrites every view.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change
        // notification can mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the ids this layout handles: 2 for the chat, 35 for the secondary
        // listener and 33 for the listener. Any other id returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setChat((quadalin.lovechat.model.entity.CatalogChat) variable);
        }
        else if (35 == variableId) {
            setSecondaryListener((android.view.View.OnClickListener) variable);
        }
        else if (33 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChat(@Nullable quadalin.lovechat.model.entity.CatalogChat Chat) {
        this.chat = Chat;
        synchronized (this) {
            // Bit 0x1 marks the chat, and executeBindings tests it through mask 0x9.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 0x4 marks the listener and is tested through mask 0xc. A new listener therefore
            // rebinds only the button and leaves the chat views alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setSecondaryListener(@Nullable android.view.View.OnClickListener SecondaryListener) {
        this.secondaryListener = SecondaryListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String chatName = null;
        java.lang.String chatCategory = null;
        java.lang.String chatCoverUrl = null;
        java.lang.String chatAvatarUrl = null;
        java.lang.String chatFirstName = null;
        java.lang.Float chatRating = null;
        float chatRatingFloat = 0.0f;
        java.lang.String chatDescription = null;

        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        quadalin.lovechat.model.entity.CatalogChat chat = this.chat;
        android.view.View.OnClickListener listener = this.listener;
        // With a null chat, every string stays null and the rating ends up 0.0f, so the views
        // receive nulls and 0 instead of keeping the previous chat's values.
        if ((dirtyFlags & 0x9L) != 0) {
            // read the chat's fields
            if (chat != null) {
                chatName = chat.getName();
                chatCategory = chat.getCategory();
                chatCoverUrl = chat.getCoverUrl();
                chatAvatarUrl = chat.getAvatarUrl();
                chatFirstName = chat.getFirstName();
                chatRating = chat.getRating();
                chatDescription = chat.getDescription();
            }
            // safeUnbox turns a null rating into 0.0f; for example, a chat whose getRating returns
            // null sets the bar to 0.
            chatRatingFloat = ViewDataBinding.safeUnbox(chatRating);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The same pic drawable is passed in both drawable positions of setImage. The cover
            // image below does the same with a drawable built from the black15 color.
            app.databinding.adapters.ImageBindingAdapter.setImage(this.avatarImage, chatAvatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, chatCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, chatDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameText, chatFirstName);
            app.databinding.adapters.ImageBindingAdapter.setImage(this.coverImage, chatCoverUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.coverImage, R.color.black15)), androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.coverImage, R.color.black15)), null, null);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, chatRatingFloat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, chatName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs when the listener bit or the full-invalidation bit is set. A null listener
            // detaches any earlier one.
            this.actionButton.setOnClickListener(listener);
        }
    }
}
