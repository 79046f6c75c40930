/*
 * Declares the views and bound variables shared by catalog card bindings. A subclass constructor
 * hands in nine non-null views, which are final and set once. The chat entity and two click
 * listeners are protected fields that a subclass writes in its setters and reads when binding;
 * nothing in this class assigns them, so they start null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CatalogCardBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @NonNull
    public final android.widget.TextView categoryText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView firstNameText;

    /**
     * The parameter order is the contract a subclass must match when it casts entries of its
     * mapped view array. Each argument is stored as given in the same-named field.
     */
    protected CatalogCardBinding(Object bindingComponent, View root, int localFieldCount
            , de.hdodenhof.circleimageview.CircleImageView avatarImage
            , android.widget.TextView categoryText
            , android.widget.TextView descriptionText
            , android.widget.TextView firstNameText
            , android.widget.Button actionButton
            , android.widget.ImageView coverImage
            , android.widget.RatingBar ratingBar
            , android.widget.TextView nameText
            , android.view.View topDivider
            ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.categoryText = categoryText;
        this.descriptionText = descriptionText;
        this.firstNameText = firstNameText;
        // These fields are declared below the constructor, and assigning them here is still legal:
        // Java checks final assignment per constructor, not by where the field is declared.
        this.actionButton = actionButton;
        this.coverImage = coverImage;
        this.ratingBar = ratingBar;
        this.nameText = nameText;
        this.topDivider = topDivider;
    }
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.view.View topDivider;
    protected quadalin.lovechat.model.entity.CatalogChat chat;
    protected android.view.View.OnClickListener listener;
    protected android.view.View.OnClickListener secondaryListener;
}
