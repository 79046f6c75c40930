/*
 * Abstract binding base that holds a RecyclerView passed in by the subclass, plus a
 * LanguageViewModel field that LanguageListBinding sets and reads while binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quadalin.lovechat.feature.language.LanguageViewModel;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    protected LanguageViewModel languageModel;

    @NonNull
    public final RecyclerView list;

    protected RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
        ) {

        super(_bindingComponent, _root, _localFieldCount);

        this.list = recyclerView;
        
    }
}
