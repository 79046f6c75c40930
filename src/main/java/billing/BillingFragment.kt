/*
 * Connects a data-binding MVVM fragment to the Play Billing client for one-time (INAPP) products.
 * The client is built and connected in onCreate and closed in onDestroy, and its connection state
 * reaches the subclass through setEnabled. buyProduct checks owned purchases first, then looks up
 * the product and opens the purchase flow, whose outcome arrives later in onPurchasesUpdated.
 * Subclasses supply the UI hooks.
 */
package billing

import android.os.Bundle
import androidx.databinding.ViewDataBinding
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
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import quadalin.arch.mvvm.MvvmEventsFragment
import quadalin.arch.mvvm.MvvmViewModel

/**
 * A screen that sells in-app products. Purchases are reported through onPurchaseCompleted, both one
 * just paid and one the user already owns; a cancelled purchase flow reports nothing.
 */
abstract class BillingFragment<DB : ViewDataBinding, VM, Listener> : MvvmEventsFragment<DB, VM, Listener>(),
    PurchasesUpdatedListener, BillingClientStateListener
        where VM : MvvmViewModel,
              VM : EventDispatcherOwner<Listener> {

    // Set in onCreate, so calling buyProduct or acknowledgePurchase before then throws
    // UninitializedPropertyAccessException.
    private lateinit var billingClient: BillingClient

    abstract fun setLoading(isLoading: Boolean)

    /** Whether the store can be used: false until connected, and after a disconnection. */
    abstract fun setEnabled(enabled: Boolean)

    abstract fun onPurchaseCompleted(purchase: Purchase)

    abstract fun onProductNotFound()

    abstract fun onPurchaseError()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // Connecting is asynchronous. The result comes to onBillingSetupFinished or
        // onBillingServiceDisconnected on this fragment, and both only call setEnabled.
        billingClient.startConnection(this)
    }

    override fun onDestroy() {
        billingClient.endConnection()
        super.onDestroy()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        setEnabled(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
    }

    override fun onBillingServiceDisconnected() {
        setEnabled(false)
    }

    // Receives the outcome of a flow launched by buyProduct. OK reports each purchase in the list,
    // or nothing when the list is null. USER_CANCELED is ignored, and any other code calls
    // onPurchaseError once.
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.forEach { onPurchaseCompleted(it) }
            BillingClient.BillingResponseCode.USER_CANCELED -> Unit
            else -> onPurchaseError()
        }
    }

    /**
     * Reports the product at once when it is already owned, else opens the store's purchase flow for it.
     */
    protected suspend fun buyProduct(product: Product) {
        setLoading(true)
        try {
            // Finds the first owned INAPP purchase whose skus list contains the product id.
            val owned = billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP).purchasesList
                .find { product.id in it.skus }
            // Returning the Unit result of onPurchaseCompleted leaves buyProduct early, and the
            // finally block still clears loading.
            if (owned != null) return onPurchaseCompleted(owned)

            val params = SkuDetailsParams.newBuilder()
                .setSkusList(listOf(product.id))
                .setType(BillingClient.SkuType.INAPP)
                .build()
            // A null or empty details list is reported through onProductNotFound, and no flow is
            // launched.
            val skuDetails = billingClient.querySkuDetails(params).skuDetailsList?.firstOrNull()
                ?: return onProductNotFound()
            val result = billingClient.launchBillingFlow(
                requireActivity(),
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
            )
            // A non-OK code means the flow did not open. A flow that opens reports its outcome to
            // onPurchasesUpdated instead.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) onPurchaseError()
        } finally {
            setLoading(false)
        }
    }

    // Returns true only when the store answers OK; any other code gives false and no callback.
    protected suspend fun acknowledgePurchase(purchase: Purchase): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        return billingClient.acknowledgePurchase(params).responseCode == BillingClient.BillingResponseCode.OK
    }
}
