/*
 * Drives a list screen from a ListViewModel. Three LiveData values from the model decide the
 * visibility of the containers and views and the items the list shows, and the button forwards
 * clicks to the model. Dirty bits are 0x1 likes, 0x2 comments and 0x4 replies (set when the
 * observed LiveData changes), 0x8 a new view model and 0x10 a full refresh. Each LiveData sits in
 * its own observer slot, 0 to 2, which executeBindings re-targets whenever the model or that value
 * changes, so only the views tied to the changed value are rewritten.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import app.databinding.generated.callback.ClickHandler;


import app.published.ui.ListViewModel;

public class FilterListBindingImpl extends ButtonListBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    @Nullable
    private final android.view.View.OnClickListener buttonClickListener;

    @NonNull
    private final android.widget.FrameLayout root;
    @NonNull
    private final android.widget.LinearLayout repliesContainer;
    @NonNull
    private final android.widget.FrameLayout likesContainer;
    @NonNull
    private final android.widget.TextView countView;

    private long dirtyFlags = -1L;
    public FilterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 replies container, 2 button, 3 likes container, 4 count text, 5
        // list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private FilterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves the three observer slots used by updateLiveDataRegistration in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.button.setTag(null);
        this.list.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.repliesContainer = (android.widget.LinearLayout) bindings[1];
        this.repliesContainer.setTag(null);
        this.likesContainer = (android.widget.FrameLayout) bindings[3];
        this.likesContainer.setTag(null);
        this.countView = (android.widget.TextView) bindings[4];
        this.countView.setTag(null);
        setRootTag(root);
        // Built once with source id 1, which onClick ignores, and attached to the button only on a
        // full refresh.
        buttonClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ListViewModel ViewModel) {

        // Setting the model marks bit 0x8, which all three read masks contain, so all three
        // LiveData are fetched again and their observers move to the new model's objects.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 likes, 1 comments, 2 replies.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onLikesChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onCommentsChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onRepliesChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onLikesChanged(androidx.lifecycle.LiveData<java.lang.Boolean> likesLiveData, int fieldId) {
        switch (fieldId) {
            // LiveData changes are reported with fieldId 0; any other id is ignored and returns
            // false.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCommentsChanged(androidx.lifecycle.LiveData<java.lang.Boolean> commentsLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRepliesChanged(androidx.lifecycle.LiveData repliesLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        ListViewModel viewModel = this.viewModel;

        // The model is read at click time, so a click before setViewModel, or after the model is
        // set to null, does nothing.
        if (viewModel != null) {
            viewModel.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListViewModel viewModel = this.viewModel;
        boolean likes = false;
        boolean notLikes = false;
        boolean comments = false;
        boolean notComments = false;
        java.util.List replies = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 covers a likes change, a new model or a full refresh. A null model or a
            // null LiveData value unboxes to false, so likes is false and notLikes is true.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetLikesLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getLikesLiveData()
                    viewModelGetLikesLiveData = viewModel.getLikesLiveData();
                }
                // Passing null here drops any earlier observer in slot 0 instead of leaving it on
                // an old model's LiveData.
                updateLiveDataRegistration(0, viewModelGetLikesLiveData);
                likes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetLikesLiveData != null ? viewModelGetLikesLiveData.getValue() : null);
                notLikes = !likes;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetCommentsLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getCommentsLiveData()
                    viewModelGetCommentsLiveData = viewModel.getCommentsLiveData();
                }
                updateLiveDataRegistration(1, viewModelGetCommentsLiveData);
                comments = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetCommentsLiveData != null ? viewModelGetCommentsLiveData.getValue() : null);
                notComments = !comments;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.LiveData viewModelGetRepliesLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getRepliesLiveData()
                    viewModelGetRepliesLiveData = viewModel.getRepliesLiveData();
                }
                updateLiveDataRegistration(2, viewModelGetRepliesLiveData);
                // Replies stays null when the model or its LiveData is null, and that null is
                // handed to the list bind call as is.
                if (viewModelGetRepliesLiveData != null) {
                    replies = (java.util.List) viewModelGetRepliesLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(buttonClickListener);
        }
        // Example: when only the replies LiveData changes, dirtyFlags is 0x4, so only this bind
        // call runs and every visibility call is skipped.
        if ((dirtyFlags & 0x1cL) != 0) {
            app.list.ListBindingAdaptersKt.bind(this.list, replies);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The list receives notComments and the count view receives comments, so exactly one
            // of the two gets true.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.list, notComments, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.countView, comments, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Same pairing for likes: repliesContainer receives notLikes and likesContainer
            // receives likes. With no model, repliesContainer gets true and likesContainer gets
            // false.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.repliesContainer, notLikes, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.likesContainer, likes, false);
        }
    }
}
