/*
 * Base for a one-title row: a subclass finds the TextView, hands it to the constructor and
 * implements the three setters, keeping the item, image and click function in the protected fields
 * for its binding pass.
 */
package app.databinding;

import kotlin.Unit;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.text.ImageResource;
import app.text.TextResource;
import kotlin.jvm.functions.Function0;

/**
 * Row with one title view, bound from an item, a ImageResource and a no-argument click function.
 */
public abstract class CallbackItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    protected ImageResource callback;
    protected TextResource item;
    /**
     * Kotlin's Function0<Unit> takes no arguments and returns Unit, so a caller passes a plain
     * action.
     */
    protected Function0<Unit> onClickCallback;
    protected CallbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
    public abstract void setCallback(@Nullable ImageResource callback);
    public abstract void setOnClick(@Nullable Function0<Unit> onClick);
    public abstract void setItem(@Nullable TextResource item);
}
