/*
 * Base for a binding that carries one DividerMenuItem in a protected field and declares no views
 * beyond the root; subclasses must implement setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.contextmenu.DividerMenuItem;

public abstract class ChatItemBinding3 extends ViewDataBinding {
    protected ChatItemBinding3(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    protected DividerMenuItem item;

    public abstract void setItem(@Nullable DividerMenuItem item);
}
