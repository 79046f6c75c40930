/*
 * Binds a chats view model to a list screen, where a recycler view shows the chats and an included
 * alert layout takes the loading flag. The view model's loading and chats LiveData are observed
 * through local field slots 0 and 1; a change in either, or a new view model, sets a pending bit,
 * and executeBindings re-reads only the affected data. The included alert binding is owned by this
 * one: invalidation, pending checks, the lifecycle owner and each binding pass are forwarded to
 * it, and its callback leads back to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.databinding.generated.callback.ChatLongClickHandler;
import quadalin.lovechat.feature.chats.ChatsViewModel;
import quadalin.storyreader.R;

public class ChatsEmptyStateBinding extends ListContentBinding implements ChatLongClickHandler.ItemResolver {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;

    static {
        // Declares that the root at index 0 includes the empty_flat_alert layout, whose binding
        // lands at index 2 of the three-slot bindings array.
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(
                0,
                new String[] {"empty_flat_alert"},
                new int[] {2},
                new int[] {R.layout.empty_flat_alert});
        SPARSE_INCLUDES = null;
    }

    @Nullable
    private final DialogTextBinding emptyAlert;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final Function0 emptyCallback;
    // Pending bits: 0x1 loading, 0x2 chats, 0x4 view model, 0x8 full rebind.
    private long mDirtyFlags;

    public ChatsEmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_INCLUDES));
    }

    private ChatsEmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.list.setTag(null);
        this.emptyAlert = (DialogTextBinding) bindings[2];
        setContainedBinding(this.emptyAlert);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The callback is created once with source id 1 and handed to the alert only on a full
        // rebind.
        this.emptyCallback = new ChatLongClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ChatsViewModel viewModel = this.viewModel;
        List viewModelChats = null;
        Boolean viewModelLoading;
        boolean listVisible;
        // Mask 15 is any pending bit; 13 is loading, view model or full rebind; 14 is chats, view
        // model or full rebind.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                LiveData<Boolean> loadingData = (viewModel != null ? viewModel.getLoading() : null);
                // Re-registering slot 0 drops any observer on a previous view model's loading
                // LiveData and observes the current one, or none when it is null.
                this.updateLiveDataRegistration(0, loadingData);
                viewModelLoading = (loadingData != null ? loadingData.getValue() : null);
                // The list is visible when not loading; a null view model or null value unboxes to
                // false, so loading null gives a visible list and loading true hides it.
                listVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelLoading));
            } else {
                viewModelLoading = null;
                listVisible = false;
            }

            if((dirtyFlags & 14L) != 0) {
                LiveData chatsData = (viewModel != null ? viewModel.getChats() : null);
                this.updateLiveDataRegistration(1, chatsData);
                if(chatsData != null) {
                    viewModelChats = (List) chatsData.getValue();
                }
            }
        } else {
            viewModelLoading = null;
            listVisible = false;
        }

        if((dirtyFlags & 14L) != 0) {
           // viewModelChats is null when there is no view model or LiveData, and is then passed to
           // the list adapter as is.
           app.list.ListBindingAdaptersKt.bind(this.list, viewModelChats);
        }

        if((dirtyFlags & 13L) != 0) {
           app.databinding.adapters.VisibilityAdapter.setVisible(this.list, listVisible, false);
           this.emptyAlert.setFlag(viewModelLoading);
        }

        if((dirtyFlags & 8L) != 0) {
           this.emptyAlert.setCallback(this.emptyCallback);
        }

        // Runs the alert's own pending bindings in the same pass, after its inputs are set above.
        ViewDataBinding.executeBindingsOn(this.emptyAlert);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
           this.mDirtyFlags = 8L;
        }

        this.emptyAlert.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
           if(this.mDirtyFlags != 0) {
              return true;
           }
        }

        // Pending work in the included alert also counts, so a rebind is not skipped while only
        // the child has changes.
        return this.emptyAlert.hasPendingBindings()?true:false;
    }

    /**
     * Handles slot 1, the chats LiveData: fieldId 0 means its value changed, which sets the chats
     * bit and returns true so a rebind is scheduled.
     */
    private boolean onChangeViewModelEmpty(LiveData viewModelChats, int fieldId) {
        if(fieldId != 0) {
           return false;
        } else {
           synchronized(this) {
              this.mDirtyFlags |= 2;
              return true;
           }
        }
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        if(fieldId != 0) {
           return false;
        } else {
           synchronized(this) {
              this.mDirtyFlags |= 1;
              return true;
           }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
        case 0:
           changed = this.onChangeViewModelLoading((LiveData)object, fieldId);
           return changed;
        case 1:
           changed = this.onChangeViewModelEmpty((LiveData)object, fieldId);
           return changed;
        default:
           return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the alert's own LiveData observers follow the same lifecycle.
        this.emptyAlert.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if(62 == variableId) {
           this.setChatViewModel((ChatsViewModel)variable);
        } else {
           handled = false;
        }

        return handled;
    }

    public void setChatViewModel(@Nullable ChatsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
           this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final kotlin.Unit onCallback(int sourceId) {
        // sourceId is ignored, and with no view model set the callback does nothing.
        ChatsViewModel viewModel = this.viewModel;
        if(viewModel != null) {
           viewModel.onEmptyAlertAction();
        }

        return null;
    }
}
