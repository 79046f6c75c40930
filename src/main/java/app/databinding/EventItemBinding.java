/*
 * Base for a row bound only from a TextResource item; it keeps no view references, so a subclass's
 * setItem must store and apply the value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.text.TextResource;

public abstract class EventItemBinding extends ViewDataBinding {
    protected TextResource item;
    protected EventItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable TextResource item);
}
