/*
 * Defers a call to t_2.a with the two stored maps, c.d and c's billingInfoManager until the
 * instance is invoked.
 */
package io.appmetrica.analytics.billingv6.impl

import io.appmetrica.analytics.billinginterface.internal.BillingInfo

class m_2(
    private val a: LinkedHashMap<String, BillingInfo>,
    private val b: Map<String, BillingInfo>,
    private val c: p_2
) : () -> Unit {
    override fun invoke() {
        t_2.a(a, b, c.d, c.c.billingInfoManager)
    }
}
