/*
 * Binds a studio profile screen to a StudioViewModel. Nine LiveData values (saving, photo URL,
 * name, description, logged-in, loading, likes, chat count and subscriber count text) drive texts,
 * the avatar image and visibilities, and ten click handlers route taps to view-model methods.
 * Observer callbacks and setViewModel only set bits in dirtyFlags and request a rebind.
 * executeBindings then swaps the flags out, re-reads and re-registers only the LiveData whose own
 * bit or the view-model/full bits are set, and updates the matching views. onClick skips every
 * action while viewModel is null.
 */
package app.databinding;

import app.databinding.generated.callback.ClickHandler;
import app.text.TextResource;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import quadalin.lovechat.feature.studio.StudioViewModel;

public class StudioBinding extends StudioActivityBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by resource id land in slots 20 to 28 of the 29-slot array from mapBindings.
        // The remaining slots are read by index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(quadalin.storyreader.R.id.appbar, 20);
        sViewsWithIds.put(quadalin.storyreader.R.id.collapsing_toolbar, 21);
        sViewsWithIds.put(quadalin.storyreader.R.id.story_count_label, 22);
        sViewsWithIds.put(quadalin.storyreader.R.id.likes_count_label, 23);
        sViewsWithIds.put(quadalin.storyreader.R.id.divider, 24);
        sViewsWithIds.put(quadalin.storyreader.R.id.tab_layout, 25);
        // This id comes from another library's R class but is mapped like the others, to slot 26,
        // which the constructor casts to a NestedScrollView.
        sViewsWithIds.put(com.amazon.aps.ads.R.id.content, 26);
        sViewsWithIds.put(quadalin.storyreader.R.id.view_pager, 27);
        sViewsWithIds.put(quadalin.storyreader.R.id.balloon, 28);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout loadingContainer;
    @NonNull
    private final android.widget.ProgressBar progressPrimary;
    @NonNull
    private final android.widget.ProgressBar progressSecondary;
    @NonNull
    private final android.widget.ProgressBar progressTertiary;
    @NonNull
    private final View secondaryDivider;
    @NonNull
    private final View secondaryRow;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener avatarClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener descriptionClickListener;
    @Nullable
    private final android.view.View.OnClickListener moreClickListener;
    @Nullable
    private final android.view.View.OnClickListener primaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener storyCountClickListener;
    @Nullable
    private final android.view.View.OnClickListener subscriberCountClickListener;
    @Nullable
    private final android.view.View.OnClickListener tertiaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener titleClickListener;
    /**
     * Bits: 0x1 saving, 0x2 photo URL, 0x4 name, 0x8 description, 0x10 logged-in, 0x20 loading,
     * 0x40 likes text, 0x80 chat count text, 0x100 subscribers text, 0x200 view model, 0x400 full
     * invalidate. Bits 0x800 to 0x4000 are only ever set on the local copy inside executeBindings.
     * Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1;

    public StudioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private StudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed fields. It matches the LiveData slots 0 to 8 that
        // onFieldChange dispatches on and executeBindings registers.
        super(bindingComponent, root, 9
                , (com.google.android.material.appbar.AppBarLayout) bindings[20]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.Button) bindings[18]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.Button) bindings[15]
                , (android.widget.ImageButton) bindings[17]
                , (android.widget.Button) bindings[16]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[21]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[26]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[24]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (com.google.android.material.tabs.TabLayout) bindings[25]
                , (android.view.View) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[27]
        );
        // Tags are cleared once each bound view is captured, and setRootTag records this binding
        // on the root.
        this.avatarImage.setTag(null);
        this.backImage.setTag(null);
        this.primaryButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.countText.setTag(null);
        this.descriptionText.setTag(null);
        this.loadingContainer = (android.widget.FrameLayout) bindings[19];
        this.loadingContainer.setTag(null);
        this.moreButton.setTag(null);
        this.progressPrimary = (android.widget.ProgressBar) bindings[3];
        this.progressPrimary.setTag(null);
        this.progressSecondary = (android.widget.ProgressBar) bindings[7];
        this.progressSecondary.setTag(null);
        this.progressTertiary = (android.widget.ProgressBar) bindings[9];
        this.progressTertiary.setTag(null);
        this.secondaryButton.setTag(null);
        this.secondaryDivider = (android.view.View) bindings[4];
        this.secondaryDivider.setTag(null);
        this.secondaryRow = (android.view.View) bindings[10];
        this.secondaryRow.setTag(null);
        this.storyCountText.setTag(null);
        this.subscriberCountText.setTag(null);
        this.subtitleText.setTag(null);
        this.tabDivider.setTag(null);
        this.tertiaryButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.avatarClickListener = new ClickHandler(this, 1);
        this.tertiaryClickListener = new ClickHandler(this, 8);
        this.descriptionClickListener = new ClickHandler(this, 4);
        this.storyCountClickListener = new ClickHandler(this, 2);
        this.primaryClickListener = new ClickHandler(this, 10);
        this.moreClickListener = new ClickHandler(this, 9);
        this.backClickListener = new ClickHandler(this, 5);
        this.subscriberCountClickListener = new ClickHandler(this, 3);
        this.titleClickListener = new ClickHandler(this, 6);
        this.secondaryClickListener = new ClickHandler(this, 7);
        // Forces the first pass to read every LiveData and attach the click listeners, which are
        // attached only under the 0x400 bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any leftover bit, including the initial -1, means a pass is still owed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces rather than ORs. 0x400 is inside every 0x6xx mask, so one pass
            // refreshes everything, and it is the only bit that attaches the listeners.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings;
        // for example, slot 4 is isLoggedIn. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0: {
                return onSavingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 1: {
                return onPhotoUrlChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onNameChanged((androidx.lifecycle.LiveData<TextResource>) object, fieldId);
            }
            case 3: {
                return onDescriptionChanged((androidx.lifecycle.LiveData<TextResource>) object, fieldId);
            }
            case 4: {
                return onLoggedInChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 5: {
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 6: {
                return onLikesTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 7: {
                return onChatCountTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 8: {
                return onSubscribersTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onLoggedInChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoggedInData, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports, and returning true
        // makes the base class schedule a rebind. Bit 0x10 makes executeBindings recompute the
        // login-dependent visibilities.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoadingData, int fieldId) {
        // Bit 0x20 re-reads isLoading, which feeds both the progress bars and the combined
        // login-and-not-loading flags.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onSavingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSavingData, int fieldId) {
        // Bit 0x1 only affects the loading container.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLikesTextChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelLikesText, int fieldId) {
        // Bit 0x40 only refreshes the text of subtitleText.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChatCountTextChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelChatCountText, int fieldId) {
        // Bit 0x80 only refreshes countText.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubscribersTextChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelSubscribersText, int fieldId) {
        // Bit 0x100 only refreshes storyCountText.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(androidx.lifecycle.LiveData<TextResource> viewModelDescriptionData, int fieldId) {
        // Bit 0x8 refreshes titleText, which shows the description.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onNameChanged(androidx.lifecycle.LiveData<TextResource> viewModelNameData, int fieldId) {
        // Bit 0x4 refreshes descriptionText, which shows the name.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhotoUrlChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelPhotoUrlData, int fieldId) {
        // Bit 0x2 reloads the avatar from the photo URL.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is also the id that setViewModel announces. Other ids return false.
        if (62 == variableId) {
            setViewModel((quadalin.lovechat.feature.studio.StudioViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // Every case copies viewModel to a local before the null check, so a tap with no view
        // model set does nothing. Ids 1, 4, 5 and 6 (avatar, description, back, title) all call
        // dispatchLoggedInUser, and ids 2 and 3 (the story and subscriber counts) both call
        // onHeaderTapped.
        switch (sourceId) {
            case 1: {
                quadalin.lovechat.feature.studio.StudioViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.dispatchLoggedInUser();
                }
                break;
            }
            case 2: {
                quadalin.lovechat.feature.studio.StudioViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onHeaderTapped();
                }
                break;
            }
            case 3: {
                quadalin.lovechat.feature.studio.StudioViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onHeaderTapped();
                }
                break;
            }
            case 4: {
                quadalin.lovechat.feature.studio.StudioViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.dispatchLoggedInUser();
                }
                break;
            }
            case 5: {
                quadalin.lovechat.feature.studio.StudioViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.dispatchLoggedInUser();
                }
                break;
            }
            case 6: {
                quadalin.lovechat.feature.studio.StudioViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.dispatchLoggedInUser();
                }
                break;
            }
            // Ids 7 to 10 each map one view to one method: secondary to onOpenDrafts, tertiary to
            // onOpenSettings, more to onLogoutTapped and primary to onLoginRequired.
            case 7: {
                quadalin.lovechat.feature.studio.StudioViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onOpenDrafts();
                }
                break;
            }
            case 8: {
                quadalin.lovechat.feature.studio.StudioViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onOpenSettings();
                }
                break;
            }
            case 9: {
                quadalin.lovechat.feature.studio.StudioViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onLogoutTapped();
                }
                break;
            }
            case 10: {
                quadalin.lovechat.feature.studio.StudioViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onLoginRequired();
                }
                break;
            }
        }
    }

    public void setViewModel(@Nullable StudioViewModel viewModel) {
        // 0x200 is inside every LiveData mask, so a new view model re-reads and re-registers all
        // nine LiveData. With null, each slot is registered with null, which drops its observer,
        // and the views get false or null values.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and zeroed under the lock, so changes that arrive during the pass
            // set bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        quadalin.lovechat.feature.studio.StudioViewModel viewModel = this.viewModel;
        boolean viewModelIsSaving;
        java.lang.String viewModelPhotoUrl;
        TextResource viewModelName;
        TextResource viewModelDescription;
        boolean viewModelIsLoggedIn;
        boolean viewModelIsLoggedOut;
        boolean viewModelIsLoggedOutUnboxed;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoadingData;
        java.lang.Boolean viewModelIsLoadingDataGetValue;
        boolean viewModelIsLoading;
        java.lang.String viewModelLikesText;
        java.lang.String viewModelChatCountText;
        java.lang.String viewModelSubscribersText;
        // 0x7ff covers every bit the setters and observers can set. Each block below tests its own
        // bit plus 0x600; for example, a likes change gives 0x40 & 0x640 != 0 but 0x40 & 0x601 =
        // 0, so only the likes text is re-read.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSavingData = null;
                if (viewModel != null) {
                    viewModelIsSavingData = viewModel.isSaving();
                }
                // Registration happens even when the LiveData is null, replacing any observer left
                // in slot 0 by an earlier view model. safeUnbox turns a null value into false.
                updateLiveDataRegistration(0, viewModelIsSavingData);
                viewModelIsSaving = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSavingData != null ? viewModelIsSavingData.getValue() : null);
            } else {
                viewModelIsSaving = false;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelPhotoUrlData = null;
                if (viewModel != null) {
                    viewModelPhotoUrlData = viewModel.getPhotoUrl();
                }
                updateLiveDataRegistration(1, viewModelPhotoUrlData);
                // A null value or a missing view model yields a null URL, which the avatar block
                // passes to the image adapter along with the placeholder and error drawables.
                viewModelPhotoUrl = viewModelPhotoUrlData != null ? viewModelPhotoUrlData.getValue() : null;
            } else {
                viewModelPhotoUrl = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                androidx.lifecycle.LiveData<TextResource> viewModelNameData = null;
                if (viewModel != null) {
                    viewModelNameData = viewModel.getName();
                }
                updateLiveDataRegistration(2, viewModelNameData);
                viewModelName = viewModelNameData != null ? viewModelNameData.getValue() : null;
            } else {
                viewModelName = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.lifecycle.LiveData<TextResource> viewModelDescriptionData = null;
                if (viewModel != null) {
                    viewModelDescriptionData = viewModel.getDescription();
                }
                updateLiveDataRegistration(3, viewModelDescriptionData);
                viewModelDescription = viewModelDescriptionData != null ? viewModelDescriptionData.getValue() : null;
            } else {
                viewModelDescription = null;
            }
            // Mask 0x630 also includes the loading bit, so a loading change alone re-reads the
            // login state, which the combined flags below need.
            if ((dirtyFlags & 0x630L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoggedInData = null;
                if (viewModel != null) {
                    viewModelIsLoggedInData = viewModel.isLoggedIn();
                }
                updateLiveDataRegistration(4, viewModelIsLoggedInData);
                viewModelIsLoggedIn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoggedInData != null ? viewModelIsLoggedInData.getValue() : null);
                // Inside this block exactly one of 0x4000 and 0x2000 is set, and likewise one of
                // 0x1000 and 0x800. This records the outcome in the local flags for the loading
                // block after the else.
                if ((dirtyFlags & 0x630L) != 0) {
                    if (viewModelIsLoggedIn) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                viewModelIsLoggedOut = !viewModelIsLoggedIn;
                if ((dirtyFlags & 0x630L) != 0) {
                    if (viewModelIsLoggedOut) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Only the 0x610 visibility block reads this value; for a loading-only pass it
                // stays false and is not used.
                if ((dirtyFlags & 0x610L) != 0) {
                    viewModelIsLoggedOutUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoggedOut);
                } else {
                    viewModelIsLoggedOutUnboxed = false;
                }
            } else {
                // These defaults are never read, because every consumer of the login values sits
                // under the 0x610 or 0x630 mask.
                viewModelIsLoggedOut = false;
                viewModelIsLoggedIn = false;
                viewModelIsLoggedOutUnboxed = false;
            }
            // isLoading is kept as a LiveData reference and as a raw value as well as unboxed,
            // because the block after the else may read it again.
            if ((dirtyFlags & 0x620L) != 0) {
                viewModelIsLoadingData = null;
                if (viewModel != null) {
                    viewModelIsLoadingData = viewModel.isLoading();
                }
                updateLiveDataRegistration(5, viewModelIsLoadingData);
                viewModelIsLoadingDataGetValue = viewModelIsLoadingData != null ? viewModelIsLoadingData.getValue() : null;
                viewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingDataGetValue);
            } else {
                // For example, a login-only change (0x10) skips this block, and the block after
                // the else then fetches isLoading from the view model itself.
                viewModelIsLoadingData = null;
                viewModelIsLoadingDataGetValue = null;
                viewModelIsLoading = false;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelLikesTextData = null;
                if (viewModel != null) {
                    viewModelLikesTextData = viewModel.getLikesText();
                }
                updateLiveDataRegistration(6, viewModelLikesTextData);
                viewModelLikesText = viewModelLikesTextData != null ? viewModelLikesTextData.getValue() : null;
            } else {
                viewModelLikesText = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelChatCountTextData = null;
                if (viewModel != null) {
                    viewModelChatCountTextData = viewModel.getChatCountText();
                }
                updateLiveDataRegistration(7, viewModelChatCountTextData);
                viewModelChatCountText = viewModelChatCountTextData != null ? viewModelChatCountTextData.getValue() : null;
            } else {
                viewModelChatCountText = null;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelSubscribersTextData = null;
                if (viewModel != null) {
                    viewModelSubscribersTextData = viewModel.getSubscribersText();
                }
                updateLiveDataRegistration(8, viewModelSubscribersTextData);
                viewModelSubscribersText = viewModelSubscribersTextData != null ? viewModelSubscribersTextData.getValue() : null;
            } else {
                viewModelSubscribersText = null;
            }
        } else {
            // Reached only when no bit in 0x7ff is set. Every later block is then skipped by its
            // own mask, so these values are not used.
            viewModelLikesText = null;
            viewModelName = null;
            viewModelIsSaving = false;
            viewModelChatCountText = null;
            viewModelSubscribersText = null;
            viewModelIsLoadingData = null;
            viewModelDescription = null;
            viewModelIsLoggedOut = false;
            viewModelIsLoggedIn = false;
            viewModelIsLoggedOutUnboxed = false;
            viewModelIsLoadingDataGetValue = null;
            viewModelIsLoading = false;
            viewModelPhotoUrl = null;
        }
        // the logged-in state, whichever way it went, also needs the loading state
        boolean viewModelIsNotLoading;
        // 0x5000 is set whenever the login block ran, since logged in sets 0x4000 and logged out
        // sets 0x1000. So this runs for every login or loading change, and registering slot 5
        // again covers passes where the 0x620 block was skipped.
        if ((dirtyFlags & 0x5000L) != 0) {
            if (viewModel != null) {
                viewModelIsLoadingData = viewModel.isLoading();
            }
            updateLiveDataRegistration(5, viewModelIsLoadingData);
            // If the LiveData is still null, the earlier raw value is the fallback, and safeUnbox
            // maps null to false. With no view model, nothing counts as loading, so the
            // not-loading flag becomes true.
            viewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingData != null ? viewModelIsLoadingData.getValue() : viewModelIsLoadingDataGetValue);
            viewModelIsNotLoading = !viewModelIsLoading;
        } else {
            viewModelIsNotLoading = false;
        }
        boolean loggedInAndNotLoading;
        boolean loggedOutAndNotLoading;
        if ((dirtyFlags & 0x630L) != 0) {
            // For example, logged in and not loading gives true for the logged-in flag and false
            // for the logged-out one. While loading, both are false. With no view model, logged
            // out and not loading are both true, so the logged-out flag is true.
            loggedOutAndNotLoading = viewModelIsLoggedOut ? viewModelIsNotLoading : false;
            loggedInAndNotLoading = viewModelIsLoggedIn ? viewModelIsNotLoading : false;
        } else {
            loggedInAndNotLoading = false;
            loggedOutAndNotLoading = false;
        }

        // Only the full-invalidate bit attaches the listeners. The listener fields are final, so
        // later passes have nothing to reattach.
        if ((dirtyFlags & 0x400L) != 0) {
            this.avatarImage.setOnClickListener(avatarClickListener);
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.backImage.setOnClickListener(backClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
            this.moreButton.setOnClickListener(moreClickListener);
            this.tertiaryButton.setOnClickListener(tertiaryClickListener);
            this.titleText.setOnClickListener(titleClickListener);
            this.descriptionText.setOnClickListener(descriptionClickListener);
            this.storyCountText.setOnClickListener(storyCountClickListener);
            this.subscriberCountText.setOnClickListener(subscriberCountClickListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // Both drawables come from the same resource, so a missing URL and a failed load show
            // the same picture. They are resolved again on every URL or view-model change.
            android.graphics.drawable.Drawable placeholderDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), quadalin.storyreader.R.drawable.pic);
            android.graphics.drawable.Drawable errorDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), quadalin.storyreader.R.drawable.pic);
            app.databinding.adapters.ImageBindingAdapter.setImage(this.avatarImage, viewModelPhotoUrl, placeholderDrawable, errorDrawable, null, null);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Primary, back, more and tertiary receive the logged-in flag, and the secondary
            // button receives its inverse.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.primaryButton, viewModelIsLoggedIn, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.backImage, viewModelIsLoggedIn, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.secondaryButton, viewModelIsLoggedOutUnboxed, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.moreButton, viewModelIsLoggedIn, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.tertiaryButton, viewModelIsLoggedIn, false);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // titleText shows the description resource, while descriptionText, further down, shows
            // the name. Each updates only on its own bit or the 0x600 bits.
            app.databinding.adapters.TextResourceAdapter.setTextResource(this.titleText, viewModelDescription);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // subtitleText carries the likes text. Its visibility is set separately, from the
            // combined login-and-not-loading flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelLikesText);
        }
        if ((dirtyFlags & 0x630L) != 0) {
            // These six views take the combined flags, so during loading both groups receive
            // false.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.subtitleText, loggedInAndNotLoading, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.secondaryRow, loggedOutAndNotLoading, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.secondaryDivider, loggedOutAndNotLoading, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.countText, loggedInAndNotLoading, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.storyCountText, loggedInAndNotLoading, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.tabDivider, loggedOutAndNotLoading, false);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The loading container follows isSaving alone, independent of isLoading.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.loadingContainer, viewModelIsSaving, false);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The three progress bars share the value read under 0x620, so a login-only change
            // leaves them untouched.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.progressPrimary, viewModelIsLoading, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.progressSecondary, viewModelIsLoading, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.progressTertiary, viewModelIsLoading, false);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            app.databinding.adapters.TextResourceAdapter.setTextResource(this.descriptionText, viewModelName);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // countText gets the chat count string and storyCountText the subscribers string. Null
            // reaches the adapter when the LiveData or the view model is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelChatCountText);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storyCountText, viewModelSubscribersText);
        }
    }
}
