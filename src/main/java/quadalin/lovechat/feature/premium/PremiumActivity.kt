/*
 * Runs the in-app purchase flow that removes ads, using the Play Billing client. onCreate starts a
 * billing connection; when setup succeeds the NO_ADS product details are fetched and stored in the
 * view model. onBuy either reuses an existing purchase of that product or launches the billing
 * flow. Results arrive through onPurchasesUpdated and are acknowledged before the ads flag is set.
 * The screen then closes with RESULT_OK.
 */
package quadalin.lovechat.feature.premium

import app.analytics2.AnalyticsEvent
import app.analytics2.ProductId
import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import billing.Product
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import app.databinding.PremiumBinding
import app.di.AppComponent
import app.ext.showDialogRes
import app.ext.showToastRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog
import quadalin.arch.mvvm.MvvmEventsActivity
import app.chatcache.UserPreferences
import quadalin.storyreader.R

class PremiumActivity :
    MvvmEventsActivity<PremiumBinding, PremiumViewModel, PremiumViewModel.Events>(),
    PremiumViewModel.Events, PurchasesUpdatedListener, BillingClientStateListener {

    private lateinit var billingClient: BillingClient
    /**
     * Set to true only after a successful billing setup. Until then buyProduct does nothing.
     */
    private var connected = false

    override val layoutId get() = R.layout.activity_premium
    override val variableId get() = 62
    override val viewModelClass get() = PremiumViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val store = AppComponent.instance.store()
        store.logEvent(AnalyticsEvent.PREMIUM_SCREEN_SHOWED)

        // Registering this activity as the listener routes every billing-flow result to
        // onPurchasesUpdated. startConnection then reports back through onBillingSetupFinished.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(this)
    }

    override fun onDestroy() {
        // The connection is ended before super.onDestroy, so no billing callbacks run on a
        // destroyed screen.
        billingClient.endConnection()
        super.onDestroy()
    }

    override val viewModelFactory get() =
        AppComponent.instance.premiumComponent(PremiumFactoryProvider.Impl()).createFactory()

    override fun onClose() {
        finish()
    }

    private suspend fun requestProduct(sku: String) {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(sku))
            .setType(BillingClient.SkuType.INAPP)

        setLoading(true)

        // A null or empty details list gives null here. launchBilling later treats that as a
        // missing product.
        val skuDetails = withContext(Dispatchers.IO) {
            val skuDetails = billingClient.querySkuDetails(params.build())
            skuDetails.skuDetailsList
        }?.firstOrNull()

        setLoading(false)
        viewModel.selectedSku = skuDetails
    }

    private suspend fun acknowledgePurchase(purchase: Purchase): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        val result = withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(params)
        }

        // Any response code other than OK counts as not acknowledged.
        return (result.responseCode == BillingClient.BillingResponseCode.OK)
    }

    private suspend fun buyProduct(product: Product) {
        // While disconnected this returns silently, and onBuy simply clears the loading state
        // again.
        if (connected.not()) return

        val purchases = billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP).purchasesList

        // A purchase matches if any of its SKUs equals the product id. A match that is not in the
        // PURCHASED state, for example one still pending, leads to no action and no new flow.
        val existingPurchase = purchases.find { it.skus.firstOrNull { sku -> sku == product.id } != null }

        if (existingPurchase != null) {
            if (existingPurchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                onPurchased(existingPurchase)
            }
        } else {
            launchBilling()
        }
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun handlePurchase(purchase: Purchase) {
        // States other than PURCHASED and PENDING leave the loading state as it is.
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                setLoading(false)
                onPurchased(purchase)
            }

            Purchase.PurchaseState.PENDING -> {
                setLoading(true)
            }
        }
    }

    private suspend fun launchBilling() {
        val skuDetails = viewModel.selectedSku

        if (skuDetails == null) {
            // Switches to the main thread before the dialog is shown.
            withContext(Dispatchers.Main) {
                showProductNotFound()
            }
        } else {
            val params = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            // This call returns before the user finishes paying. The outcome arrives later in
            // onPurchasesUpdated.
            billingClient.launchBillingFlow(this, params)
        }
    }

    private fun onPurchased(purchase: Purchase) {
        // Only the first SKU decides the product, and only NO_ADS is acted on.
        val productId = purchase.skus.first()

        when (productId) {
            ProductId.NO_ADS.id -> {
                lifecycleScope.launch {
                    try {
                        // The short-circuit skips the acknowledge call when the purchase is
                        // already acknowledged.
                        val acknowledged = purchase.isAcknowledged || acknowledgePurchase(purchase)
                        if (!acknowledged) {
                            showPurchaseError()
                            return@launch
                        }
                        // Ads are disabled only after acknowledgement succeeds, so a failed
                        // acknowledgement leaves them on.
                        UserPreferences.disableAds = true
                        showToastRes(R.string.product_no_ads_success)
                        finishWithResult()
                    } catch (t: Exception) {
                        AppLog.logThrowable(t)
                        showPurchaseError()
                    }
                }
            }
        }
    }

    override fun onBuy() {
        AppComponent
            .instance
            .store()
            .logEvent(AnalyticsEvent.PREMIUM_SCREEN_BUTTON_PRESSED)

        lifecycleScope.launch {
            // Loading is cleared once buyProduct returns. That happens before the billing flow
            // ends, and handlePurchase may set it again for a pending purchase.
            setLoading(true)
            buyProduct(ProductId.NO_ADS)
            setLoading(false)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Other codes, such as a user cancellation, change nothing on screen.
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                lifecycleScope.launch {
                    purchases?.forEach {
                        handlePurchase(it)
                    }
                }
            }

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                AppLog.error(null, result.debugMessage)
            }

            BillingClient.BillingResponseCode.ERROR -> {
                setLoading(false)
                showPurchaseError()
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // After a disconnect, the user sees a toast and a reconnect is attempted 2000 ms later.
        // Each later disconnect schedules another retry.
        lifecycleScope.launch {
            showToastRes(R.string.common_user_network_problem)
            delay(2000)
            billingClient.startConnection(this@PremiumActivity)
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // A failed setup leaves connected false and requests no product details.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            connected = true
            onReady()
        }
    }

    private fun onReady() {
        lifecycleScope.launch {
            setLoading(true)
            requestProduct(ProductId.NO_ADS.id)
            setLoading(false)
        }
    }

    private fun showProductNotFound() {
        showDialogRes(R.string.product_not_found)
    }

    private fun showPurchaseError() {
        showDialogRes(R.string.purchase_error)
    }

    private fun setLoading(isLoading: Boolean) {
        // The loading state is passed to the view model through setPremium.
        viewModel.setPremium(isLoading)
    }
}
