/*
 * Holds one shared AppConfig per process, so each lazily read value is cached once.
 */
package app.analytics2

object AppConfigProvider {
    val config = AppConfig()
}
