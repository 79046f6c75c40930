/*
 * Property delegate bound to one fixed Storage key; reads fall back to defaultValue through
 * Storage.read.
 */
package storage

import kotlin.reflect.KProperty

class DbProperty<T>(private val db: Storage, private val key: String, private val defaultValue: T) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return db.read(key, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        db.write(key, value)
    }
}
