/*
 * Abstract base for a rating row binding: it holds one value TextView and a TextResource that a
 * subclass sets through setRating and binds into that view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.text.TextResource;

public abstract class RatingItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView valueText;

    protected RatingItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
    }
    public abstract void setRating(@Nullable TextResource Rating);
    protected TextResource mRating;
}
