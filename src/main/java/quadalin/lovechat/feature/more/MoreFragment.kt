/*
 * Runs the "more" screen: a list bound to MoreViewModel, plus the callbacks for the MoreEvents the
 * view model sends, which open ratings, the store page, a share sheet or the ad-removal purchase.
 * The view model comes from the factory that AppComponent's more component exposes. Buying starts
 * in openAdRemoval, which launches buyProduct in the view lifecycle scope. The billing base class
 * then reports through onPurchaseCompleted, onProductNotFound or onPurchaseError. A completed
 * no-ads purchase disables ads, shows a dialog and is then acknowledged.
 */
package quadalin.lovechat.feature.more

import app.analytics2.ProductId
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import billing.BillingFragment
import billing.Product
import com.android.billingclient.api.Purchase
import app.databinding.RecyclerBinding
import app.di.AppComponent
import app.ext.setupRecyclerView
import app.ext.showFragmentDialogRes
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rating.Options
import app.navigation.ActivityNavigator
import quadalin.lovechat.feature.more.rating.UserRatingActivity
import quadalin.storyreader.R

class MoreFragment : BillingFragment<RecyclerBinding, MoreViewModel, MoreViewModel.MoreEvents>(),
    MoreViewModel.MoreEvents {

    override val layoutId: Int = R.layout.fragment_more
    override val variableId: Int = 62
    override val viewModelClass: Class<MoreViewModel> = MoreViewModel::class.java

    /**
     * A getter, so every read builds a new more component and takes its factory.
     */
    override val viewModelFactory: ViewModelProvider.Factory get() {
        return AppComponent.instance
            .moreComponent(ViewModelFactoryProvider.Factory())
            .viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list: RecyclerView = binding.list
        // Adds and moves animate for 200 ms, while changes and removals take 50 ms.
        val itemAnimator = DefaultItemAnimator().apply {
            setAddDuration(200L)
            setChangeDuration(50L)
            setMoveDuration(200L)
            setRemoveDuration(50L)
        }
        list.setupRecyclerView(viewLifecycleOwner, 1, itemAnimator)
    }

    override fun setLoading(isLoading: Boolean) {
        viewModel.setAdEnabled(isLoading)
    }

    override fun setEnabled(enabled: Boolean) {
        viewModel.setAdVisible(enabled)
    }

    override fun openRatings(type: Options) {
        val intent = ActivityNavigator.putArgs(Intent(requireContext(), UserRatingActivity::class.java),
            UserRatingActivity.Args(type))
        ActivityNavigator.start(intent, requireContext())
    }

    override fun openRateApp() {
        val appPackageName = "quadalin.storyreader"
        try {
            // The market scheme opens the store app. If no activity handles it, the catch opens
            // the web store page for the same package instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: android.content.ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }

    }

    override fun openInvite() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=quadalin.storyreader"
            )
            type = "text/plain"
        }

        // A null title leaves the chooser heading to the system.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    override fun openAdRemoval() {
        purchaseNow(ProductId.NO_ADS)
    }

    override fun onPurchaseCompleted(purchase: Purchase) {
        // Only the first SKU is checked, and first() throws if the purchase lists none.
        val sku = purchase.skus.first()
        // A purchase that is pending or for another SKU falls through, so nothing is disabled and
        // nothing is acknowledged.
        if (sku == ProductId.NO_ADS.id && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            viewModel.disableAds()
            showFragmentDialogRes(R.string.product_no_ads_success)
            acknowledgeNow(purchase)
        }
    }

    override fun onProductNotFound() {
        showFragmentDialogRes(R.string.product_not_found)
    }

    override fun onPurchaseError() {
        showFragmentDialogRes(R.string.purchase_error)
    }

    /**
     * Runs in the view lifecycle scope, so it is cancelled when the view is destroyed. The guard
     * skips purchases that are not yet purchased or are already acknowledged, so a repeat call
     * does not acknowledge twice.
     */
    private fun acknowledgeNow(purchase: Purchase): Job = viewLifecycleOwner.lifecycleScope.launch {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged) {
            return@launch
        }
        acknowledgePurchase(purchase)
    }

    /**
     * Runs buyProduct in the view's coroutine scope, so it is cancelled along with the view.
     */
    private fun purchaseNow(product: Product): Job = viewLifecycleOwner.lifecycleScope.launch {
        buyProduct(product)
    }
}
