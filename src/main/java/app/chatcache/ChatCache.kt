/*
 * Keeps chat catalog, sandbox lists, notifications, avatars and each chat's recent comments in a
 * Paper-backed store named cache_story, each entry written with a lifetime in seconds. The lists
 * are exposed as vars delegated to ExpiringCacheProperty objects that share one ExpiringCache, so
 * reading or assigning a var goes through that cache.
 */
package app.chatcache

import android.app.AlarmManager
import cache.ExpiringCache
import cache.ExpiringCacheProperty
import cache.StorageExpiringCache
import quadalin.lovechat.model.entity.Avatar
import quadalin.lovechat.model.entity.CatalogChat
import quadalin.lovechat.model.entity.Comment
import quadalin.lovechat.model.entity.NotificationInform
import quadalin.lovechat.model.entity.SandboxChat
import storage.PaperStorage
import storage.Storage

object ChatCache {

    private val storage: Storage = PaperStorage("cache_story")
    private val cache: ExpiringCache = StorageExpiringCache(storage)

    // Lifetimes are given in seconds
    private val catalogCache = ExpiringCacheProperty<List<CatalogChat>?>(cache, "catalog", 72 * AlarmManager.INTERVAL_HOUR / 1000)
    /**
     * INTERVAL_HOUR is 3,600,000 ms, so dividing by 1000 gives 3600 seconds; the catalog above
     * keeps 72 × 3600 = 259,200 seconds, while each sandbox list keeps one hour.
     */
    private val actualSandboxCache = ExpiringCacheProperty<List<SandboxChat>?>(cache, "actual_sandbox", AlarmManager.INTERVAL_HOUR / 1000)
    private val popularSandboxCache = ExpiringCacheProperty<List<SandboxChat>?>(cache, "popular_sandbox", AlarmManager.INTERVAL_HOUR / 1000)
    private val newestSandboxCache = ExpiringCacheProperty<List<SandboxChat>?>(cache, "newest_sandbox", AlarmManager.INTERVAL_HOUR / 1000)
    /**
     * Notifications and avatars keep 24 × 3600 = 86,400 seconds.
     */
    private val notificationsCache = ExpiringCacheProperty<NotificationInform?>(cache, "notifications", 24 * AlarmManager.INTERVAL_HOUR / 1000)
    private val avatarsCache = ExpiringCacheProperty<List<Avatar>?>(cache, "avatars", 24 * AlarmManager.INTERVAL_HOUR / 1000)

    var catalog by catalogCache
    var actualSandbox by actualSandboxCache
    var popularSandbox by popularSandboxCache
    var newestSandbox by newestSandboxCache
    var notifications by notificationsCache
    var avatars by avatarsCache

    /**
     * Resets only the catalog and the three sandbox lists; notifications, avatars and per-chat
     * comments are left in place.
     */
    fun clear() {
        catalog = null
        actualSandbox = null
        popularSandbox = null
        newestSandbox = null
    }

    fun clearComments(chatId: String) {
        setLastComments(chatId, null)
    }

    /**
     * Entries are keyed per chat by appending its id, so each chat's comments have their own entry
     * and their own one-hour lifetime from the last setLastComments call.
     */
    fun getLastComments(chatId: String): List<Comment>? {
        return cache.get<List<Comment>>("last_comments_$chatId")
    }

    /**
     * True only when all three sandbox lists are null; the catalog is not checked.
     */
    val isEmpty: Boolean
        get() = actualSandbox == null && popularSandbox == null && newestSandbox == null

    /**
     * Storing null is how clearComments drops a chat's entry.
     */
    fun setLastComments(chatId: String, list: List<Comment>?) {
        cache.put("last_comments_$chatId", list, (AlarmManager.INTERVAL_HOUR / 1000))
    }
}
