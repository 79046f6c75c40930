/*
 * Abstract base that binds a single text view to a HeaderMenuItem. It stores the view given to its
 * constructor and leaves setItem, the way callers supply the item, to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextContentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textView;

    protected app.contextmenu.HeaderMenuItem item;

    protected TextContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setItem(@Nullable app.contextmenu.HeaderMenuItem Item);

}
