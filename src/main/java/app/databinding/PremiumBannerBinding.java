/*
 * Binds a premium view model to a banner made of a price text, a container shown only when the
 * premium flag is true, and close and purchase buttons. The price text and premium flag LiveData
 * sit in local field slots 0 and 1; their change handlers and setViewModel set pending bits that
 * executeBindings turns into updates of only the affected views. The two click listeners are made
 * once in the constructor and attached on the full rebind; clicks come back through onClick with
 * their source id and reach the view model's action or icon handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.amazon.aps.ads.R;

import app.databinding.generated.callback.ClickHandler;
import quadalin.lovechat.feature.premium.PremiumViewModel;

public class PremiumBannerBinding extends PremiumBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;

    static {
        INCLUDES = null;
        // Maps untagged view ids to slots 5, 6 and 7 of the eight-slot bindings array; slots 0 to
        // 4 hold the tagged views.
        SPARSE_INCLUDES = new SparseIntArray();
        SPARSE_INCLUDES.put(R.id.content, 5);
        SPARSE_INCLUDES.put(quadalin.storyreader.R.id.lottie, 6);
        SPARSE_INCLUDES.put(quadalin.storyreader.R.id.buy_info, 7);
    }

    @Nullable
    private final View.OnClickListener iconClickListener;
    @Nullable
    private final View.OnClickListener actionClickListener;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final FrameLayout premiumContainer;
    // Pending bits: 0x1 price text, 0x2 premium flag, 0x4 view model, 0x8 full rebind.
    private long mDirtyFlags;

    public PremiumBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, SPARSE_INCLUDES));
    }

    private PremiumBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the close button from slot 4, the purchase button from 2, the buy
        // info text from 7, the content row from 5, the animation view from 6 and the price text
        // from 1; two LiveData slots are reserved.
        super(bindingComponent, root, 2, (ImageButton)bindings[4], (Button)bindings[2], (TextView)bindings[7], (LinearLayoutCompat)bindings[5], (LottieAnimationView)bindings[6], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        this.closeButton.setTag(null);
        this.purchaseButton.setTag(null);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.premiumContainer = (FrameLayout)bindings[3];
        this.premiumContainer.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Source id 1 is the purchase action and 2 the close icon; onClick switches on these ids.
        this.actionClickListener = new ClickHandler(this, 1);
        this.iconClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
           dirtyFlags = this.mDirtyFlags;
           this.mDirtyFlags = 0;
        }

        PremiumViewModel viewModel = this.viewModel;
        Boolean viewModelPremiumFlag = null;
        String viewModelPriceText = null;
        boolean premiumVisible;
        // Mask 13 is price text, view model or full rebind; 14 is premium flag, view model or full
        // rebind; 15 is any bit.
        if((dirtyFlags & 15L) != 0) {
           if((dirtyFlags & 13L) != 0) {
              LiveData<String> priceTextData = (viewModel != null ? viewModel.getPriceText() : null);
              // Slot 0 follows the current view model's price LiveData; with no view model the
              // observer is removed and the text becomes null.
              this.updateLiveDataRegistration(0, priceTextData);
              viewModelPriceText = (priceTextData != null ? priceTextData.getValue() : null);
           }

           if((dirtyFlags & 14L) != 0) {
              LiveData<Boolean> premiumFlagData = (viewModel != null ? viewModel.getPremiumFlag() : null);
              this.updateLiveDataRegistration(1, premiumFlagData);
              if(premiumFlagData != null) {
                 viewModelPremiumFlag = premiumFlagData.getValue();
              }

              // A null view model, LiveData or value unboxes to false and hides the container;
              // only a stored true shows it.
              premiumVisible = ViewDataBinding.safeUnbox(viewModelPremiumFlag);
           } else {
              premiumVisible = false;
           }
        } else {
           premiumVisible = false;
        }

        // Listeners are attached only on a full rebind, since they are final and never change
        // after construction.
        if((dirtyFlags & 8L) != 0) {
           this.closeButton.setOnClickListener(this.iconClickListener);
           this.purchaseButton.setOnClickListener(this.actionClickListener);
        }

        if((dirtyFlags & 14L) != 0) {
           app.databinding.adapters.VisibilityAdapter.setVisible(this.premiumContainer, premiumVisible, false);
        }

        if((dirtyFlags & 13L) != 0) {
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPriceText);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
           this.mDirtyFlags = 8;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
           if(this.mDirtyFlags != 0) {
              return true;
           }
        }

        return false;
    }

    private boolean onChangeViewModelPriceText(LiveData<String> viewModelPriceText, int fieldId) {
        // fieldId 0 means the LiveData value changed; the price bit is set and returning true asks
        // the base class to schedule a rebind.
        if(fieldId != 0) {
           return false;
        } else {
           synchronized(this) {
              this.mDirtyFlags |= 1;
              return true;
           }
        }
    }

    private boolean onChangeViewModelPremiumFlag(LiveData<Boolean> viewModelPremiumFlag, int fieldId) {
        if(fieldId != 0) {
           return false;
        } else {
           synchronized(this) {
              this.mDirtyFlags |= 2;
              return true;
           }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
        case 0:
           changed = this.onChangeViewModelPriceText((LiveData)object, fieldId);
           return changed;
        case 1:
           changed = this.onChangeViewModelPremiumFlag((LiveData)object, fieldId);
           return changed;
        default:
           return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only id 62 is accepted; other ids return false.
        if(62 == variableId) {
           this.setViewModel((PremiumViewModel)variable);
        } else {
           handled = false;
        }

        return handled;
    }

    public void setViewModel(@Nullable PremiumViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
           this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // A click before a view model is set is ignored for either source, and an unknown source
        // id does nothing.
        PremiumViewModel viewModel;
        switch(sourceId) {
        case 1:
           viewModel = this.viewModel;
           if(viewModel != null) {
              viewModel.onActionClick();
           }
           break;
        case 2:
           viewModel = this.viewModel;
           if(viewModel != null) {
              viewModel.onIconClick();
           }
        }

    }
}
