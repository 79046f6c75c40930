/*
 * Exposes three hard-coded mode switches; only legacy mode reads true.
 */
package app.session

/** Fixed mode switches. */
object FeatureFlags {
val isModernMode: Boolean
    get() = false

val isLegacyMode: Boolean
    get() = true

val isTestMode: Boolean
    get() = false
}
