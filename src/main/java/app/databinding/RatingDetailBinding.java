/*
 * Binds a rating detail screen to a UserRatingViewModel. The screen has a toolbar title, a header
 * title, empty-state text, a list, an included alert layout with a retry action and an included
 * progress layout. Six observable slots feed onFieldChange: slot 0 is the included alert binding,
 * and slots 1 to 5 are the title, description, content, items and loading LiveData. They set bits
 * 0x1 to 0x20, and setRating sets 0x40 and invalidateAll 0x80. executeBindings re-reads and
 * re-registers only the LiveData whose bit, or 0x40 or 0x80, is set. It then pushes the values
 * into its own views and the two includes before running their bindings. Invalidation, pending
 * checks and the lifecycle owner are passed on to both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import kotlin.jvm.functions.Function0;
import app.text.TextResource;
import quadalin.lovechat.feature.more.rating.UserRatingViewModel;
import quadalin.arch.mvvm.Status;

public class RatingDetailBinding extends RatingListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The root, slot 0, contains the two includes, whose bindings land in slots 4 and 5 of the
        // 10-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"flat_alert", "flat_progress"},
                new int[]{4, 5},
                new int[]{quadalin.storyreader.R.layout.flat_alert,
                        quadalin.storyreader.R.layout.flat_progress});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These four views carry no binding tag and are found by id in slots 6 to 9.
        sViewsWithIds.put(quadalin.storyreader.R.id.appBarLayout, 6);
        sViewsWithIds.put(quadalin.storyreader.R.id.collapsing_toolbar_layout, 7);
        sViewsWithIds.put(quadalin.storyreader.R.id.toolbar, 8);
        sViewsWithIds.put(quadalin.storyreader.R.id.swipe_refresh, 9);
    }

    public RatingDetailBinding(@Nullable  DataBindingComponent wc, @NonNull View view) {
        this(wc, view, ViewDataBinding.mapBindings(wc, view, 10, sIncludes, sViewsWithIds));
    }

    @Nullable

    private final FlagBinding mFlatProgress;
    private long mDirtyFlags = -1L;

    private RatingDetailBinding(DataBindingComponent wc, View view, Object[] bindings) {
        // The 6 reserves observable slots 0 to 5 for the handlers in onFieldChange.
        super(wc, view, 6
                , (AppBarLayout) bindings[6]
                , (CollapsingToolbarLayout) bindings[7]
                , (CoordinatorLayout) bindings[0]
                , (TextView) bindings[2]
                , (BaseChatBinding) bindings[4]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[9]
                , (TextView) bindings[1]
                , (Toolbar) bindings[8]
        );
        coordinator.setTag( null );
        titleText.setTag( null );
        // Registering both includes as contained bindings ties them to this binding's rebinding.
        this.setContainedBinding( includedLayout );
        list.setTag( null );
        mFlatProgress = (FlagBinding) bindings[5];
        this.setContainedBinding( mFlatProgress );
        emptyText.setTag( null );
        setRootTag( view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending inside either include counts as pending here too.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (mFlatProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        // Invalidates the includes as well, so a full rebind refreshes them, not just this
        // binding's own views.
        includedLayout.invalidateAll();
        mFlatProgress.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 receives the included alert binding, and its changes set only 0x1. No
                // block in executeBindings tests 0x1, but the includes are still executed at the
                // end of the pass.
                return onChangeFlatProgressState((BaseChatBinding) object, fieldId );
            case 1:
                return onChangeTitle((LiveData<TextResource>) object, fieldId );
            case 2:
                return onChangeRating((LiveData<TextResource>) object, fieldId );
            case 3:
                return onChangeChatList((LiveData<Status<TextResource>>) object, fieldId );
            case 4:
                // Slot 4 is the items LiveData registered in executeBindings, and its changes set
                // 0x10, which rebinds the list.
                return onChangeLoading((LiveData) object, fieldId );
            case 5:
                // Slot 5 is the isLoading LiveData, and its changes set 0x20, which drives the
                // progress include.
                return onChangeBusy((LiveData<Boolean>) object, fieldId );
        }
        return false;
    }
    private boolean onChangeFlatProgressState(BaseChatBinding FlatProgressState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<TextResource> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRating(LiveData<TextResource> Rating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatList(LiveData<Status<TextResource>> ChatList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(LiveData Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusy(LiveData<Boolean> Busy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both includes, so their LiveData observation follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner( lifecycleOwner );
        this.mFlatProgress.setLifecycleOwner( lifecycleOwner );

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only id 62 is accepted. It stores the view model and schedules a rebind of everything
        // that derives from it.
        if (62 == variableId) {
            setRating( (UserRatingViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserRatingViewModel localRating = this.viewModel;

        List localItems = null;
        TextResource localTypeLabel = null;
        LiveData<TextResource> TitleCast = null;
        TextResource TitleLiveData = null;
        LiveData<TextResource> RatingCast = null;
        TextResource RatingLiveData = null;
        LiveData<Status<TextResource>> ChatListCast = null;
        Status<TextResource> ChatListLiveData = null;
        LiveData ItemsCast = null;
        LiveData<Boolean> LoadingCast = null;
        Boolean LoadingLiveData = null;
        RatingRetryAction OnRetryLocalRatingJavaLangObjectNullnessUnknownuRatingViewModelNullable = null;

        // 0xfe covers every bit except 0x1. Each block below tests its own bit plus 0xc0, so a new
        // view model or a full invalidation re-reads all sources. Trace: a title emission sets
        // 0x2, and only the 0xc2 block re-reads and re-binds the title.
        if ((dirtyFlags & 0xfeL) != 0) {

                if ((dirtyFlags & 0xc0L) != 0 && localRating != null) {
                        // read (rating)::reload
                        if (mRatingAction == null) {
                            mRatingAction = new RatingRetryAction();
                        }
                        OnRetryLocalRatingJavaLangObjectNullnessUnknownuRatingViewModelNullable = mRatingAction.setViewModel(localRating);
                        // read rating.getTypeLabel()
                        localTypeLabel = localRating.getTypeLabel();
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        // read rating.getTitle()
                        if (localRating != null) {
                            TitleCast = localRating.getTitle();
                        }
                        // Re-points slot 1 at the current title LiveData, or at none when the view
                        // model is null. A later emission then returns through onChangeTitle.
                        updateLiveDataRegistration(1, TitleCast);
                        if ( TitleCast != null ) {
                            TitleLiveData = TitleCast.getValue();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        // read rating.getDescription()
                        if (localRating != null) {
                            RatingCast = localRating.getDescription();
                        }
                        updateLiveDataRegistration(2, RatingCast);
                        if ( RatingCast != null ) {
                            RatingLiveData = RatingCast.getValue();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        // read rating.getContent()
                        if (localRating != null) {
                            ChatListCast = localRating.getContent();
                        }
                        updateLiveDataRegistration(3, ChatListCast);
                        if ( ChatListCast != null ) {
                            ChatListLiveData = ChatListCast.getValue();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        // read rating.getItems()
                        if (localRating != null) {
                            ItemsCast = localRating.getItems();
                        }
                        // The items list is read here under slot 4, which onChangeLoading handles.
                        updateLiveDataRegistration(4, ItemsCast);
                        if ( ItemsCast != null ) {
                            localItems = (List) ItemsCast.getValue();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                        // read rating.isLoading()
                        if (localRating != null) {
                            LoadingCast = localRating.isLoading();
                        }
                        // The loading flag is observed under slot 5, which onChangeBusy handles.
                        updateLiveDataRegistration(5, LoadingCast);
                        if ( LoadingCast != null ) {
                            LoadingLiveData = LoadingCast.getValue();
                        }
                }

        }
        // With a null view model, the title and the retry callback are both set to null.
        if ((dirtyFlags & 0xc0L) != 0) {
                this.toolbar.setTitle(localTypeLabel != null ? localTypeLabel.resolve(this.toolbar.getContext()) : null);
                this.includedLayout.setOnRetry(OnRetryLocalRatingJavaLangObjectNullnessUnknownuRatingViewModelNullable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                app.databinding.adapters.TextResourceAdapter.setTextResource(this.emptyText, RatingLiveData);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                this.includedLayout.setChatList(ChatListLiveData);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                app.list.ListBindingAdaptersKt.bind(this.list, localItems);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                // A null Boolean is passed as is when nothing has been emitted yet or no view
                // model is set.
                this.mFlatProgress.setFlag(LoadingLiveData);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                app.databinding.adapters.TextResourceAdapter.setTextResource(this.titleText, TitleLiveData);
        }
        // Runs after every value for the includes has been set in this pass, so they bind the
        // fresh values rather than the previous ones.
        executeBindingsOn(includedLayout);
        executeBindingsOn(mFlatProgress);
    }
    @Nullable
    private RatingRetryAction mRatingAction;
    // Retry callback handed to the included alert layout; reloads the view model.
    public static class RatingRetryAction implements Function0<kotlin.Unit> {
        private UserRatingViewModel value;
        @Override
        public kotlin.Unit invoke() {
            // Calls reload on whichever view model was set last. setViewModel only returns this
            // instance when that view model is non-null.
            value.reload();
            return null;
        }
        public RatingRetryAction setViewModel(UserRatingViewModel value) {
            this.value = value;
            // With a null view model it returns null, so the alert layout receives no retry action
            // rather than one with nothing to reload.
            return this.value == null ? null : this;
        }
    }
    public void setRating(@Nullable UserRatingViewModel Rating) {
        this.viewModel = Rating;
        synchronized(this) {
            // Bit 0x40 is in every block's mask, so replacing the view model re-reads and
            // re-registers all five LiveData sources and the label.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged( 62 );
        super.requestRebind();
    }
}
