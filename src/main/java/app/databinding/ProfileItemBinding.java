/*
 * Base for a user row that keeps final references to the name, subtitle and time texts, avatar,
 * divider and container, passed in by a subclass in constructor order. Three protected slots, a
 * CatalogItemViewModel, a name string and a click listener, are filled by the subclass's setters,
 * each of which accepts null, and read during its binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import catalog.CatalogItemViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View divider;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    protected CatalogItemViewModel user;
    protected String name;
    protected View.OnClickListener clickListener;
    /**
     * Parameter order must match the views' roles, since three TextViews share one type and a swap
     * compiles.
     */
    protected ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameText, View divider, CircleImageView avatar, LinearLayout container,
            TextView subtitleText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.divider = divider;
        this.avatar = avatar;
        this.container = container;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }
    public abstract void setUser(@Nullable CatalogItemViewModel user);
    public abstract void setName(@Nullable String name);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
