package linkdata

/**
 * The link data an opened dynamic link carries.
 */
typealias DynamicLinkData = com.google.firebase.dynamiclinks.PendingDynamicLinkData
