/*
 * Holds typed references to a layout's share button, error text view and progress bar. Subclasses
 * do the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonProgressBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonShare;

    @NonNull
    public final android.widget.TextView errorMessageView;

    @NonNull
    public final android.widget.ProgressBar progressView;

    /**
     * Hands the binding component, root and observed-field count to the base class, then stores
     * each view in its final field.
     */
    protected ButtonProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.TextView textView
        , android.widget.ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonShare = button;
        this.errorMessageView = textView;
        this.progressView = progressBar;
    }

}
