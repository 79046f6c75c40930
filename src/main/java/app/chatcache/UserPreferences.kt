/*
 * Holds the user's settings, account and per-user chat lists in a Paper-backed storage whose name
 * depends on the feature flags, so test, legacy and normal builds keep separate data. Each setting
 * is a property object bound to one key with a default, and the public vars delegate to them, so
 * reading or assigning a var goes through storage. Language is stored as its short code and
 * converted on each read and write by the two mapper objects.
 */
package app.chatcache

import app.session.FeatureFlags
import quadalin.lovechat.model.entity.DraftChat
import quadalin.lovechat.model.entity.Language
import quadalin.lovechat.model.entity.User
import quadalin.lovechat.model.entity.UserChat
import storage.DbProperty
import storage.MappedDbProperty
import storage.PaperStorage
import storage.Storage

object UserPreferences {

    /**
     * Test mode is checked first, so when both flags are set the test storage name wins.
     */
    private val storageName = when {
        FeatureFlags.isTestMode -> {
            "tele_database_story"
        }
        FeatureFlags.isLegacyMode -> {
            "love_database_story"
        }
        else -> {
            "database_story"
        }
    }

    private val storage: Storage = PaperStorage(storageName)
    /**
     * Persists the language as a String; the two mappers convert between that code and Language in
     * each direction.
     */
    private val languageStore = MappedDbProperty<String?, Language?>(
        storage, "language", null,
        ShortToLanguageMapper, LanguageToShortMapper
    )
    private val pushTokenStore = DbProperty<String?>(storage, "push_token", null)
    /**
     * Sound and vibration default to on; every other Boolean setting here defaults to off, and the
     * lists default to empty.
     */
    private val soundVibratorStore = DbProperty(storage, "sound_vibrator", true)
    private val childModeStore = DbProperty(storage, "child_mode", false)
    private val settingFlagStore = DbProperty(storage, "setting_flag", false)
    private val disableAdsStore = DbProperty(storage, "disable_ads", false)
    private val playReviewShownStore = DbProperty(storage, "is_play_review_shown", false)
    private val likeChatListStore = DbProperty<List<String>>(storage, "like_chat_list", emptyList())
    private val draftChatListStore = DbProperty<List<DraftChat>>(storage, "draft_chat_list", emptyList())
    private val pageViewListStore = DbProperty<List<String>>(storage, "page_view_list", emptyList())
    private val complainListStore = DbProperty<List<String>>(storage, "complain_list", emptyList())
    private val additionListStore = DbProperty<List<String>>(storage, "addition_list", emptyList())
    private val feedbackCommentListStore = DbProperty<List<String>>(storage, "feedback_comment_list", emptyList())
    private val userStore = DbProperty<User?>(storage, "current_user", null)
    private val userChatListStore = DbProperty<List<UserChat>>(storage, "user_chat_list", emptyList())
    private val notificationStore = DbProperty(storage, "notification", false)
    private val notificationLastIdStore = DbProperty<String?>(storage, "notification_last_id", null)

    var language by languageStore
    var pushToken by pushTokenStore
    var soundVibrator by soundVibratorStore
    var childMode by childModeStore
    var settingFlag by settingFlagStore
    var disableAds by disableAdsStore
    private var isPlayReviewShown by playReviewShownStore
    var likeChatList by likeChatListStore
    var draftChatList by draftChatListStore
    var pageViewChatList by pageViewListStore
    var complainChatList by complainListStore
    var additionChatList by additionListStore
    var feedbackCommentList by feedbackCommentListStore
    var user by userStore
    var userChatList by userChatListStore
    var notification by notificationStore
    var notificationLastId by notificationLastIdStore

    /**
     * Removes only the user and their chats; settings, language, push token and the other lists
     * are kept.
     */
    fun clear() {
        user = null

        this.userChatList = emptyList()
    }

    private object ShortToLanguageMapper : (String?) -> Language? {
        /**
         * A null stored code stays null instead of being looked up.
         */
        override fun invoke(s: String?) = if (s == null) null else Language.getByShort(s)
    }

    private object LanguageToShortMapper : (Language?) -> String? {
        /**
         * A null language is stored as null.
         */
        override fun invoke(language: Language?) = language?.short
    }
}
