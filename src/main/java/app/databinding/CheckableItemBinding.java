/*
 * Holds the checkbox, icon and label views of a checkable row, along with the SelectMenuItem and
 * the check callback bound to them. Subclasses pass the views to the constructor and implement the
 * two setters, both of which accept null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import app.contextmenu.SelectMenuItem;

public abstract class CheckableItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    // input data in binding
    protected SelectMenuItem item;

    /**
     * A Kotlin callback that takes no arguments and returns Unit.
     */
    protected Function0<kotlin.Unit> checkCallback;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the views are stored without any
     * checks.
     */
    protected CheckableItemBinding(Object bindingComponent, View root, int localFieldCount,
                                   AppCompatCheckBox checkBox,
                                   ImageView iconImage,
                                   TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public abstract void setItem(@Nullable SelectMenuItem item);

    public abstract void setCheckCallback(@Nullable Function0<kotlin.Unit> checkCallback);
}
