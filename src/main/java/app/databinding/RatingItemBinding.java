/*
 * Base binding for a list card that shows an avatar, a rating bar and a name from a
 * CatalogItemViewModel. It also carries a selected flag and separate click and long-click
 * listeners. All four values arrive through abstract setters that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import catalog.CatalogItemViewModel;

public abstract class RatingItemBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final CardView card;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView nameText;

    /**
     * Boxed, so a caller can pass null, and the subclass decides how null is shown.
     */
    protected Boolean selected;

    protected CatalogItemViewModel rating;

    protected View.OnClickListener clickListener;

    /**
     * Kept separate from clickListener, and either one may be null because the setters accept
     * null.
     */
    protected View.OnClickListener longClickListener;

    /**
     * Only stores the four view references; the views are located and bound in the subclass.
     */
    protected RatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             CircleImageView avatar, CardView card, RatingBar ratingBar, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.card = card;
        this.ratingBar = ratingBar;
        this.nameText = nameText;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setRating(@Nullable CatalogItemViewModel rating);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setLongClickListener(@Nullable View.OnClickListener longClickListener);
}
