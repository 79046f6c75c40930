/*
 * Declares no views, only the DraftChatViewModel input for a row. No setter is declared here, so a
 * subclass or same-package code assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.draft.DraftChatViewModel;

public abstract class ListItemBinding extends ViewDataBinding {

    // input data in binding
    protected DraftChatViewModel item;

    protected ListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
