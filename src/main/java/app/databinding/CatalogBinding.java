/*
 * Binds a catalog layout to a CatalogViewModel: a root FrameLayout holding a RecyclerView and two
 * included layouts, flat_alert and flat_progress. Setting the catalog, or a change in one of four
 * observed LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears those bits under the lock and re-reads and re-registers only the LiveData whose own
 * bit, the catalog bit or the invalidate bit is set. It then pushes the values into the list, the
 * alert and the progress binding, and finally runs both included bindings. setLifecycleOwner hands
 * the same owner to both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import quadalin.arch.mvvm.Status;
import quadalin.lovechat.feature.catalog.CatalogViewModel;
import app.text.TextResource;

public class CatalogBinding extends CatalogBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 of the included layouts is the root; its flat_alert and flat_progress includes
        // land in binding slots 2 and 3, and the size 4 covers slots 0 to 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"flat_alert", "flat_progress"}
            , new int[] {2, 3}
            , new int[] {quadalin.storyreader.R.layout.flat_alert, quadalin.storyreader.R.layout.flat_progress});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mContainer;
    @Nullable
    private final FlagBinding mProgressBinding;

    public CatalogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the four-slot array the private
        // constructor unpacks: 0 root container, 1 list, 2 alert binding, 3 progress binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CatalogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, 0 to 4, are reserved for observed values, matching the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 5
            , (BaseChatBinding) bindings[2]
            , (RecyclerView) bindings[1]
            );
        setContainedBinding(mFlatAlert);
        // Tags are cleared once mapBindings has used them to find these views.
        this.list.setTag(null);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mProgressBinding = (FlagBinding) bindings[3];
        setContainedBinding(mProgressBinding);
        setRootTag(root);
        // invalidateAll makes the first executeBindings pass set every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are read under the lock; the included bindings are then asked outside it,
        // so a pending change in either include also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mFlatAlert.hasPendingBindings()) {
            return true;
        }
        if (mProgressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any earlier bits with the single invalidate
                // bit 0x40, which every mask tested in executeBindings contains, so the next pass
                // re-reads and rebinds everything.
                mDirtyFlags = 0x40L;
        }
        // Both includes are invalidated too, so their own next run refreshes fully.
        mFlatAlert.invalidateAll();
        mProgressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot n sets dirty bit 1 << n, matching the registration slots used in
        // executeBindings: slot 2 (items) sets 0x4 and slot 4 (loading) sets 0x10. A true return
        // makes the binding schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAlertBinding((BaseChatBinding) object, fieldId);
            case 1 :
                return onChangeVisibility((LiveData) object, fieldId);
            case 2 :
                return onChangeRecentData((LiveData) object, fieldId);
            case 3 :
                return onChangeItemsState((LiveData) object, fieldId);
            case 4 :
                return onChangeEnabled((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlertBinding(BaseChatBinding alertBinding, int fieldId) {
        // Only field id 0 marks the bit; any other id returns false and asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(LiveData<Boolean> viewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecentData(LiveData viewModelRecentData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsState(LiveData<Status<TextResource>> viewModelItemsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(LiveData<Boolean> viewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed to both includes so they observe with it as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.mFlatAlert.setLifecycleOwner(lifecycleOwner);
        this.mProgressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 62 is the only variable id this binding accepts; any other id returns false so the
            // caller knows nothing was applied.
            if (62 == variableId) {
                setCatalog((CatalogViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setCatalog(@Nullable CatalogViewModel Catalog) {
        // The reference is written before the bit is set, so the pass scheduled by the rebind
        // request sees the new catalog; bit 0x20 forces every LiveData to be fetched again from
        // it.
        this.mCatalog = Catalog;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving while views are
        // being updated sets fresh bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CatalogViewModel catalog = mCatalog;
        boolean catalogLoadedGetValue;
        List catalogItemsGetValue;
        Boolean catalogLoadingGetValue;
        Status catalogCatalogStateGetValue;
        CatalogRefresher catalogAndOnActionValueNull;

        // 0x7e is every bit but 0x1, the alert-binding bit; when only that bit is set nothing is
        // read, and every setter block below is skipped too, since none of their masks includes
        // 0x1.
        if ((dirtyFlags & 0x7eL) != 0) {
            // The retry callback is rebuilt only when the catalog changed (0x20) or everything was
            // invalidated (0x40), and stays null while there is no catalog. A single
            // CatalogRefresher is created lazily and then re-pointed at each new catalog rather
            // than replaced.
            if ((dirtyFlags & 0x60L) != 0 && catalog != null) {
                CatalogRefresher refresher = mCatalogRefresher;
                if (refresher == null) {
                    refresher = new CatalogRefresher();
                    mCatalogRefresher = refresher;
                }
                catalogAndOnActionValueNull = refresher.withCatalog(catalog);
            } else {
                catalogAndOnActionValueNull = null;
            }
            // Each LiveData block has a mask of 0x60 plus its own bit; it fetches the LiveData
            // from the catalog, re-registers it in its slot and reads the current value. Example:
            // a change to the items LiveData sets 0x4, which matches only 0x64, so only getItems
            // is re-read and only the list is rebound.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> catalogLoaded;
                if (catalog != null) {
                    catalogLoaded = catalog.getLoaded();
                } else {
                    catalogLoaded = null;
                }
                updateLiveDataRegistration(1, catalogLoaded);
                // safeUnbox turns a missing LiveData or a null value into false.
                catalogLoadedGetValue = ViewDataBinding.safeUnbox(catalogLoaded != null ? catalogLoaded.getValue() : null);
            } else {
                catalogLoadedGetValue = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData catalogItems;
                if (catalog != null) {
                    catalogItems = catalog.getItems();
                } else {
                    catalogItems = null;
                }
                updateLiveDataRegistration(2, catalogItems);
                if (catalogItems != null) {
                    catalogItemsGetValue = (List) catalogItems.getValue();
                } else {
                    catalogItemsGetValue = null;
                }
            } else {
                catalogItemsGetValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Status<TextResource>> catalogCatalogState;
                if (catalog != null) {
                    catalogCatalogState = catalog.getCatalogState();
                } else {
                    catalogCatalogState = null;
                }
                updateLiveDataRegistration(3, catalogCatalogState);
                if (catalogCatalogState != null) {
                    catalogCatalogStateGetValue = catalogCatalogState.getValue();
                } else {
                    catalogCatalogStateGetValue = null;
                }
            } else {
                catalogCatalogStateGetValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> catalogLoading;
                if (catalog != null) {
                    catalogLoading = catalog.getLoading();
                } else {
                    catalogLoading = null;
                }
                updateLiveDataRegistration(4, catalogLoading);
                if (catalogLoading != null) {
                    // The loading value stays boxed, so a null value reaches setFlag as null
                    // rather than false.
                    catalogLoadingGetValue = catalogLoading.getValue();
                } else {
                    catalogLoadingGetValue = null;
                }
            } else {
                catalogLoadingGetValue = null;
            }
        } else {
            catalogCatalogStateGetValue = null;
            catalogLoadingGetValue = null;
            catalogLoadedGetValue = false;
            catalogItemsGetValue = null;
            catalogAndOnActionValueNull = null;
        }
        // Each setter runs only when its mask matches, so the null or false defaults given above
        // to untouched values never reach the views.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mFlatAlert.setOnRetry(catalogAndOnActionValueNull);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mFlatAlert.setChatList(catalogCatalogStateGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The list receives the items as they are, null included when there is no catalog or
            // no value yet.
            app.list.ListBindingAdaptersKt.bind(this.list, catalogItemsGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The list's visibility follows getLoaded(), with null read as false.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.list, catalogLoadedGetValue, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mProgressBinding.setFlag(catalogLoadingGetValue);
        }

        // The includes run last so the retry callback and state just set on the alert, and the
        // flag just set on the progress binding, take effect in this same pass.
        ViewDataBinding.executeBindingsOn(this.mFlatAlert);
        ViewDataBinding.executeBindingsOn(this.mProgressBinding);
    }

    /**
     * Retry callback handed to the alert binding: invoke calls reload on the catalog it was last
     * pointed at, and withCatalog returns null for a null catalog so no callback is bound.
     */
    public static class CatalogRefresher implements Function0<kotlin.Unit> {
        private CatalogViewModel value;
        @Override
        public kotlin.Unit invoke() {
            this.value.reload();
            return null;
        }
        public CatalogRefresher withCatalog(CatalogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mFlatAlert
        flag 1 (0x2L): catalog.getLoaded()
        flag 2 (0x4L): catalog.getItems()
        flag 3 (0x8L): catalog.getCatalogState()
        flag 4 (0x10L): catalog.getLoading()
        flag 5 (0x20L): catalog
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
    private CatalogBinding.CatalogRefresher mCatalogRefresher;
}
