/*
 * Declares no views, only a TextResource status and a boxed enabled flag that may be null. No
 * setters appear here, so subclasses or same-package code assign them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.text.TextResource;

public abstract class StatusItemBinding extends ViewDataBinding {

    // input data in binding
    protected TextResource statusItem;

    protected Boolean isEnabled;

    protected StatusItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
