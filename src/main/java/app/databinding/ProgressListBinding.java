/*
 * Holds an included alert binding, a list and a title view, plus a SelectAvatarViewModel field
 * that ProgressListContentBinding assigns in setViewModel and reads in executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressListBinding extends ViewDataBinding {
    @NonNull
    public final app.databinding.BaseChatBinding alertInclude;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.TextView titleText;

    protected ProgressListBinding(Object bindingComponent, View root, int localFieldCount
            , app.databinding.BaseChatBinding alertInclude
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView titleText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.alertInclude = alertInclude;
        // The recyclerView argument is stored in the field named list.
        this.list = recyclerView;
        this.titleText = titleText;
    }
    protected avatar.SelectAvatarViewModel viewModel;
}
