/*
 * Abstract base for a language row binding: it holds a selection indicator view, a name TextView,
 * a Language and a Function0 click callback. No setters are declared here, so a subclass assigns
 * and uses the two protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import quadalin.lovechat.model.entity.Language;

public abstract class LanguageItemBinding2 extends ViewDataBinding {
    @NonNull
    public final View selectedIcon;

    @NonNull
    public final TextView nameText;

    /**
     * Views are stored by constructor position.
     */
    protected LanguageItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View selectedIcon, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedIcon = selectedIcon;
        this.nameText = nameText;
    }
    protected Language mLanguage;
    protected Function0<kotlin.Unit> mOnClick;
}
