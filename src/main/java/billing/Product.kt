package billing

/**
 * A product sold in the store, by its store id.
 */
interface Product {
    val id: String
}
