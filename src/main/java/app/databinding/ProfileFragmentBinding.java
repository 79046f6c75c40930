/*
 * Binds a profile view model to a screen whose root FrameLayout holds two included layouts,
 * turning LiveData changes into bits of one dirty-flag word that a single pass applies to the
 * views. setProfile, invalidateAll and the onChange handlers only set bits under the instance lock
 * and ask for a rebind. executeBindings then takes and clears the word, reads each LiveData whose
 * slot bit, the new-profile bit 0x2000 or the invalidate bit 0x4000 is set, re-registers its
 * observer and writes the matching views. Two ClickHandler listeners and a retry callback route
 * taps back to subscribe, block and reload on the model. Both included bindings follow this one
 * for lifecycle owner, invalidation, pending state and execution.
 */
package app.databinding;

import app.databinding.generated.callback.ClickHandler;
import app.text.TextResource;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import quadalin.storyreader.R;

/**
 * Extends ChatProfileBinding, whose inherited fields hold the shared views, includedLayout and
 * profile. Implements ClickHandler.Listener so the two ClickHandler instances below can report
 * taps through onClick with their source ids.
 */
public class ProfileFragmentBinding extends ChatProfileBinding implements ClickHandler.Listener {

    /**
     * Include table for mapBindings, sized to the same 24 view slots as the array the constructor
     * receives.
     */
    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final  SparseIntArray sViewsWithIds;

    static {
        sIncludes = new  ViewDataBinding.IncludedLayouts(24);
        // Both includes hang off slot 0, the root, and land in slots 14 and 15. The constructor
        // passes slot 14 to the parent as BaseChatBinding and keeps slot 15 as
        // mFlatProgressBinding.
        sIncludes.setIncludes(0, 
            new String[] {"flat_alert", "flat_progress"},
            new int[] {14, 15},
            new int[] {R.layout.flat_alert, R.layout.flat_progress});
        // Views that mapBindings finds by id land in slots 16 to 23; all eight go to the parent
        // constructor, and none has its tag cleared below.
        sViewsWithIds = new  SparseIntArray();
        sViewsWithIds.put(R.id.container, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.backToolbar, 18);
        sViewsWithIds.put(R.id.moreToolbar, 19);
        sViewsWithIds.put(R.id.subscriber_count_label, 20);
        sViewsWithIds.put(R.id.story_count_label, 21);
        sViewsWithIds.put(R.id.likes_count_label, 22);
        sViewsWithIds.put(R.id.divider, 23);
    }
    // views
    @NonNull
    private final TextView mTitleView;
    /**
     * Slot 2; it is shown or hidden from profile.isError through the 0x6004 section of
     * executeBindings.
     */
    @NonNull
    private final ConstraintLayout mContentLayout;

    // variables
    private ProfileCallbackHolder mBindProfileCallback;


    /**
     * One bit per reason to rebind: LiveData observer slot n sets 1 << n, so slots 0 to 12 use 0x1
     * to 0x1000, while 0x2000 marks a new profile and 0x4000 a full invalidate. It is only touched
     * inside synchronized(this), and the initial -1L is replaced by invalidateAll before the
     * constructor returns.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 0, the root view that both includes hang off; it is kept here rather than passed to the
     * parent.
     */
    @NonNull
    private final FrameLayout mRootLayout;
    /**
     * Slot 15 include. It receives profile.isLoading through setFlag and is invalidated, polled
     * for pending work, given the lifecycle owner and executed alongside this binding.
     */
    @Nullable
    private final FlagBinding mFlatProgressBinding;
    /**
     * ClickHandler with source id 1; it is attached to retryButton in executeBindings and routed
     * by onClick to profile.subscribe().
     */
    @Nullable
    private final android.view.View.OnClickListener mClickCallback1;
    /**
     * Source id 2; it is attached to saveButton and routed to profile.block().
     */
    @Nullable
    private final android.view.View.OnClickListener mClickCallback2;

    /**
     * Maps the 24 view slots of root in one walk, using the include and id tables, then passes the
     * array to the private constructor.
     */
    public ProfileFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its expected type and passes 13 as the observer slot count, covering
     * registration slots 0 to 12 used by executeBindings and onFieldChange. A layout whose view at
     * a slot has another type fails here with ClassCastException.
     */
    private ProfileFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.Button) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.Button) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[23]
            , (BaseChatBinding) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            );
        // Clears the binding tags that mapBindings used to find these views, so later tag use on
        // them starts from null; views found by id keep their tags.
        this.avatar.setTag(null);
        this.saveButton.setTag(null);
        this.avatarProgress.setTag(null);
        this.retryButton.setTag(null);
        this.loadingProgress.setTag(null);
        this.emptyText.setTag(null);
        // Marks the slot 14 include as contained by this binding so its rebind requests go through
        // this one.
        setContainedBinding(this.includedLayout);
        this.nameText.setTag(null);
        this.list.setTag(null);
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slot 15 must be a FlagBinding; the flat_progress layout has to produce that binding type
        // or the cast fails.
        this.mFlatProgressBinding = (app.databinding.FlagBinding) bindings[15];
        setContainedBinding(this.mFlatProgressBinding);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mContentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mContentLayout.setTag(null);
        this.regionText.setTag(null);
        this.bioText.setTag(null);
        this.locationText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mClickCallback1 = new ClickHandler(this, 1);
        mClickCallback2 = new ClickHandler(this, 2);
        // Sets bit 0x4000 so the first executeBindings reads every slot, registers every observer
        // and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x4000 is part of every mask tested in
                // executeBindings, so any other bit would add nothing.
                mDirtyFlags = 0x4000L;
        }
        // The includes keep their own dirty flags, so each must be invalidated separately before
        // the single rebind request.
        includedLayout.invalidateAll();
        mFlatProgressBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or either include reports pending work; only the
     * binding's own check runs under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (mFlatProgressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the profile id. Any other id returns false and the value is dropped, so callers
     * can tell the variable does not belong here. A value of the wrong type for id 62 throws
     * ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the binding variable id of the profile view model
        if (62 == variableId) {
            setProfile((quadalin.lovechat.feature.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in the inherited profile field and sets bit 0x2000, which every section of
     * executeBindings tests, then notifies listeners of id 62 and schedules a rebind. Null is
     * accepted: the next pass registers null on each slot and writes null text, false flags and
     * the default subscribe and block labels.
     */
    public void setProfile(@Nullable quadalin.lovechat.feature.profile.ProfileViewModel Profile) {
        this.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Maps an observer slot to its dirty bit, 1 << slot, and returns whether a rebind is needed;
     * an unknown slot returns false. Each handler ignores its object argument and checks only
     * fieldId.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings,
        // whatever the handler is named. For example, slot 2 is registered with profile.isError
        // and slot 6 with profile.subscribeBusy.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileUser((androidx.lifecycle.LiveData<quadalin.lovechat.model.entity.User>) object, fieldId);
            case 1 :
                return onChangeFlatAlert((BaseChatBinding) object, fieldId);
            case 2 :
                return onChangeIsFollowing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeProfileStatus((androidx.lifecycle.LiveData<quadalin.arch.mvvm.Status<TextResource>>) object, fieldId);
            case 4 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeOnline((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangePrivate((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeSubscribed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeProfileName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeMuted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeBlocked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVerifiedBadge((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeProfileFlag((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, profile.user. Like each handler below, it sets its bit only for fieldId 0, which
     * LiveData observers report for a value change, and returns true so the base class schedules a
     * rebind. Any other fieldId returns false and changes nothing.
     */
    private boolean onChangeProfileUser(androidx.lifecycle.LiveData<quadalin.lovechat.model.entity.User> ProfileUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2; typed for a nested binding rather than a LiveData.
     */
    private boolean onChangeFlatAlert(BaseChatBinding FlatAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the visibility of mContentLayout.
     */
    private boolean onChangeIsFollowing(androidx.lifecycle.LiveData<java.lang.Boolean> IsFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, profile.profileResult; bit 0x8 resends the status to includedLayout.setChatList.
     */
    private boolean onChangeProfileStatus(androidx.lifecycle.LiveData<quadalin.arch.mvvm.Status<TextResource>> ProfileStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, profile.isLoading; bit 0x10 pushes the boxed value into setFlag on the progress
     * include.
     */
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, profile.subscribed; bit 0x20 rewrites the retryButton label.
     */
    private boolean onChangeOnline(androidx.lifecycle.LiveData<java.lang.Boolean> Online, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes retryButton alpha, focus and clickability, and loadingProgress
     * visibility.
     */
    private boolean onChangePrivate(androidx.lifecycle.LiveData<java.lang.Boolean> Private, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, profile.canBlock; bit 0x80 toggles saveButton visibility.
     */
    private boolean onChangeSubscribed(androidx.lifecycle.LiveData<java.lang.Boolean> Subscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, profile.chatCount, a String LiveData; bit 0x100 rewrites bioText.
     */
    private boolean onChangeProfileName(androidx.lifecycle.LiveData<java.lang.String> ProfileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, profile.blocked; bit 0x200 switches the saveButton label between unblock and block.
     */
    private boolean onChangeMuted(androidx.lifecycle.LiveData<java.lang.Boolean> Muted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, profile.blockBusy; bit 0x400 refreshes saveButton alpha, focus and clickability,
     * and avatarProgress visibility.
     */
    private boolean onChangeBlocked(androidx.lifecycle.LiveData<java.lang.Boolean> Blocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, profile.canSubscribe; bit 0x800 is read by the 0x6800 sections.
     */
    private boolean onChangeVerifiedBadge(androidx.lifecycle.LiveData<java.lang.Boolean> VerifiedBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, profile.chatItems, observed as a raw LiveData; bit 0x1000 rebinds the list through
     * the 0x7000 sections.
     */
    private boolean onChangeProfileFlag(androidx.lifecycle.LiveData ProfileFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Also hands the owner to both includes so their observers follow the same lifecycle. Without
     * an owner the base class does not observe LiveData, so no slot change would reach
     * onFieldChange.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
        mFlatProgressBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives taps from the two ClickHandler instances: source 1 calls profile.subscribe() and
     * source 2 calls profile.block(). The profile field is read once into a local so the null
     * check and the call see the same object. A null profile turns the tap into a no-op, and any
     * other source id is ignored.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // profile
                quadalin.lovechat.feature.profile.ProfileViewModel profile = this.profile;
                // profile != null
                boolean profileJavaLangObjectNull = false;



                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {



                    profile.subscribe();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // profile
                quadalin.lovechat.feature.profile.ProfileViewModel profile = this.profile;
                // profile != null
                boolean profileJavaLangObjectNull = false;



                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {



                    profile.block();
                }
                break;
            }
        }
    }

    /**
     * Takes the dirty bits and clears them under the lock, so a change arriving during the pass
     * sets bits for the next pass instead of being lost. The first half reads values only for
     * sections whose mask matches; the second half writes views under the same masks. Each mask is
     * 0x6000 plus at most one slot bit, so a new profile or invalidateAll refreshes every section.
     * Example: with only 0x200 set, just profile.blocked is read and only the saveButton text is
     * written, while both includes still execute at the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        quadalin.lovechat.feature.profile.ProfileViewModel profile = this.profile;
        // Defaults for skipped sections and for null models or values are false, null and 0 alpha.
        // A value is written only under the same mask that computed it, so the 0 alpha default
        // never reaches a view.
        boolean profileSubscribeBusy = false;
        quadalin.arch.mvvm.Status<TextResource> profileProfileStatus = null;
        java.lang.Boolean flagLoading = null;
        java.lang.String profileUserName = null;
        ProfileCallbackHolder profileBindProfileOnRetryBindingUtilKotlinFunction0RunnableViewProfileJavaLangObjectAndroidViewView = null;
        boolean profileProfileSubscribed = false;
        boolean profileProfileBlocked = false;
        androidx.lifecycle.LiveData<java.lang.String> profileChatCount = null;
        float profileIsSubscribedAnimateSubscribeTextAlpha = 0;
        java.lang.String profileUserDescription = null;
        java.lang.String profileUserPhotoUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> profileIsError = null;
        java.lang.String chatCount = null;
        java.lang.String profileBlockText = null;
        quadalin.lovechat.model.entity.User profileProfileUser = null;
        boolean profileProfileReportBusy = false;
        java.lang.String profileUserLikesFormatted = null;
        androidx.lifecycle.LiveData<quadalin.lovechat.model.entity.User> profileUser = null;
        boolean profileProfileError = false;
        java.lang.String profileSubscribeLabel = null;
        java.util.List profileActiveChatName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> profileMvvmLiveDataSubscribeBusy = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> profileMvvmLiveDataMvvmLiveDataLoading = null;
        androidx.lifecycle.LiveData<quadalin.arch.mvvm.Status<TextResource>> profileMvvmLiveDataProfileStatus = null;
        androidx.lifecycle.LiveData profileActiveChatCount = null;
        java.lang.String profileUserSubscribersFormatted = null;
        float profileChatBusyAnimateSaveButtonAlpha = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> profileMvvmLiveDataIsFollowing = null;
        boolean profileProfileVerifiedBadge = false;
        boolean profileProfileMuted = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> profileMvvmLiveDataBlocked = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> profileMvvmLiveDataMuted = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> profileMvvmLiveDataReportBusy = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> profileMvvmLiveDataOnline = null;
        boolean profileProfileSubscribedProfileFragmentUnboxed = false;
        boolean profileProfileMutedProfileFragmentUnboxed = false;

        // 0x7ffd is the union of the section masks below: bit 0x1 and bits 0x4 through 0x4000.
        if ((dirtyFlags & 0x7ffdL) != 0) {



                if ((dirtyFlags & 0x6001L) != 0) {
                        if (profile != null) {
                            // read profile.user
                            profileUser = profile.getUser();
                        }
                        // With profile null the slot gets null, which drops its previous observer.
                        // Every user string then stays null, and the views below are handed null.
                        updateLiveDataRegistration(0, profileUser);


                        if (profileUser != null) {
                            // read profile.user.value
                            profileProfileUser = profileUser.getValue();
                        }


                        // A loaded user supplies all five values at once; until the LiveData has a
                        // value they all stay null.
                        if (profileProfileUser != null) {
                            // read profile.user.value.photoUrl
                            profileUserPhotoUrl = profileProfileUser.getPhotoUrl();
                            // read profile.user.value.likesFormatted
                            profileUserLikesFormatted = profileProfileUser.getLikesFormatted();
                            // read profile.user.value.name
                            profileUserName = profileProfileUser.getName();
                            // read profile.user.value.description
                            profileUserDescription = profileProfileUser.getDescription();
                            // read profile.user.value.subscribersFormatted
                            profileUserSubscribersFormatted = profileProfileUser.getSubscribersFormatted();
                        }
                }
                if ((dirtyFlags & 0x6004L) != 0) {
                        if (profile != null) {
                            // read profile.isError
                            profileIsError = profile.isError();
                        }
                        updateLiveDataRegistration(2, profileIsError);


                        // safeUnbox turns a missing value into false, so mContentLayout receives
                        // false until isError emits.
                        if (profileIsError != null) {
                            // read profile.isError.value.unbox()
                            profileProfileError = ViewDataBinding.safeUnbox(profileIsError.getValue());
                        }
                }
                if ((dirtyFlags & 0x6008L) != 0) {
                        if (profile != null) {
                            // read profile.profileResult
                            profileMvvmLiveDataProfileStatus = profile.getProfileResult();
                        }
                        updateLiveDataRegistration(3, profileMvvmLiveDataProfileStatus);


                        // The Status is passed on unchanged, null included.
                        if (profileMvvmLiveDataProfileStatus != null) {
                            // read profile.profileResult.value
                            profileProfileStatus = profileMvvmLiveDataProfileStatus.getValue();
                        }
                }
                if ((dirtyFlags & 0x6010L) != 0) {
                        if (profile != null) {
                            // read profile.isLoading
                            profileMvvmLiveDataMvvmLiveDataLoading = profile.isLoading();
                        }
                        updateLiveDataRegistration(4, profileMvvmLiveDataMvvmLiveDataLoading);


                        // Unlike the other flags this stays a boxed Boolean, so setFlag can
                        // receive null before isLoading has a value.
                        if (profileMvvmLiveDataMvvmLiveDataLoading != null) {
                            // read profile.isLoading.value
                            flagLoading = profileMvvmLiveDataMvvmLiveDataLoading.getValue();
                        }
                }
                if ((dirtyFlags & 0x6020L) != 0) {
                        if (profile != null) {
                            // read profile.subscribed
                            profileMvvmLiveDataSubscribeBusy = profile.getSubscribed();
                        }
                        updateLiveDataRegistration(5, profileMvvmLiveDataSubscribeBusy);


                        // A missing value unboxes to false, which selects the subscribe label; the
                        // strings come from retryButton's resources.
                        if (profileMvvmLiveDataSubscribeBusy != null) {
                            // read profile.subscribed.value.unbox()
                            profileSubscribeBusy = ViewDataBinding.safeUnbox(profileMvvmLiveDataSubscribeBusy.getValue());
                        }
                    if((dirtyFlags & 0x6020L) != 0) {
                        if(profileSubscribeBusy) {
                            dirtyFlags |= 0x400000L;
                        }
                        else {
                            dirtyFlags |= 0x200000L;
                        }
                    }

                            // read profile.subscribed.value ? @string/profile_do_unsubscribe : @string/profile_do_subscribe
                            profileSubscribeLabel = ((profileSubscribeBusy) ? (retryButton.getResources().getString(R.string.profile_do_unsubscribe)) : (retryButton.getResources().getString(R.string.profile_do_subscribe)));
                }
                // Runs only for a new profile or invalidateAll. The holder is created on first use
                // and then reused, being rebound to each new profile. With a null profile it is
                // not touched and the local stays null, so setOnRetry receives null.
                if ((dirtyFlags & 0x6000L) != 0) {


                    if (profile != null) {
                            if (mBindProfileCallback == null) {
                                mBindProfileCallback = new ProfileCallbackHolder();
                            }
                        profileBindProfileOnRetryBindingUtilKotlinFunction0RunnableViewProfileJavaLangObjectAndroidViewView = mBindProfileCallback.bindProfile(profile);
                    }
                }
                if ((dirtyFlags & 0x6040L) != 0) {
                        if (profile != null) {
                            // read profile.subscribeBusy
                            profileMvvmLiveDataIsFollowing = profile.getSubscribeBusy();
                        }
                        updateLiveDataRegistration(6, profileMvvmLiveDataIsFollowing);


                        // Example: busy true gives alpha 0.3 and false for focus and click; busy
                        // false or no value gives alpha 1 and true.
                        if (profileMvvmLiveDataIsFollowing != null) {
                            // read profile.subscribeBusy.value.unbox()
                            profileProfileSubscribed = ViewDataBinding.safeUnbox(profileMvvmLiveDataIsFollowing.getValue());
                        }
                    if((dirtyFlags & 0x6040L) != 0) {
                        if(profileProfileSubscribed) {
                            dirtyFlags |= 0x100000L;
                        }
                        else {
                            dirtyFlags |= 0x80000L;
                        }
                    }

                            // read profile.subscribeBusy.value.unbox() ? 0.3f : 1f
                            profileIsSubscribedAnimateSubscribeTextAlpha = ((profileProfileSubscribed) ? (0.3f) : (1f));
                            // read !profile.subscribeBusy.value.unbox()
                            profileProfileSubscribedProfileFragmentUnboxed = ViewDataBinding.safeUnbox(!profileProfileSubscribed);
                }
                if ((dirtyFlags & 0x6080L) != 0) {
                        if (profile != null) {
                            // read profile.canBlock
                            profileMvvmLiveDataBlocked = profile.getCanBlock();
                        }
                        updateLiveDataRegistration(7, profileMvvmLiveDataBlocked);


                        // A missing value unboxes to false, which is passed to saveButton
                        // visibility.
                        if (profileMvvmLiveDataBlocked != null) {
                            // read profile.canBlock.value.unbox()
                            profileProfileBlocked = ViewDataBinding.safeUnbox(profileMvvmLiveDataBlocked.getValue());
                        }
                }
                if ((dirtyFlags & 0x6100L) != 0) {
                        if (profile != null) {
                            // read profile.chatCount
                            profileChatCount = profile.getChatCount();
                        }
                        updateLiveDataRegistration(8, profileChatCount);


                        // chatCount is already a String and reaches bioText as is, null included.
                        if (profileChatCount != null) {
                            // read profile.chatCount.value
                            chatCount = profileChatCount.getValue();
                        }
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                        if (profile != null) {
                            // read profile.blocked
                            profileMvvmLiveDataReportBusy = profile.getBlocked();
                        }
                        updateLiveDataRegistration(9, profileMvvmLiveDataReportBusy);


                        // Labels come from saveButton's resources; a missing value counts as false
                        // and picks the block label.
                        if (profileMvvmLiveDataReportBusy != null) {
                            // read profile.blocked.value.unbox()
                            profileProfileReportBusy = ViewDataBinding.safeUnbox(profileMvvmLiveDataReportBusy.getValue());
                        }
                    if((dirtyFlags & 0x6200L) != 0) {
                        if(profileProfileReportBusy) {
                            dirtyFlags |= 0x40000L;
                        }
                        else {
                            dirtyFlags |= 0x20000L;
                        }
                    }

                            // read profile.blocked.value ? @string/profile_user_unblock : @string/profile_user_block
                            profileBlockText = ((profileProfileReportBusy) ? (saveButton.getResources().getString(R.string.profile_user_unblock)) : (saveButton.getResources().getString(R.string.profile_user_block)));
                }
                if ((dirtyFlags & 0x6400L) != 0) {
                        if (profile != null) {
                            // read profile.blockBusy
                            profileMvvmLiveDataMuted = profile.getBlockBusy();
                        }
                        updateLiveDataRegistration(10, profileMvvmLiveDataMuted);


                        // Same pattern as subscribeBusy, applied to saveButton: true gives alpha
                        // 0.3 and turns focus and click off, while false or missing gives 1 and
                        // turns them on.
                        if (profileMvvmLiveDataMuted != null) {
                            // read profile.blockBusy.value.unbox()
                            profileProfileMuted = ViewDataBinding.safeUnbox(profileMvvmLiveDataMuted.getValue());
                        }
                    if((dirtyFlags & 0x6400L) != 0) {
                        if(profileProfileMuted) {
                            dirtyFlags |= 0x10000L;
                        }
                        else {
                            dirtyFlags |= 0x8000L;
                        }
                    }

                            // read profile.blockBusy.value.unbox() ? 0.3f : 1f
                            profileChatBusyAnimateSaveButtonAlpha = ((profileProfileMuted) ? (0.3f) : (1f));
                            // read !profile.blockBusy.value.unbox()
                            profileProfileMutedProfileFragmentUnboxed = ViewDataBinding.safeUnbox(!profileProfileMuted);
                }
                if ((dirtyFlags & 0x6800L) != 0) {
                        if (profile != null) {
                            // read profile.canSubscribe
                            profileMvvmLiveDataOnline = profile.getCanSubscribe();
                        }
                        updateLiveDataRegistration(11, profileMvvmLiveDataOnline);


                        if (profileMvvmLiveDataOnline != null) {
                            // read profile.canSubscribe.value.unbox()
                            profileProfileVerifiedBadge = ViewDataBinding.safeUnbox(profileMvvmLiveDataOnline.getValue());
                        }
                }
                if ((dirtyFlags & 0x7000L) != 0) {
                        if (profile != null) {
                            // read profile.chatItems
                            profileActiveChatCount = profile.getChatItems();
                        }
                        updateLiveDataRegistration(12, profileActiveChatCount);


                        // The raw value is cast to List; a value of another type throws
                        // ClassCastException here.
                        if (profileActiveChatCount != null) {
                            // read profile.chatItems.value
                            profileActiveChatName = (java.util.List) profileActiveChatCount.getValue();
                        }
                }
        }
        // mTitleView and regionText both show the user name, nameText the formatted likes,
        // emptyText the description and locationText the formatted subscribers. The avatar gets
        // the photo url, with R.drawable.pic loaded for both drawable arguments.
        if ((dirtyFlags & 0x6001L) != 0) {
            app.databinding.adapters.ImageBindingAdapter.setImage(this.avatar, profileUserPhotoUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.pic) , null, null );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, profileUserDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, profileUserLikesFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, profileUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionText, profileUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, profileUserSubscribersFormatted);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // setAlpha exists only from API 11, so older builds keep the default alpha.
            if(getBuildSdkInt() >= 11) { saveButton.setAlpha(profileChatBusyAnimateSaveButtonAlpha); }
            this.saveButton.setFocusable((profileProfileMutedProfileFragmentUnboxed));
            // Attaches callback 2 with clickability set to !blockBusy, leaving saveButton
            // non-clickable while blockBusy is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.saveButton, mClickCallback2, (profileProfileMutedProfileFragmentUnboxed));
            // avatarProgress visibility follows blockBusy directly.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.avatarProgress, profileProfileMuted, false);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, profileBlockText);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // Visibility and text of saveButton come from different slots, canBlock and blocked,
            // so each updates on its own.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.saveButton, profileProfileBlocked, false);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            this.retryButton.setFocusable((profileProfileSubscribedProfileFragmentUnboxed));
            // Same wiring as saveButton: callback 1, with clickability from !subscribeBusy.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.retryButton, mClickCallback1, (profileProfileSubscribedProfileFragmentUnboxed));
            app.databinding.adapters.VisibilityAdapter.setVisible(this.loadingProgress, profileProfileSubscribed, false);
            if(getBuildSdkInt() >= 11) { retryButton.setAlpha(profileIsSubscribedAnimateSubscribeTextAlpha); }
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // The label comes from profile.subscribed, independent of the busy state above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retryButton, profileSubscribeLabel);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // Slot 11, profile.canSubscribe, drives retryButton visibility.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.retryButton, profileProfileVerifiedBadge, false);
        }
        // Changes only with a new profile or invalidate, since the holder does not depend on any
        // LiveData slot.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.includedLayout.setOnRetry(profileBindProfileOnRetryBindingUtilKotlinFunction0RunnableViewProfileJavaLangObjectAndroidViewView);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.includedLayout.setChatList(profileProfileStatus);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // The chat items list reaches the adapter as is, null included.
            app.list.ListBindingAdaptersKt.bind(this.list, profileActiveChatName);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // Passes the possibly null Boolean into the progress include, whose bindings run at
            // the end of this pass.
            this.mFlatProgressBinding.setFlag(flagLoading);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            app.databinding.adapters.VisibilityAdapter.setVisible(this.mContentLayout, profileProfileError, false);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, chatCount);
        }
        // Included bindings run after this layout's writes on every pass, even one with no bits of
        // its own, so values set on them above take effect in the same pass.
        executeBindingsOn(includedLayout);
        executeBindingsOn(mFlatProgressBinding);
    }
    /**
     * Kotlin Function0 handed to includedLayout.setOnRetry; invoke reloads whichever profile was
     * bound last.
     */
    public static class ProfileCallbackHolder implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private quadalin.lovechat.feature.profile.ProfileViewModel profile;
        @Override
        public kotlin.Unit invoke() {
            this.profile.reload();
            return null;
        }

        /**
         * Stores the model and returns this holder, or null for a null model, so the result can go
         * straight to setOnRetry.
         */
        public ProfileCallbackHolder bindProfile(quadalin.lovechat.feature.profile.ProfileViewModel profile) {
        this.profile = profile;
        return (profile == null) ? null : this;
        }
    }
}
