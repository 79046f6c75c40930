/*
 * Binds a chat catalog card to a CatalogItemViewModel and a click listener. It fills the avatar,
 * cover image, "new" badge, status text and its colour, rating bar and name. Setters store a
 * value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object's lock and updates only the view groups whose mask matches. Bit 0x2
 * marks the view model, 0x8 the click listener and 0x10 a full invalidation, so mask 0x12 drives
 * the card contents and mask 0x18 drives the root click handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import catalog.CatalogItemViewModel;
import app.text.TextResource;
import quadalin.lovechat.model.entity.CatalogChat;

public class ChatCardBinding extends RatingItemBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the card view is found by its id rather than by a binding tag, and it goes into
        // slot 7 of the bindings array.
        sViewsWithIds.put(quadalin.storyreader.R.id.card, 7);
    }

    public ChatCardBinding(@Nullable  DataBindingComponent wc, @NonNull View view) {
        // mapBindings walks the view tree into an 8-slot array. Slots 0 to 6 come from tagged
        // views and slot 7 from the id map above, and the private constructor casts each slot by
        // these indices.
        this(wc, view, ViewDataBinding.mapBindings(wc, view, 8, sIncludes, sViewsWithIds));
    }

    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final TextView mNewBadge;
    @NonNull
    private final TextView mStatusText;
    @NonNull
    private final ImageView mCoverImage;
    /**
     * Holds the pending rebind bits. Every shown read and write happens inside synchronized(this),
     * so setters on one thread and executeBindings on another see a consistent value.
     */
    private long mDirtyFlags = -1L;

    private ChatCardBinding(DataBindingComponent wc, View view, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange below never has
        // anything to handle.
        super(wc, view, 0
                , (CircleImageView) bindings[3]
                , (CardView) bindings[7]
                , (RatingBar) bindings[5]
                , (TextView) bindings[4]
        );
        // The tags were only needed to locate views during mapBindings, so each located view has
        // its tag reset to null.
        avatar.setTag( null );
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag( null );
        mCoverImage = (ImageView) bindings[1];
        mCoverImage.setTag( null );
        mNewBadge = (TextView) bindings[2];
        mNewBadge.setTag( null );
        mStatusText = (TextView) bindings[6];
        mStatusText.setTag( null );
        ratingBar.setTag( null );
        nameText.setTag( null );
        setRootTag( view);
        // Replaces the -1L initial value with the full-invalidation bit, so the first pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including bits that executeBindings has no block
            // for.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. An id not listed returns false so the caller
        // can tell it was not handled, and a value of the wrong type fails on the cast.
        if (32 == variableId) {
            setLongClickListener( (View.OnClickListener) value);
        }
        else if (2 == variableId) {
            setRating( (CatalogItemViewModel) value);
        }
        else if (13 == variableId) {
            setSelected( (Boolean) value);
        }
        else if (52 == variableId) {
            setClickListener( (View.OnClickListener) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRating(@Nullable CatalogItemViewModel Rating) {
        // Trace: after setRating alone, the flags are 0x2. Then 0x2 & 0x12 = 0x2 rebinds the card
        // contents, while 0x2 & 0x18 = 0 leaves the root click listener untouched.
        this.rating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged( 2 );
        super.requestRebind();
    }

    // Stored only; no view in this layout is bound to it.
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
    }

    // Stored only; no view in this layout is bound to it.
    @Override
    public void setLongClickListener(@Nullable View.OnClickListener LongClickListener) {
        this.longClickListener = LongClickListener;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Only the root view's listener depends on this field, so it gets its own bit, 0x8, which
        // only mask 0x18 checks.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged( 52 );
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step. A setter that runs while binding is
        // in progress then leaves its bit for the next pass instead of having it lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once, so one pass works with a single value of each even if
        // a setter replaces them meanwhile.
        CatalogItemViewModel localRating = this.rating;
        View.OnClickListener localClickListener = this.clickListener;

        Float AvatarRating = null;
        String CoverImageUrl = null;
        long ratingDirtyFlags = dirtyFlags & 0x12L;
        TextResource CardStatus;
        boolean ChatModelIsNew;
        String NameText;
        int StatusTextTextColor;
        float AvatarUrlLocalClickListenerSelectedPicColor0fAndroidViewViewS;
        String AvatarFormed;

        if (ratingDirtyFlags != 0) {
                CatalogChat chatModel;
                boolean selected;
                // With no view model, the status is null and selected is false, and chatModel is
                // null, so every chat-derived value below falls to null or false.
                if (localRating != null) {
                    // read rating.getChat()
                    chatModel = localRating.getChat();
                    // read rating.isSelected()
                    selected = localRating.isSelected();
                    // read rating.getStatus()
                    CardStatus = localRating.getStatus();
                }
                else {
                    CardStatus = null;
                    chatModel = null;
                    selected = false;
                }
                if (ratingDirtyFlags != 0) {
                        if (selected) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }
                // AvatarRating is only assigned in this branch. With no chat it stays at its
                // initial null, and safeUnbox turns that into a rating of 0.
                if (chatModel != null) {
                    NameText = chatModel.getName();
                    AvatarFormed = chatModel.getAvatarUrl();
                    AvatarRating = chatModel.getRating();
                    ChatModelIsNew = chatModel.isNew();
                    CoverImageUrl = chatModel.getCoverUrl();
                }
                else {
                    NameText = null;
                    AvatarFormed = null;
                    CoverImageUrl = null;
                    ChatModelIsNew = false;
                }
                TextView statusView;
                int statusColor;
                // A selected card colours its status text blue and an unselected one green. The
                // colour id is resolved against the status view itself.
                if (selected) {
                    // read @color/blue
                    statusView = mStatusText;
                    statusColor = quadalin.storyreader.R.color.blue;
                }
                else {
                    // read @color/green
                    statusView = mStatusText;
                    statusColor = quadalin.storyreader.R.color.green;
                }
                StatusTextTextColor = getColorFromResource(statusView, statusColor);
                AvatarUrlLocalClickListenerSelectedPicColor0fAndroidViewViewS = safeUnbox(AvatarRating);
        }
        else {
                // These placeholders are never read, because the only block that uses them checks
                // the same 0x12 mask and is skipped too.
                AvatarUrlLocalClickListenerSelectedPicColor0fAndroidViewViewS = 0.0F;
                CardStatus = null;
                NameText = null;
                AvatarFormed = null;
                StatusTextTextColor = 0;
                ChatModelIsNew = false;
        }
        long clickDirtyFlags = dirtyFlags & 0x18L;
        if ((dirtyFlags & 0x12L) != 0) {
                CircleImageView avatarView = this.avatar;
                // The avatar loads from the chat's avatar URL and gets the pic drawable in both
                // drawable arguments. The cover below gets a black15 colour drawable in the same
                // two places.
                app.databinding.adapters.ImageBindingAdapter.setImage(avatarView, AvatarFormed,
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarView.getContext(), quadalin.storyreader.R.drawable.pic),
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), quadalin.storyreader.R.drawable.pic), null, null);
                ImageView coverView = this.mCoverImage;
                app.databinding.adapters.ImageBindingAdapter.setImage(coverView, CoverImageUrl,
                        androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(coverView, quadalin.storyreader.R.color.black15)),
                        androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mCoverImage, quadalin.storyreader.R.color.black15)), null, null);
                // The badge is shown only when the chat reports isNew. With no chat,
                // ChatModelIsNew is false.
                app.databinding.adapters.VisibilityAdapter.setVisible(this.mNewBadge, ChatModelIsNew, false);
                app.databinding.adapters.TextResourceAdapter.setTextResource(this.mStatusText, CardStatus);
                this.mStatusText.setTextColor(StatusTextTextColor);
                androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, AvatarUrlLocalClickListenerSelectedPicColor0fAndroidViewViewS);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, NameText);
        }
        if (clickDirtyFlags != 0) {
                // Runs on bit 0x8 or a full invalidation. A null listener replaces whatever
                // listener the root had.
                this.mRoot.setOnClickListener(localClickListener);
        }
    }
}
