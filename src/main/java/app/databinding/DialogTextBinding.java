/*
 * Abstract base for a two-text dialog binding: it holds two TextViews and declares setters for a
 * nullable Boolean and a Function0 callback. Subclasses keep those values in mNote and mAction and
 * use them during binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public abstract class DialogTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    /**
     * Views are stored by position: the first TextView becomes textPrimary and the second
     * textSecondary.
     */
    protected DialogTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textPrimary, TextView textSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }
    /**
     * In DescriptionBinding, setFlag writes mNote and setCallback writes mAction.
     */
    public abstract void setFlag(@Nullable Boolean Flag);
    public abstract void setCallback(@Nullable Function0<kotlin.Unit> Callback);
    protected Boolean mNote;
    protected Function0<kotlin.Unit> mAction;
}
