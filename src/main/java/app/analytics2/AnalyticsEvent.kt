/*
 * Maps each analytics action to the snake_case string logged as its event name.
 * AnalyticsTracker.logEvent reads that string through getEventName and passes it to Firebase
 * Analytics, so callers never handle raw names.
 */
package app.analytics2

/**
 * The constructor string, not the constant's name, is what reaches the analytics backend. Renaming
 * a constant leaves logged data unchanged, while editing its string changes the event name
 * recorded from then on.
 */
enum class AnalyticsEvent(private val eventName: String) {
    CHAT_COMPLETE("chat_complete"),
    CHAT_ADDED("chat_added"),
    PHONE_CALL("phone_call"),
    LOAD_CATALOG_FROM_SERVER("load_catalog_from_server"),
    LOAD_CATALOG_FROM_CACHE("load_catalog_from_cache"),
    DEEP_LINK_CREATED("deep_link_created"),
    DEEP_LINK_CLICKED("deep_link_clicked"),
    SHARE_CHAT_CLICK("share_chat_click"),
    DRAFT_CHAT_MENU_EDIT("draft_chat_menu_edit"),
    DRAFT_CHAT_MENU_READ("draft_chat_menu_read"),
    DRAFT_CHAT_MENU_SHARE("draft_chat_menu_share"),
    DRAFT_CHAT_MENU_DELETE("draft_chat_menu_delete"),
    DRAFT_CHAT_MENU_PUBLISH("draft_chat_menu_publish"),
    DRAFT_CHAT_MENU_UPDATE("draft_chat_menu_update"),
    NOTIFICATION_OPEN_SCREEN("notification_open_screen"),
    MORE_RATING_LIKES_CLICK("more_rating_likes_click"),
    MORE_RATING_POPULAR_CLICK("more_rating_popular_click"),
    MORE_RATING_PRODUCTIVITY_CLICK("more_rating_productivity_click"),
    MORE_INVITE_CLICK("more_invite_click"),
    MORE_RATE_CLICK("more_rate_click"),
    MORE_AD_CLICK("more_ad_click"),
    PREMIUM_SCREEN_SHOWED("premium_screen_showed"),
    PREMIUM_SCREEN_BUTTON_PRESSED("premium_screen_button_pressed"),
    READER_LIKE_CHAT("reader_like_chat")
    /**
     * The semicolon ends the constant list so that getEventName can follow.
     */
    ;

    fun getEventName() = eventName
}
