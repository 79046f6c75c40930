/*
 * Binds a chat detail screen's views to a PreviewChatViewModel. It watches the view model's
 * LiveData values, records which ones changed as bits in mDirtyFlags, and on each rebind pushes
 * only the affected values into the views and two included bindings. setViewModel and
 * invalidateAll mark work, onFieldChange turns LiveData notifications into bits, and
 * executeBindings snapshots and clears the bits, re-registers observers, computes display values
 * and applies them group by group. Each tap carries a numeric source id that onClick routes to a
 * view model action, and inputTextListener writes edited comment text back into the view model's
 * LiveData. ViewModelRefresher gives the included alert layout a retry callback that calls
 * refresh() on the current view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.generated.callback.ClickHandler;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import preview.PreviewChatViewModel;
import quadalin.lovechat.model.entity.CatalogChat;
import quadalin.lovechat.model.entity.ServerChat;
import quadalin.lovechat.model.entity.User;
import quadalin.arch.mvvm.Status;
import app.text.TextResource;

/**
 * Passes its views to ChatScreenBinding, whose inherited fields (sendButton, retryButton,
 * inputEdit, include and others) are used throughout. It implements ClickHandler.Listener so that
 * onClick receives taps from the ClickHandler instances built in the constructor.
 */
public class ChatDetailBinding extends ChatScreenBinding implements ClickHandler.Listener {

    /**
     * Include table sized for the 37 binding slots; the static block records that slot 18 contains
     * two included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(37);
    /**
     * Assigns slots 29 to 36 to views that have an id but no binding expression, so mapBindings
     * also returns them to the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    private ViewModelRefresher viewModelRefresher;
    /**
     * Current view model; it may be null, and every use of this field in the class checks for null
     * first.
     */
    private PreviewChatViewModel viewModel;
    // InverseBindingListener
    private InverseBindingListener inputTextListener = new InverseBindingListener() {
        // Two-way binding for the comment box: runs when inputEdit's text changes and copies that
        // text into the view model's comment text LiveData, the same LiveData that executeBindings
        // reads under bit 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.commentText.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ChatDetailBinding.this.inputEdit);
            // Read once into a local so that the null check and the write use the same instance.
            PreviewChatViewModel viewModel = ChatDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCommentText = viewModel.getCommentText();
                if (viewModelCommentText != null) {
                    // setValue notifies observers, so this write flags slot 4 and the next pass
                    // writes the same text back into inputEdit; TextViewBindingAdapter.setText
                    // returns early for unchanged text, which stops that round trip from
                    // repeating.
                    viewModelCommentText.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pending work, guarded by synchronized(this). Bits 0x1 to 0x1000 match LiveData registration
     * slots 0 to 12 (slot n sets 1 << n), 0x2000 means the view model was replaced, and 0x4000
     * means everything is invalid. It starts at -1, but the constructor's invalidateAll replaces
     * that with 0x4000.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views bound only by this class, taken from binding slots 15, 16, 18, 19 and 22 in the
     * constructor.
     */
    @NonNull
    private final LinearLayoutCompat actionsLayout;
    @NonNull
    private final TextView emptyText;
    /**
     * Slot 18, the layout that contains both included layouts; it is shown when likeVisible is
     * false.
     */
    @NonNull
    private final FrameLayout progressFrame;
    /**
     * Included flat_progress layout from slot 28; it receives the loading value through setFlag
     * and runs its own bindings at the end of every executeBindings.
     */
    @Nullable
    private final FlagBinding progressBinding;
    @NonNull
    private final TextView errorText;
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener likeClickListener;
    /**
     * ClickHandler with source id 1; onClick turns id 1 into onLike(), and it is attached to
     * retryButton.
     */
    @Nullable
    private final View.OnClickListener menuClickListener;
    /**
     * ClickHandler with source id 4; onClick turns id 4 into sendComment(), and it is attached to
     * addButton.
     */
    @Nullable
    private final View.OnClickListener shareClickListener;
    /**
     * ClickHandler with source id 2; onClick turns id 2 into onOwnerClicked(), and it is attached
     * to contentLayout.
     */
    @Nullable
    private final View.OnClickListener commentClickListener;
    /**
     * ClickHandler with source id 5; onClick turns id 5 into checkCanComment(), and it is attached
     * to bottomDivider.
     */
    @Nullable
    private final View.OnClickListener backClickListener;

    static {
        // Slot 18 (progressFrame) contains flat_alert, bound into slot 27, and flat_progress,
        // bound into slot 28. The constructor casts these to the BaseChatBinding include and the
        // FlagBinding progressBinding.
        sIncludes.setIncludes(18,
                new String[] {"flat_alert", "flat_progress"},
                new int[] {27, 28},
                new int[] {quadalin.storyreader.R.layout.flat_alert,
                quadalin.storyreader.R.layout.flat_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(quadalin.storyreader.R.id.scrollview, 29);
        sViewsWithIds.put(quadalin.storyreader.R.id.top_divider, 30);
        sViewsWithIds.put(quadalin.storyreader.R.id.infoBlock, 31);
        sViewsWithIds.put(quadalin.storyreader.R.id.userNamePlaceholder, 32);
        sViewsWithIds.put(quadalin.storyreader.R.id.contentComplain, 33);
        sViewsWithIds.put(quadalin.storyreader.R.id.ownerNamePlaceholder, 34);
        sViewsWithIds.put(quadalin.storyreader.R.id.cardViewComments, 35);
        sViewsWithIds.put(quadalin.storyreader.R.id.inputComment, 36);
    }

    // Constructor
    public ChatDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns 37 slots that hold views or
        // included bindings, indexed the way the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    /**
     * Handler for slot 10, the included BaseChatBinding. A fieldId of 0 means the whole object
     * changed and sets 0x400. No step in executeBindings tests 0x400, so this bit only causes a
     * rebind pass in which the included bindings run.
     */
    private boolean commentsStateChanged(BaseChatBinding stateChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, registered with getActionLoading(): a whole-value change sets 0x4. Any other fieldId
     * returns false, so no rebind is requested.
     */
    private boolean favoriteStateChanged(LiveData<Boolean> stateChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, registered with getCommentCountText(): sets 0x40.
     */
    private boolean likesStateChanged(LiveData<TextResource> stateChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, registered with getCommentItems(): sets 0x2.
     */
    private boolean onChangeLoadingState(LiveData LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, registered with getCategoryState(): sets 0x100.
     */
    private boolean onChangeCategoryState(LiveData<Status<TextResource>> CategoryState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, registered with getCommentText(): sets 0x10, which includes writes made by
     * inputTextListener.
     */
    private boolean onChangeTitleState(MutableLiveData<String> TitleState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, registered with getCommentEmptyAlert(): sets 0x20.
     */
    private boolean onChangeRatingState(LiveData<TextResource> RatingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, registered with getCanComment(): sets 0x1.
     */
    private boolean onChangeChatState(LiveData<Boolean> ChatState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, registered with getLoading(): sets 0x8.
     */
    private boolean onChangeOwnerState(LiveData<Boolean> OwnerState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, registered with isLikeVisible(): sets 0x800.
     */
    private boolean onChangeHotState(LiveData<Boolean> HotState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, registered with getLiked(): sets 0x80.
     */
    private boolean onChangeNewState(LiveData<Boolean> NewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12, registered with getSendEnabled(): sets 0x1000.
     */
    private boolean onChangeAvatarState(LiveData<Boolean> AvatarState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, registered with getLikesText(): sets 0x200.
     */
    private boolean onChangeCountState(LiveData<TextResource> CountState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2000, which every LiveData and getter mask in executeBindings includes, so the next
     * pass re-reads all values. The old view model's LiveData stays observed until that pass
     * re-registers each slot.
     */
    public void setViewModel(@Nullable PreviewChatViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        // Uses the same id, 62, that setVariable accepts for the view model.
        notifyPropertyChanged(62);
        // Schedules executeBindings instead of binding at once, so several setters before the next
        // frame share one pass.
        super.requestRebind();
    }

    /**
     * True while this binding or either included binding has changes that have not been applied
     * yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x4000 only. That bit is in every mask, so the next pass recomputes
     * every value and also runs the listener wiring gated on 0x4000 alone. The included bindings
     * are invalidated as well, so they fully rebind when executeBindingsOn runs them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16384L;
        }
        include.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (or slot 10 for the include)
     * and selects the handler; a true result makes the framework request a rebind. Unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChatState((LiveData) object, fieldId);
            case 1:
                return onChangeLoadingState((LiveData) object, fieldId);
            case 2:
                return favoriteStateChanged((LiveData) object, fieldId);
            case 3:
                return onChangeOwnerState((LiveData) object, fieldId);
            case 4:
                return onChangeTitleState((MutableLiveData) object, fieldId);
            case 5:
                return onChangeRatingState((LiveData) object, fieldId);
            case 6:
                return likesStateChanged((LiveData) object, fieldId);
            case 7:
                return onChangeNewState((LiveData) object, fieldId);
            case 8:
                return onChangeCategoryState((LiveData) object, fieldId);
            case 9:
                return onChangeCountState((LiveData) object, fieldId);
            case 10:
                return commentsStateChanged((BaseChatBinding) object, fieldId);
            case 11:
                return onChangeHotState((LiveData) object, fieldId);
            case 12:
                return onChangeAvatarState((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Passes the owner down so that LiveData in the included layouts is observed under the same
     * lifecycle as this binding's own registrations.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 62 is handled, and it sets the view model. Any other id returns false so that the
     * caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (62 == variableId) {
            setViewModel((PreviewChatViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Routes a tap by the source id its ClickHandler was built with: 1 calls onLike()
        // (retryButton), 2 onOwnerClicked() (contentLayout), 3 onBackClicked() (sendButton, wired
        // with likeClickListener), 4 sendComment() (addButton) and 5 checkCanComment()
        // (bottomDivider). With no view model, or any other id, nothing happens.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId == 5) {
                            PreviewChatViewModel vm = viewModel;
                            if (vm != null) {
                                vm.checkCanComment();
                            }
                        }
                    } else {
                        PreviewChatViewModel vm = viewModel;
                        if (vm != null) {
                            vm.sendComment();
                        }
                    }
                } else {
                    PreviewChatViewModel vm = viewModel;
                    if (vm != null) {
                        vm.onBackClicked();
                    }
                }
            } else {
                PreviewChatViewModel vm = viewModel;
                if (vm != null) {
                    vm.onOwnerClicked();
                }
            }
        } else {
            PreviewChatViewModel vm = viewModel;
            if (vm != null) {
                vm.onLike();
            }
        }
    }

    /**
     * Works in three stages: take and clear the dirty bits, compute each value only when its mask
     * matches, then write views under the same masks. Locals that are not recomputed get false,
     * null or 0 so they are definitely assigned. Each local reaches a view only under the mask
     * that computed it, so these defaults are never displayed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a LiveData change that arrives during this pass sets
        // new bits in mDirtyFlags and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Local copy, so that a setViewModel call during the pass cannot mix two view models.
        PreviewChatViewModel viewModel = this.viewModel;
        boolean liked;
        boolean likeVisible;
        boolean likeHidden;
        float actionAlpha;
        Boolean loading;
        boolean categoryVisible;
        boolean commentEnabled;
        String photoUrl;
        String firstName;
        TextResource commentCountText;
        boolean cannotComment;
        boolean actionLoading;
        float commentAlpha;
        boolean notLiked;
        boolean sandboxChat;
        boolean notPreviewMode;
        String chatName;
        String description;
        String category;
        String commentText;
        TextResource commentEmptyAlert;
        Drawable likeDrawable;
        boolean actionClickable;
        boolean isNew;
        boolean hot;
        TextResource likesText;
        ViewModelRefresher refresher;
        boolean ratingVisible;
        String coverUrl;
        Status categoryState;
        boolean sendEnabled;
        String avatarUrl;
        List commentItems;
        float rating;
        String likesFormatted;
        String ownerName;
        boolean canComment;
        // 0x7bff covers every bit except 0x400. When only the include changed, all locals keep
        // their defaults, no view is written, and only the included bindings run at the end.
        if ((0x7bffL & dirtyFlags) != 0L) {
            long canCommentFlags = dirtyFlags & 0x6001L;
            if (canCommentFlags != 0L) {
                LiveData<Boolean> canCommentData;
                if (viewModel != null) {
                    canCommentData = viewModel.getCanComment();
                } else {
                    canCommentData = null;
                }
                // Registers slot 0 with the current LiveData so later changes set 0x1; passing
                // null when there is no view model drops the previous observation.
                updateLiveDataRegistration(0, canCommentData);
                // safeUnbox turns a missing LiveData or a null value into false, so commenting
                // stays disabled until the view model supplies true.
                canComment = ViewDataBinding.safeUnbox(canCommentData != null ? canCommentData.getValue() : null);
                if (canCommentFlags != 0L) {
                    // Marks the outcome in the local copy of the flags only; these high bits never
                    // reach mDirtyFlags.
                    dirtyFlags |= canComment ? 67108864L : 33554432L;
                }
                boolean notCanComment = !canComment;
                // Example: canComment false gives commentAlpha 0.5, disables addButton and
                // inputEdit and shows bottomDivider; canComment true gives 1.0 and hides
                // bottomDivider.
                if (canComment) {
                    commentAlpha = 1.0F;
                } else {
                    commentAlpha = 0.5F;
                }
                cannotComment = ViewDataBinding.safeUnbox(notCanComment);
            } else {
                canComment = false;
                cannotComment = false;
                commentAlpha = 0.0F;
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                LiveData commentItemsData;
                if (viewModel != null) {
                    commentItemsData = viewModel.getCommentItems();
                } else {
                    commentItemsData = null;
                }
                // Slot 1; the list, or null when the view model or its LiveData is missing, is
                // later handed to ListBindingAdaptersKt.bind for the comments RecyclerView.
                updateLiveDataRegistration(1, commentItemsData);
                if (commentItemsData != null) {
                    commentItems = (List) commentItemsData.getValue();
                } else {
                    commentItems = null;
                }
            } else {
                commentItems = null;
            }
            // These values come from plain getters, not from LiveData. They are re-read only when
            // the view model is replaced (0x2000) or everything is invalidated (0x4000), never
            // when the chat data changes later.
            if ((dirtyFlags & 0x6000L) != 0L) {
                ServerChat chat;
                CatalogChat catalogChat;
                boolean previewMode;
                if (viewModel != null) {
                    ratingVisible = viewModel.isCatalogChat();
                    categoryVisible = viewModel.isCatalogChat();
                    chat = viewModel.getChat();
                    catalogChat = viewModel.getCatalogChat();
                    sandboxChat = viewModel.isSandboxChat();
                    // A single ViewModelRefresher is created on first use and kept, then pointed
                    // at the current view model. The view model is non-null in this branch, so
                    // refresher is always that same instance here.
                    ViewModelRefresher viewModelRefresher = this.viewModelRefresher;
                    if (viewModelRefresher == null) {
                        viewModelRefresher = new ViewModelRefresher();
                        this.viewModelRefresher = viewModelRefresher;
                    }
                    refresher = viewModelRefresher.withViewModel(viewModel);
                    previewMode = viewModel.isPreviewMode();
                    coverUrl = viewModel.getCoverUrl();
                } else {
                    refresher = null;
                    ratingVisible = false;
                    categoryVisible = false;
                    chat = null;
                    catalogChat = null;
                    sandboxChat = false;
                    previewMode = false;
                    coverUrl = null;
                }
                // With no view model, previewMode defaults to false, so notPreviewMode is true and
                // errorText is made visible.
                notPreviewMode = !previewMode;
                User owner;
                // The owner is reached only through the chat, so a missing chat also leaves
                // ownerName, photoUrl and likesFormatted null.
                if (chat != null) {
                    avatarUrl = chat.getAvatarUrl();
                    chatName = chat.getName();
                    owner = chat.getOwner();
                    firstName = chat.getFirstName();
                    description = chat.getDescription();
                    commentEnabled = chat.isCommentEnabled();
                } else {
                    commentEnabled = false;
                    avatarUrl = null;
                    chatName = null;
                    owner = null;
                    firstName = null;
                    description = null;
                }
                Float ratingValue;
                if (catalogChat != null) {
                    hot = catalogChat.isHot();
                    ratingValue = catalogChat.getRating();
                    category = catalogChat.getCategory();
                    isNew = catalogChat.isNew();
                } else {
                    isNew = false;
                    hot = false;
                    ratingValue = null;
                    category = null;
                }
                // A null rating, or a missing catalog entry, unboxes to 0.0 for the RatingBar.
                rating = ViewDataBinding.safeUnbox(ratingValue);
                if (owner != null) {
                    likesFormatted = owner.getLikesFormatted();
                    ownerName = owner.getName();
                    photoUrl = owner.getPhotoUrl();
                } else {
                    photoUrl = null;
                    likesFormatted = null;
                    ownerName = null;
                }
            } else {
                refresher = null;
                ratingVisible = false;
                categoryVisible = false;
                commentEnabled = false;
                isNew = false;
                sandboxChat = false;
                notPreviewMode = false;
                coverUrl = null;
                avatarUrl = null;
                chatName = null;
                photoUrl = null;
                firstName = null;
                description = null;
                hot = false;
                rating = 0.0F;
                category = null;
                likesFormatted = null;
                ownerName = null;
            }
            // Slot 2. Example: actionLoading true gives sendButton alpha 0.5, makes it
            // non-clickable and shows progressBar; false gives alpha 1.0 and a clickable button.
            long actionLoadingFlags = dirtyFlags & 0x6004L;
            if (actionLoadingFlags != 0L) {
                LiveData<Boolean> actionLoadingData;
                if (viewModel != null) {
                    actionLoadingData = viewModel.getActionLoading();
                } else {
                    actionLoadingData = null;
                }
                updateLiveDataRegistration(2, actionLoadingData);
                actionLoading = ViewDataBinding.safeUnbox(actionLoadingData != null ? actionLoadingData.getValue() : null);
                if (actionLoadingFlags != 0L) {
                    dirtyFlags |= actionLoading ? 262144L : 131072L;
                }
                if (actionLoading) {
                    actionAlpha = 0.5F;
                } else {
                    actionAlpha = 1.0F;
                }
                actionClickable = ViewDataBinding.safeUnbox(!actionLoading);
            } else {
                actionLoading = false;
                actionAlpha = 0.0F;
                actionClickable = false;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                LiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                } else {
                    loadingData = null;
                }
                // Slot 3; kept as a nullable Boolean and passed unchanged to
                // progressBinding.setFlag, so null is forwarded instead of being turned into
                // false.
                updateLiveDataRegistration(3, loadingData);
                if (loadingData != null) {
                    loading = loadingData.getValue();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                LiveData commentTextData;
                if (viewModel != null) {
                    commentTextData = viewModel.getCommentText();
                } else {
                    commentTextData = null;
                }
                // Slot 4; this is the text that inputTextListener writes and that is shown in
                // inputEdit.
                updateLiveDataRegistration(4, commentTextData);
                if (commentTextData != null) {
                    commentText = (String) commentTextData.getValue();
                } else {
                    commentText = null;
                }
            } else {
                commentText = null;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                LiveData<TextResource> commentEmptyAlertData;
                if (viewModel != null) {
                    commentEmptyAlertData = viewModel.getCommentEmptyAlert();
                } else {
                    commentEmptyAlertData = null;
                }
                // Slot 5; the value is passed to include.setChat.
                updateLiveDataRegistration(5, commentEmptyAlertData);
                if (commentEmptyAlertData != null) {
                    commentEmptyAlert = commentEmptyAlertData.getValue();
                } else {
                    commentEmptyAlert = null;
                }
            } else {
                commentEmptyAlert = null;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                LiveData<TextResource> commentCountData;
                if (viewModel != null) {
                    commentCountData = viewModel.getCommentCountText();
                } else {
                    commentCountData = null;
                }
                // Slot 6; shown in emptyText through TextResourceAdapter.
                updateLiveDataRegistration(6, commentCountData);
                if (commentCountData != null) {
                    commentCountText = commentCountData.getValue();
                } else {
                    commentCountText = null;
                }
            } else {
                commentCountText = null;
            }
            long likedFlags = dirtyFlags & 0x6080L;
            if (likedFlags != 0L) {
                LiveData<Boolean> likedData;
                if (viewModel != null) {
                    likedData = viewModel.getLiked();
                } else {
                    likedData = null;
                }
                // Slot 7; a missing value counts as not liked.
                updateLiveDataRegistration(7, likedData);
                liked = ViewDataBinding.safeUnbox(likedData != null ? likedData.getValue() : null);
                if (likedFlags != 0L) {
                    if (liked) {
                        // Both local bits 0x200000 and 0x1000000 are set exactly when the chat is
                        // not liked. Together they decide whether canLike() is queried below and
                        // whether likeDisabled is taken from it.
                        dirtyFlags = dirtyFlags | 0x10000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x200000L;
                    }
                }
                // A filled favorite icon when liked and the outline icon otherwise, resolved from
                // retryButton's context and later set as its start drawable.
                likeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(retryButton.getContext(),
                        liked ? quadalin.storyreader.R.drawable.ic_baseline_favorite_24
                        : quadalin.storyreader.R.drawable.ic_baseline_favorite_border_24);
                notLiked = !liked;
                if ((dirtyFlags & 0x6080L) != 0L) {
                    dirtyFlags |= notLiked ? 16777216L : 8388608L;
                }
            } else {
                liked = false;
                likeDrawable = null;
                notLiked = false;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                LiveData<Status<TextResource>> categoryStateData;
                if (viewModel != null) {
                    categoryStateData = viewModel.getCategoryState();
                } else {
                    categoryStateData = null;
                }
                // Slot 8; the Status value is passed to include.setChatList.
                updateLiveDataRegistration(8, categoryStateData);
                if (categoryStateData != null) {
                    categoryState = categoryStateData.getValue();
                } else {
                    categoryState = null;
                }
            } else {
                categoryState = null;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                LiveData<TextResource> likesTextData;
                if (viewModel != null) {
                    likesTextData = viewModel.getLikesText();
                } else {
                    likesTextData = null;
                }
                // Slot 9; set as retryButton's text independently of the liked state.
                updateLiveDataRegistration(9, likesTextData);
                if (likesTextData != null) {
                    likesText = likesTextData.getValue();
                } else {
                    likesText = null;
                }
            } else {
                likesText = null;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                LiveData<Boolean> likeVisibleData;
                if (viewModel != null) {
                    likeVisibleData = viewModel.isLikeVisible();
                } else {
                    likeVisibleData = null;
                }
                // Slot 10 belongs to the include, so this uses slot 11. When likeVisible is true
                // actionsLayout is shown; when it is false progressFrame, which contains both
                // includes, is shown.
                updateLiveDataRegistration(11, likeVisibleData);
                likeVisible = ViewDataBinding.safeUnbox(likeVisibleData != null ? likeVisibleData.getValue() : null);
                likeHidden = ViewDataBinding.safeUnbox(!likeVisible);
            } else {
                likeVisible = false;
                likeHidden = false;
            }
            if ((dirtyFlags & 0x7000L) != 0L) {
                LiveData<Boolean> sendEnabledData;
                if (viewModel != null) {
                    sendEnabledData = viewModel.getSendEnabled();
                } else {
                    sendEnabledData = null;
                }
                // Slot 12; controls only loadingBar's visibility.
                updateLiveDataRegistration(12, sendEnabledData);
                sendEnabled = ViewDataBinding.safeUnbox(sendEnabledData != null ? sendEnabledData.getValue() : null);
            } else {
                sendEnabled = false;
            }
        } else {
            actionAlpha = 0.0F;
            categoryVisible = false;
            actionClickable = false;
            notPreviewMode = false;
            ownerName = null;
            category = null;
            likesFormatted = null;
            description = null;
            commentEnabled = false;
            refresher = null;
            actionLoading = false;
            sandboxChat = false;
            sendEnabled = false;
            notLiked = false;
            commentCountText = null;
            likesText = null;
            likeDrawable = null;
            commentEmptyAlert = null;
            categoryState = null;
            commentItems = null;
            commentText = null;
            commentAlpha = 0.0F;
            cannotComment = false;
            coverUrl = null;
            canComment = false;
            chatName = null;
            isNew = false;
            liked = false;
            hot = false;
            avatarUrl = null;
            ratingVisible = false;
            rating = 0.0F;
            loading = null;
            likeVisible = false;
            likeHidden = false;
            photoUrl = null;
            firstName = null;
        }
        boolean likeDisabled;
        boolean canLike;
        // canLike() is a plain call that is not observed. It is asked only when this pass found
        // the chat not liked, that is when the liked block ran because of 0x80, 0x2000 or 0x4000.
        if ((dirtyFlags & 0x1200000L) != 0L) {
            if (viewModel != null) {
                canLike = viewModel.canLike();
            } else {
                canLike = false;
            }
            if ((dirtyFlags & 0x200000L) != 0L) {
                likeDisabled = !canLike;
            } else {
                likeDisabled = false;
            }
        } else {
            canLike = false;
            likeDisabled = false;
        }
        // Example: liked false and canLike() true give likeDisabled false, alpha 1.0 and an
        // enabled retryButton; canLike() false gives alpha 0.5 and a disabled button; liked true
        // skips canLike() and gives alpha 0.5 and a disabled button.
        long likeFlags = dirtyFlags & 0x6080L;
        float likeAlpha;
        if (likeFlags != 0L) {
            // an already liked chat is always shown dimmed and cannot be liked again
            if (liked) {
                likeDisabled = true;
            }
            if (!notLiked) {
                canLike = false;
            }
            if (likeFlags != 0L) {
                dirtyFlags |= likeDisabled ? 1048576L : 524288L;
            }
            likeAlpha = likeDisabled ? 0.5F : 1.0F;
        } else {
            likeAlpha = 0.0F;
            canLike = false;
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            // View.setAlpha exists from API 11, so older builds skip the alpha but still get the
            // click state.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.sendButton.setAlpha(actionAlpha);
            }
            // sendButton gets likeClickListener (source id 3, which onClick turns into
            // onBackClicked()). setOnClick also sets clickability from actionClickable, so the
            // button takes no taps while actionLoading is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.sendButton, likeClickListener, actionClickable);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.progressBar, actionLoading, false);
        }
        // Applies the plain-getter values: the category goes to titleText, the owner photo to
        // valueText, the cover to preview and the chat avatar to contentLayout. Each image call
        // passes the same drawable for both of its drawable arguments.
        if ((dirtyFlags & 0x6000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, category);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.titleText, categoryVisible, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, description);
            // refresher is non-null whenever a view model is set, so the alert's retry callback
            // reaches that view model's refresh(); with no view model the alert gets null.
            this.include.setOnRetry(refresher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, likesFormatted);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.errorText, notPreviewMode, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.rootLayout, commentEnabled, false);
            app.databinding.adapters.ImageBindingAdapter.setImage(this.valueText, photoUrl,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.valueText.getContext(), quadalin.storyreader.R.drawable.pic),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.valueText.getContext(), quadalin.storyreader.R.drawable.pic), null, null);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.contentLayout, sandboxChat, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconImage, ownerName);
            app.databinding.adapters.ImageBindingAdapter.setImage(this.preview, coverUrl,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.preview.getContext(), quadalin.storyreader.R.drawable.default_wallpaper),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.preview.getContext(), quadalin.storyreader.R.drawable.default_wallpaper), null, null);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.scrollView, rating);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.scrollView, ratingVisible, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.labelText, hot, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.subtitleText, isNew, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, chatName);
            app.databinding.adapters.ImageBindingAdapter.setImage(this.contentLayout, avatarUrl,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.contentLayout.getContext(), quadalin.storyreader.R.drawable.pic),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.contentLayout.getContext(), quadalin.storyreader.R.drawable.pic), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, firstName);
        }
        // Listeners and the text watcher never change, so they are attached only on a full
        // invalidation. Passing inputTextListener as the attribute-changed listener makes it run
        // on every edit of inputEdit.
        if ((0x4000L & dirtyFlags) != 0L) {
            this.addButton.setOnClickListener(shareClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, inputTextListener);
            this.retryButton.setOnClickListener(menuClickListener);
            this.contentLayout.setOnClickListener(commentClickListener);
            this.bottomDivider.setOnClickListener(backClickListener);
        }
        // Comment permission applies to addButton and inputEdit together, and bottomDivider's
        // visibility follows cannotComment.
        if ((dirtyFlags & 0x6001L) != 0L) {
            this.addButton.setEnabled(canComment);
            this.inputEdit.setEnabled(canComment);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.bottomDivider, cannotComment, false);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.addButton.setAlpha(commentAlpha);
            }
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, commentText);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            // Runs on each slot 1 change or full pass, and passes null through when no list is
            // available.
            app.list.ListBindingAdaptersKt.bind(this.comments, commentItems);
        }
        if ((0x6100L & dirtyFlags) != 0L) {
            // The include's variables are set here and in the next step; its own bindings apply
            // them at the end of this pass.
            this.include.setChatList(categoryState);
        }
        if ((0x6020L & dirtyFlags) != 0L) {
            this.include.setChat(commentEmptyAlert);
        }
        // Alpha, icon and enabled state of retryButton all come from the liked block above, so
        // they always change together.
        if ((dirtyFlags & 0x6080L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.retryButton.setAlpha(likeAlpha);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.retryButton, likeDrawable);
            // A disabled retryButton receives no taps, so onLike() (source id 1) cannot be called
            // for a liked chat.
            this.retryButton.setEnabled(canLike);
        }
        if ((0x6200L & dirtyFlags) != 0L) {
            app.databinding.adapters.TextResourceAdapter.setTextResource(this.retryButton, likesText);
        }
        if ((0x6800L & dirtyFlags) != 0L) {
            // actionsLayout and progressFrame always get opposite visibility from the same
            // LiveData.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.actionsLayout, likeVisible, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.progressFrame, likeHidden, false);
        }
        if ((0x6040L & dirtyFlags) != 0L) {
            app.databinding.adapters.TextResourceAdapter.setTextResource(this.emptyText, commentCountText);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            // Forwards the possibly null loading value to the included flat_progress binding.
            this.progressBinding.setFlag(loading);
        }
        if ((dirtyFlags & 0x7000L) != 0L) {
            app.databinding.adapters.VisibilityAdapter.setVisible(this.loadingBar, sendEnabled, false);
        }
        // Included bindings run last so that they see the variables set above (setOnRetry,
        // setChatList, setChat, setFlag) in this same pass.
        ViewDataBinding.executeBindingsOn(this.include);
        ViewDataBinding.executeBindingsOn(this.progressBinding);
    }

    /**
     * Receives the 37 mapped slots. It passes 13, the number of observable slots handled in
     * onFieldChange (0 to 12), together with the superclass views to super, then fills this
     * class's own fields and listeners.
     */
    private ChatDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13, (Button) bindings[20], (ProgressBar) bindings[21], (CardView) bindings[35],
                (TextView) bindings[8], (FloatingActionButton) bindings[24], (EditText) bindings[23],
                (RecyclerView) bindings[17], (LinearLayout) bindings[0], (TextView) bindings[33], (TextView) bindings[10],
                (BaseChatBinding) bindings[27], (ConstraintLayout) bindings[31], (LinearLayoutCompat) bindings[36],
                (Button) bindings[4], (TextView) bindings[14], (CircleImageView) bindings[12],
                (ConstraintLayout) bindings[11], (TextView) bindings[13], (TextView) bindings[34], (ImageView) bindings[1],
                (RatingBar) bindings[7], (NestedScrollView) bindings[29], (ProgressBar) bindings[26],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[9], (View) bindings[30],
                (CircleImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[32], (View) bindings[25]);
        // Clearing each tag removes the marker that mapBindings used to find the view, so the tag
        // is free for other use.
        this.sendButton.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.addButton.setTag(null);
        this.inputEdit.setTag(null);
        this.comments.setTag(null);
        this.emptyLayout.setTag(null);
        this.countText.setTag(null);
        // Makes the include a child of this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.include);
        this.retryButton.setTag(null);
        this.dateText.setTag(null);
        this.actionsLayout = (LinearLayoutCompat) bindings[15];
        this.actionsLayout.setTag(null);
        this.emptyText = (TextView) bindings[16];
        this.emptyText.setTag(null);
        this.progressFrame = (FrameLayout) bindings[18];
        this.progressFrame.setTag(null);
        this.progressBinding = (FlagBinding) bindings[28];
        setContainedBinding(this.progressBinding);
        this.errorText = (TextView) bindings[19];
        this.errorText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[22];
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.contentLayout.setTag(null);
        this.timeText.setTag(null);
        this.iconImage.setTag(null);
        this.preview.setTag(null);
        this.loadingBar.setTag(null);
        this.labelText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.badgeImage.setTag(null);
        this.valueText.setTag(null);
        this.bottomDivider.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        likeClickListener = new ClickHandler(this, 3);
        // Together with likeClickListener (id 3) just above, these are the ids that onClick
        // switches on: 1 onLike(), 2 onOwnerClicked(), 4 sendComment() and 5 checkCanComment().
        menuClickListener = new ClickHandler(this, 1);
        shareClickListener = new ClickHandler(this, 4);
        commentClickListener = new ClickHandler(this, 2);
        backClickListener = new ClickHandler(this, 5);
        // Sets 0x4000 so the first pass computes every value and attaches the listeners.
        invalidateAll();
    }

    // Retry callback handed to the included alert layout
    public static class ViewModelRefresher implements Function0<Unit> {
        /**
         * Reassigned on every pass that re-reads the view model's getters, so it holds the view
         * model that was set last.
         */
        private PreviewChatViewModel viewModel;

        /**
         * Calls refresh() on the stored view model. It is handed out by withViewModel only when
         * that view model is non-null.
         */
        @Override
        public Unit invoke() {
            viewModel.refresh();
            return null;
        }

        /**
         * Returns this, for direct use in setOnRetry, or null when the view model is null so that
         * the alert gets no callback; the field is updated in both cases.
         */
        public ViewModelRefresher withViewModel(PreviewChatViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }
}
