/*
 * Base binding for a collapsing-toolbar list screen. It holds the app bar, the toolbar, a
 * swipe-to-refresh RecyclerView with an empty-state text, and an included BaseChatBinding, plus a
 * UserRatingViewModel slot for a subclass to bind. The constructor only stores the references it
 * is given, and a subclass supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import quadalin.lovechat.feature.more.rating.UserRatingViewModel;

public abstract class RatingListBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final TextView titleText;
    /**
     * Passed in already created, like the views; nothing in this class wires it up.
     */
    @NonNull
    public final BaseChatBinding includedLayout;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Null until a subclass assigns it, because the constructor never sets it.
     */
    protected UserRatingViewModel viewModel;

    /**
     * Only assigns fields, leaving layout lookup and binding to the subclass.
     */
    protected RatingListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
                             CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, TextView titleText,
                             BaseChatBinding includedLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
                             TextView emptyText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.titleText = titleText;
        this.includedLayout = includedLayout;
        // The recyclerView parameter is stored under the field name list.
        this.list = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }
}
