/*
 * Binds the home screen to a HomeViewModel. The screen has a root FrameLayout, toolbar buttons, a
 * floating action button, a fragment container and an included banner layout nested in the
 * FrameLayout at slot 5. Taps go through five ClickHandler instances, and onClick maps their
 * source ids to view-model methods after a null check. Two LiveData<Boolean> values from the view
 * model, loading state and ad state, are observed through updateLiveDataRegistration. Their
 * changes arrive in onFieldChange, set dirty bits and lead to a rebind that sets the visibility of
 * the settings button and of the view at slot 4. The included banner binding is invalidated, given
 * the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.databinding.generated.callback.ClickHandler;
import quadalin.lovechat.feature.root.HomeViewModel;

public class HomeBinding extends MainBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts =
            new ViewDataBinding.IncludedLayouts(13);
        // The FrameLayout at slot 5 hosts the item_ad include, which mapBindings places at slot 7
        // as a BannerBinding.
        includedLayouts.setIncludes(5, new String[] {"item_ad"}, new int[] {7}, new int[] {quadalin.storyreader.R.layout.item_ad});
        viewIdMap =
            new SparseIntArray();
        // Views without expressions are found by id. Slots 8 to 12 continue after the slots 0 to 7
        // used by bound views and the include, which gives the array size of 13.
        viewIdMap.put(quadalin.storyreader.R.id.toolbar, 8);
        viewIdMap.put(sg.bigo.ads.R.id.title, 9);
        viewIdMap.put(quadalin.storyreader.R.id.nav_host_container, 10);
        viewIdMap.put(quadalin.storyreader.R.id.bottom_navigation, 11);
        viewIdMap.put(quadalin.storyreader.R.id.ecpm, 12);
    }


    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Bits are 0x1 loading state, 0x2 banner, 0x4 ad state, 0x8 view model and 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;
    public HomeBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 13, includedLayouts, viewIdMap));
    }
    private HomeBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // 3 local fields: 0 is the loading LiveData, 1 the banner binding and 2 the ad LiveData,
        // matching the cases in onFieldChange.
        super(bindings, root, 3
            , (BottomNavigationView) bindingComponent[11]
            , (TextView) bindingComponent[12]
            , (FloatingActionButton) bindingComponent[6]
            , (BannerBinding) bindingComponent[7]
            , (ImageButton) bindingComponent[3]
            , (FragmentContainerView) bindingComponent[10]
            , (ImageButton) bindingComponent[2]
            , (ImageButton) bindingComponent[1]
            , (TextView) bindingComponent[9]
            , (Toolbar) bindingComponent[8]
            );
        this.fab.setTag(null);
        setContainedBinding(this.bannerLayout);
        this.rootFrame = (FrameLayout) bindingComponent[0];
        this.rootFrame.setTag(null);
        this.mboundView4 = (View) bindingComponent[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindingComponent[5];
        this.mboundView5.setTag(null);
        this.settingsButton.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // Each handler's source id selects a case in onClick: 1 menu, 2 back, 3 settings, 4 the
        // view at slot 4, 5 the floating action button.
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 4);
        invalidateAll();
    }

    /**
     * Only field id 0, the all-properties id, counts. It marks 0x2 and returns true so that a
     * rebind is scheduled.
     */
    private boolean onChangeAdItem(BannerBinding AdItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A LiveData change arrives with field id 0. It marks 0x1 so that the settings button
     * visibility is recomputed; onChangeAdState does the same with 0x4 for the slot 4 view.
     */
    private boolean onChangeLoadingState(LiveData<Boolean> LoadingState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAdState(LiveData<Boolean> AdState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included banner also counts, so the screen reports pending bindings
        // until both are bound.
        if (bannerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The banner is invalidated as well, so a full refresh also rebinds the included layout.
        bannerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeAdItem((BannerBinding) object, fieldId);
            case 2 :
                return onChangeAdState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that LiveData in the included layout can also be observed.
        bannerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id that setViewModel passes to notifyPropertyChanged. Any other id is reported
        // as not set.
        if (62 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Cases 2 and 4 both call onStartReading, so the back button and the view at slot 4 share
        // one action.
        switch(sourceId) {
            case 1: {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onMenuClick();
                }
                break;
            }
            case 2: {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onStartReading();
                }
                break;
            }
            case 3: {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSettingsClick();
                }
                break;
            }
            case 4: {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onStartReading();
                }
                break;
            }
            case 5: {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFabClick();
                }
                break;
            }
        }
    }
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model marks 0x8, which both LiveData masks include, so both sources are
            // looked up and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = this.viewModel;
        boolean viewModelLoadingStateAndroidxDatabindingViewDataBindingSafeUnbox = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAdState = false;

        // 0x1d covers loading, ad state, view model and full refresh. The banner bit 0x2 is not
        // needed here because executeBindingsOn runs on every pass.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelLoadingState = null;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Registering slot 0 again moves the observer to the current LiveData, or drops it
                // when the view model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelLoadingState);
                // An absent LiveData or a null value unboxes to false.
                viewModelLoadingStateAndroidxDatabindingViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> viewModelAdState = null;
                if (viewModel != null) {
                    viewModelAdState = viewModel.getAdState();
                }
                updateLiveDataRegistration(2, viewModelAdState);
                androidxDatabindingViewDataBindingSafeUnboxViewModelAdState = ViewDataBinding.safeUnbox(viewModelAdState != null ? viewModelAdState.getValue() : null);
            }
        }
        // click listeners are attached once, on the first full bind
        if ((dirtyFlags & 0x10L) != 0) {
            this.fab.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback4);
            this.settingsButton.setOnClickListener(mCallback3);
            this.backButton.setOnClickListener(mCallback2);
            this.menuButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The view at slot 4 follows the ad state, and the settings button below follows the
            // loading state. Each updates only when its own bit, the view-model bit or the
            // full-refresh bit is set.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelAdState, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            app.databinding.adapters.VisibilityAdapter.setVisible(this.settingsButton, viewModelLoadingStateAndroidxDatabindingViewDataBindingSafeUnbox, false);
        }
        // Runs the banner's pending bindings on every pass, whatever bits are set here.
        executeBindingsOn(bannerLayout);
    }
}
