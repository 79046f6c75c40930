/*
 * Abstract binding for a home screen layout. It holds the bottom navigation, the toolbar buttons,
 * status and badge text, a fragment host, a floating action button and a nested BannerBinding,
 * plus a HomeViewModel variable for subclasses to fill. The constructor only forwards the root and
 * slot count to ViewDataBinding and stores the located views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import quadalin.lovechat.feature.root.HomeViewModel;

/**
 * bannerLayout holds a child binding for the banner layout rather than a plain view.
 */
public abstract class MainBinding extends ViewDataBinding {
    // View Bindings
    @NonNull
    public final BannerBinding bannerLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final FragmentContainerView navHost;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final ImageButton settingsButton;
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final Toolbar toolbar;
    // variables
    protected HomeViewModel viewModel;


    /**
     * Parameter order differs from field order; for example floatingButton is third here and ends
     * up in fab, so callers must pass views in this list's order.
     */
    protected MainBinding(Object bindingComponent, View root, int localFieldCount,
                          BottomNavigationView bottomNavigation,
                          TextView statusView,
                          FloatingActionButton floatingButton,
                          BannerBinding bannerLayout,
                          ImageButton backButton,
                          FragmentContainerView navHost,
                          ImageButton menuButton,
                          ImageButton settingsButton,
                          TextView badgeView,
                          Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.statusView = statusView;
        this.fab = floatingButton;
        this.bannerLayout = bannerLayout;
        this.backButton = backButton;
        this.navHost = navHost;
        this.menuButton = menuButton;
        this.settingsButton = settingsButton;
        this.badgeView = badgeView;
        this.toolbar = toolbar;
    }
}
