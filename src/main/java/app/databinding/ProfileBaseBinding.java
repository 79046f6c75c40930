/*
 * Declares a profile menu item binding: an image and a title fixed at construction, plus the
 * action callback and ClickMenuItem that subclasses store through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.contextmenu.ClickMenuItem;
import kotlin.jvm.functions.Function0;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mImage;
    @NonNull
    public final TextView mTitle;
    /**
     * Both fields stay null until their setters are called; mOnAction is a no-argument callback
     * returning Unit.
     */
    protected Function0<kotlin.Unit> mOnAction;
    protected ClickMenuItem mProfile;

    protected ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mImage = image;
        this.mTitle = title;
    }
    public abstract void setOnAction(@Nullable Function0<kotlin.Unit> onAction);
    public abstract void setProfile(@Nullable ClickMenuItem profile);
}
