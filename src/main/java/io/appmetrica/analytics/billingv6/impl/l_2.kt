/*
 * Runs as a SafeRunnable on a purchase-history query result and turns the records into a map of
 * BillingInfo keyed by product id. It asks the update policy which entries need updating. If none
 * do, it calls t_2.a with both maps directly. Otherwise it registers a k_2 carrying an m_2 in
 * a.e.c and runs an o_2 built from the keys to update on the UI executor. In every case it
 * finishes with a.e.a(a).
 */
package io.appmetrica.analytics.billingv6.impl

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import io.appmetrica.analytics.billinginterface.internal.BillingInfo
import io.appmetrica.analytics.billinginterface.internal.ProductType
import io.appmetrica.analytics.coreutils.internal.executors.SafeRunnable

class l_2(
    private val a: p_2,
    private val b: BillingResult,
    private val c: List<PurchaseHistoryRecord>?
) : SafeRunnable() {
    override fun runSafety() {
        // A non-OK response or a null record list skips all processing but still reaches the final
        // a.e.a(a) call.
        if (b.responseCode == BillingClient.BillingResponseCode.OK && c != null) {
            val purchaseHistoryBillingInfo = LinkedHashMap<String, BillingInfo>()
            // A record with several products adds one entry per product. A product id seen again
            // overwrites the earlier value but keeps its first position in the LinkedHashMap.
            c.forEach { purchaseRecord ->
                purchaseRecord.products.forEach { product ->
                    val billingInfo = BillingInfo(
                        when (a.d) {
                            "inapp" -> ProductType.INAPP
                            "subs" -> ProductType.SUBS
                            else -> ProductType.UNKNOWN
                        },
                        product,
                        purchaseRecord.purchaseToken,
                        purchaseRecord.purchaseTime,
                        0
                    )
                    purchaseHistoryBillingInfo[billingInfo.productId] = billingInfo
                }
            }
            val billingInfoToUpdate = a.c.updatePolicy.getBillingInfoToUpdate(
                a.a,
                purchaseHistoryBillingInfo,
                a.c.billingInfoManager
            )
            // m_2 later makes this same t_2.a call with the same arguments, so only the timing
            // differs between the two branches.
            if (billingInfoToUpdate.isEmpty()) {
                t_2.a(purchaseHistoryBillingInfo, billingInfoToUpdate, a.d, a.c.billingInfoManager)
            } else {
                o_2(
                    a,
                    billingInfoToUpdate.keys.toList(),
                    k_2(
                        a.d,
                        a.b,
                        a.c,
                        m_2(
                            purchaseHistoryBillingInfo,
                            billingInfoToUpdate,
                            a
                        ),
                        c,
                        a.e
                    ).also {
                        // The k_2 is added to a.e.c before o_2 is posted to the UI executor.
                        a.e.c.add(it)
                    }
                ).apply {
                    this@l_2.a.c.uiExecutor.execute(this)
                }
            }
        }
        // This runs whatever the response code was and whichever branch was taken.
        a.e.a(a)
    }
}
