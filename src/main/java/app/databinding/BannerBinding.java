/*
 * Abstract binding for a banner layout; subclasses pass the component, root and observed-slot
 * count to ViewDataBinding, and the located BannerView is kept in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.appodeal.ads.BannerView;

public abstract class BannerBinding extends ViewDataBinding {
    @NonNull
    public final BannerView bannerView;

    protected BannerBinding(Object bindingComponent,
                            View root,
                            int localFieldCount,
                            BannerView bannerView) {
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
    }
}
