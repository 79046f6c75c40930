/*
 * Binds a list layout's RecyclerView to the items LiveData of a MoreViewModel. Setting the view
 * model sets bit 0x2. A change in the observed LiveData arrives through onFieldChange as bit 0x1,
 * and invalidateAll sets 0x4. Any of the three makes executeBindings re-read the LiveData,
 * re-register it as observed field 0 and pass its current list to the list adapter helper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import quadalin.lovechat.feature.more.MoreViewModel;

public class ChatListBinding extends RecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ChatListBinding(@Nullable  DataBindingComponent wc, @NonNull View view) {
        this(wc, view, ViewDataBinding.mapBindings(wc, view, 2, sIncludes, sViewsWithIds));
    }

    @NonNull
    private final FrameLayout mRootFrame;
    /**
     * Pending rebind bits, read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private ChatListBinding(DataBindingComponent wc, View view, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, for the items LiveData.
        super(wc, view, 1
                , (RecyclerView) bindings[1]
        );
        list.setTag( null );
        mRootFrame = (FrameLayout) bindings[0];
        mRootFrame.setTag( null );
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        // Slot 0 is the only registered observable. Changes reported for any other slot are
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeItems((LiveData) object, fieldId );
        }
        return false;
    }
    private boolean onChangeItems(LiveData Items, int fieldId) {
        // A fieldId of 0 signals a change of the LiveData value as a whole, and it is the only one
        // that schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only id 62 is accepted. Other ids return false.
        if (62 == variableId) {
            setMoreViewModel( (MoreViewModel) value);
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
        MoreViewModel localMoreViewModel = this.viewModel;

        LiveData ItemsCast = null;
        List ItemsLiveData = null;

        // Every bit, 0x1, 0x2 or 0x4, leads here, because the list depends both on which view
        // model is set and on its LiveData's current value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (localMoreViewModel != null) {
                    // read moreViewModel.getItems()
                    ItemsCast = localMoreViewModel.getItems();
                }
                // Points slot 0 at the current LiveData, or at none when the view model is null. A
                // later value change then comes back through onChangeItems.
                updateLiveDataRegistration(0, ItemsCast);
                if ( ItemsCast != null ) {
                    ItemsLiveData = (List) ItemsCast.getValue();
                }

        }
        if ((dirtyFlags & 0x7L) != 0) {
                // With no view model or no value yet, the helper receives null.
                app.list.ListBindingAdaptersKt.bind(this.list, ItemsLiveData);
        }
    }
    public void setMoreViewModel(@Nullable MoreViewModel MoreViewModel) {
        this.viewModel = MoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged( 62 );
        super.requestRebind();
    }
}
