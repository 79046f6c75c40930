/*
 * Supplies the vendor consent array, built by VendorsFactory on first request and reused
 * afterwards.
 */
package com.appodeal.consent.cache

object ConsentVendors {

    val vendorsLazy = lazy(VendorsFactory)
    

    fun getVendors(): Array<IabConsentData> = vendorsLazy.value
}
