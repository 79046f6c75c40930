/*
 * Holds the views a catalog screen binding exposes: an included alert layout binding and a
 * RecyclerView, both fixed at construction. It also holds the CatalogViewModel field that a
 * subclass fills when the catalog variable is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quadalin.lovechat.feature.catalog.CatalogViewModel;

public abstract class CatalogBaseBinding extends ViewDataBinding {
    @NonNull
    public final BaseChatBinding mFlatAlert;
    @NonNull
    public final RecyclerView list;
    protected CatalogViewModel mCatalog;

    protected CatalogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseChatBinding flatAlert, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFlatAlert = flatAlert;
        this.list = recycler;
    }
}
