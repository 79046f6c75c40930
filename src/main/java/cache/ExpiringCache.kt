package cache

import storage.Storage
import kotlin.reflect.KProperty

/** Key-value cache whose entries expire ttlSeconds after they are put. */
interface ExpiringCache {
    fun <T> get(key: String): T?
    fun <T> put(key: String, value: T?, ttlSeconds: Long)
}

/** Keeps each value in Storage under its key, and its expiry time (ms) under "<key>_expires_at". */
class StorageExpiringCache(private val storage: Storage) : ExpiringCache {

    override fun <T> get(key: String): T? {
        if (System.currentTimeMillis() >= storage.read(key + EXPIRES_AT, 0L)) return null
        return storage.read<T?>(key, null)
    }

    override fun <T> put(key: String, value: T?, ttlSeconds: Long) {
        storage.write(key, value)
        storage.write(key + EXPIRES_AT, if (value == null) null else System.currentTimeMillis() + ttlSeconds * 1000)
    }

    private companion object {
        const val EXPIRES_AT = "_expires_at"
    }
}

/** Property delegate over one key of an ExpiringCache; an expired or missing entry reads as null. */
class ExpiringCacheProperty<T>(private val cache: ExpiringCache, private val key: String, private val ttlSeconds: Long) {
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = cache.get<T>(key) as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = cache.put(key, value, ttlSeconds)
}
