/*
 * Holds a title and a subtitle view plus a Kotlin no-argument callback returning Unit. The
 * callback field starts null because only a subclass's setAction, which this class leaves
 * abstract, is declared to supply it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextActionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    protected TextActionBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleText
            , android.widget.TextView subtitleText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    protected kotlin.jvm.functions.Function0<kotlin.Unit> action;

    public abstract void setAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> action);
}
