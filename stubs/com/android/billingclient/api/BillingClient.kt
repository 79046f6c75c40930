// Stand-in for Google Play Billing (billing + billing-ktx, the SkuDetails API): a store of one
// product, the no-ads one, with its price. It answers unpaid: a purchase flow is cancelled by the
// buyer and nothing is owned, unless a test's own call, BillingClient.approvePurchases(true), lets
// the flows it launches complete as paid. Completed purchases are owned until the process ends.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    private val main = Handler(Looper.getMainLooper())

    @Volatile
    private var connected = false

    fun isReady() = connected

    /**
     * Setup always succeeds here, with OK posted to the main thread, and
     * onBillingServiceDisconnected is never called, unlike Play Billing, which can report failure
     * codes such as BILLING_UNAVAILABLE.
     */
    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        connected = false
    }

    /**
     * No purchase screen opens and the activity goes unused: the outcome is posted to the listener
     * at once, unlike Play Billing, which shows its purchase UI over that activity.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED)
        val sku = params.skuDetails.sku
        if (owned(sku) != null) return BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED)
        if (approved) {
            val purchase = Purchase(sku, UUID.randomUUID().toString(), Purchase.PurchaseState.PURCHASED, false)
            synchronized(purchases) { purchases.add(purchase) }
            main.post { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase)) }
        } else {
            main.post { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null) }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    internal fun skuDetails(params: SkuDetailsParams): SkuDetailsResult {
        if (!connected) return SkuDetailsResult(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null)
        val list = params.skus.mapNotNull { sku -> prices[sku]?.let { SkuDetails(sku, params.type, it) } }
        return SkuDetailsResult(BillingResult(BillingResponseCode.OK), list)
    }

    internal fun acknowledge(params: AcknowledgePurchaseParams): BillingResult {
        val purchase = synchronized(purchases) { purchases.find { it.purchaseToken == params.purchaseToken } }
            ?: return BillingResult(BillingResponseCode.ITEM_NOT_OWNED)
        synchronized(purchases) {
            purchases[purchases.indexOf(purchase)] = Purchase(purchase.skus.first(), purchase.purchaseToken, purchase.purchaseState, true)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    internal fun purchases(skuType: String): PurchasesResult {
        if (!connected) return PurchasesResult(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        val list = if (skuType == SkuType.INAPP) synchronized(purchases) { purchases.toList() } else emptyList()
        return PurchasesResult(BillingResult(BillingResponseCode.OK), list)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        /**
         * enablePendingPurchases has no effect here and build does not require it, unlike Play
         * Billing, whose build throws when pending purchases were not enabled.
         */
        fun enablePendingPurchases() = this

        fun build() = BillingClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    companion object {
        /** The store's products and their prices. */
        private val prices = mapOf("no_ads" to "$1.99")
        private val purchases = ArrayList<Purchase>()

        @Volatile
        private var approved = false

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** For a test's own call only: whether the purchase flows launched from now on are paid. */
        @JvmStatic
        fun approvePurchases(approve: Boolean) {
            approved = approve
        }

        private fun owned(sku: String) = synchronized(purchases) { purchases.find { sku in it.skus } }
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String = "")

class SkuDetails internal constructor(val sku: String, val type: String, val price: String)

class SkuDetailsParams private constructor(val skus: List<String>, val type: String) {
    class Builder internal constructor() {
        private var skus: List<String> = emptyList()
        private var type = BillingClient.SkuType.INAPP

        fun setSkusList(skus: List<String>) = apply { this.skus = skus.toList() }

        fun setType(type: String) = apply { this.type = type }

        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }

        fun build() = BillingFlowParams(requireNotNull(skuDetails) { "SkuDetails must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken: String? = null

        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }

        fun build() = AcknowledgePurchaseParams(requireNotNull(purchaseToken) { "Purchase token must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class Purchase internal constructor(sku: String, val purchaseToken: String, val purchaseState: Int, val isAcknowledged: Boolean) {
    val skus = arrayListOf(sku)

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class SkuDetailsResult internal constructor(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

class PurchasesResult internal constructor(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult = skuDetails(params)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = acknowledge(params)

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult = purchases(skuType)
