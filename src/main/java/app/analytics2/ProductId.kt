package app.analytics2

import billing.Product

/**
 * The store ids of the app's products.
 */
enum class ProductId(override val id: String) : Product {
    NO_ADS("no_ads")
}
