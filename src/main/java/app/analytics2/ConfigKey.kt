/*
 * Names the Remote Config parameter keys that AppConfig reads. Each string must match the
 * parameter name defined in Remote Config.
 */
package app.analytics2

enum class ConfigKey(private val key: String) {
    AD_MESSAGE_INTERVAL("banner_ad_frequency"),
    AD_MESSAGE_INTERVAL_FOR_CREATE("banner_ad_frequency_for_create"),
    PUSH_INTERVAL("push_interval_delay"),
    MIN_MESSAGES("min_messages"),
    IS_PUBLISH_ENABLED("is_publish_enabled"),
    IS_PREMIUM_SCREEN_ENABLED("is_premium_screen_enabled"),
    PREMIUM_SCREEN_ERROR_COUNT("premium_screen_error_count")
    ;

    fun getKey() = key
}
