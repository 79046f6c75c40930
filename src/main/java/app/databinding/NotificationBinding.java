/*
 * Holds three non-null views for a notification screen (an action button, an included chat binding
 * and a list), plus a NotificationViewModel field that starts null because nothing in this class
 * assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final app.databinding.BaseChatBinding alertInclude;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    protected NotificationBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button actionButton
            , app.databinding.BaseChatBinding alertInclude
            , androidx.recyclerview.widget.RecyclerView recyclerView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.alertInclude = alertInclude;
        // The constructor's recyclerView argument is stored in the field named list.
        this.list = recyclerView;
    }
    protected quadalin.lovechat.feature.notification.NotificationViewModel viewModel;
}
