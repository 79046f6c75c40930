/*
 * Holds twenty-three views, among them an AppBarLayout, a CollapsingToolbarLayout, a
 * CoordinatorLayout, a NestedScrollView, a TabLayout and a ViewPager, plus a StudioViewModel
 * input. Subclasses pass every view to the constructor, which assigns each to a public final field
 * that callers read directly. No setter for the view model is declared here, so a subclass or
 * same-package code assigns the protected field. The class adds no behaviour beyond
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import quadalin.lovechat.feature.studio.StudioViewModel;

public abstract class StudioActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A CircleImageView, which extends ImageView, so the usual ImageView calls apply.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ImageView coverImage;

    /**
     * The three Buttons share one type, so primary, secondary and tertiary are told apart only by
     * constructor position.
     */
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final Button tertiaryButton;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as plain View, like tabDivider, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView likesText;

    @NonNull
    public final TextView storyCountText;

    @NonNull
    public final TextView subscriberCountText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View tabDivider;

    /**
     * A ViewPager from androidx.viewpager, which takes a PagerAdapter rather than a RecyclerView
     * adapter.
     */
    @NonNull
    public final ViewPager pager;

    // input data in binding
    protected StudioViewModel viewModel;

    /**
     * Parameters are matched by position only. Several share a type (TextView, Button, ImageView,
     * View), so a swapped argument still compiles and stores the wrong view in a field.
     */
    protected StudioActivityBinding(Object bindingComponent, View root, int localFieldCount,
                                    AppBarLayout appBar,
                                    CircleImageView avatarImage,
                                    ImageView coverImage,
                                    Button primaryButton,
                                    ImageView backImage,
                                    Button secondaryButton,
                                    ImageButton moreButton,
                                    Button tertiaryButton,
                                    CollapsingToolbarLayout collapsingToolbar,
                                    CoordinatorLayout coordinatorLayout,
                                    NestedScrollView scrollView,
                                    TextView titleText,
                                    View divider,
                                    TextView subtitleText,
                                    TextView nameText,
                                    TextView descriptionText,
                                    TextView countText,
                                    TextView likesText,
                                    TextView storyCountText,
                                    TextView subscriberCountText,
                                    TabLayout tabLayout,
                                    View tabDivider,
                                    ViewPager pager) {
        // localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
        // subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.primaryButton = primaryButton;
        this.backImage = backImage;
        this.secondaryButton = secondaryButton;
        this.moreButton = moreButton;
        this.tertiaryButton = tertiaryButton;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.countText = countText;
        this.likesText = likesText;
        this.storyCountText = storyCountText;
        this.subscriberCountText = subscriberCountText;
        this.tabLayout = tabLayout;
        this.tabDivider = tabDivider;
        this.pager = pager;
    }
}
