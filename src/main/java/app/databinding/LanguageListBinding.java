/*
 * Feeds a language list: the RecyclerView held by RecyclerBinding2 receives the current value of
 * the view model's items LiveData. setLanguageModel and changes in that LiveData set bits in a
 * shared mask and lead to a rebind. executeBindings then reads the LiveData again and registers it
 * as local field 0, so later updates come back through onFieldChange. It passes the LiveData's
 * value to ListBindingAdaptersKt.bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.chat.items.LanguageItem;

public class LanguageListBinding extends RecyclerBinding2 

{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // No view is located by id; mapBindings fills the two slots, with the root at 0 and the
        // list at 1.
        viewsWithIds = null;
    }

    @NonNull
    private final LinearLayout root;

    private long dirtyFlags = -1;

    public LanguageListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 << 2 is 4, the full-rebind bit; bit 1 means the LiveData value changed and bit 2
            // means a new view model was set.
            dirtyFlags = 1 << 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object app_databinding, int fieldId) {
        boolean result = false;

        // The only local field is 0, the items LiveData registered in executeBindings; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                result = onLanguagesChanged((androidx.lifecycle.LiveData<List<LanguageItem>>) app_databinding, fieldId);
                break;
        }

        return result;
    }

    private boolean onLanguagesChanged(androidx.lifecycle.LiveData<List<LanguageItem>> app_databinding, int fieldId) {
        boolean result = false;
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                // Returning true after setting bit 1 tells the base class to schedule a rebind;
                // other field ids leave the mask untouched.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return result;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 62 matches the id setLanguageModel passes to notifyPropertyChanged.
        if (62 == variableId) {
            this.setLanguageModel((quadalin.lovechat.feature.language.LanguageViewModel)variable);
        } else {
            return false;
        }
        return true;
    }

    public void setLanguageModel(@Nullable quadalin.lovechat.feature.language.LanguageViewModel viewModel) {
        this.languageModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Field Variable initialization
        quadalin.lovechat.feature.language.LanguageViewModel viewmodel = this.languageModel;
        androidx.lifecycle.LiveData<List<LanguageItem>> modelItems = null;
        List<LanguageItem> modelItemsValue = null;

        // Mask 0x7 covers all three bits, so a new model, a new LiveData value or a full
        // invalidation each re-read the items; for example after only setLanguageModel the flags
        // are 0x2, and 0x2 & 0x7 = 0x2, so the list is bound again.
        long dirtyFlagsAndx7 = dirtyFlags & 0x7L;
        if( (dirtyFlagsAndx7 != 0L) ) {
            if (viewmodel != null) {
                modelItems = viewmodel.getItems();
            } else {
                modelItems = null;
            }
            // Registering on every pass moves the observer to the LiveData of the current model,
            // and passing null when there is no model drops the previous registration.
            this.updateLiveDataRegistration(0, modelItems);
            if (modelItems != null){
                modelItemsValue = modelItems.getValue();
            }
        }

        if ( (dirtyFlagsAndx7 != 0L) ) {
            // With no model, no LiveData or no value yet, null is what gets passed to bind.
            app.list.ListBindingAdaptersKt.bind(list, modelItemsValue);
        }

    }


    // Instantiate Constructor
    private LanguageListBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // A local field count of 1 reserves the slot that updateLiveDataRegistration(0, ...) uses.
        super(
                bindingComponent,
                root,
                1
                , (RecyclerView) bindings[1]
        );

        list.setTag(null);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
