package storage

import kotlin.reflect.KProperty

class MappedDbProperty<I, O>(
    private val db: Storage,
    private val key: String,
    private val defaultValue: O,
    private val getMapper: (I) -> O,
    private val setMapper: (O) -> I
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): O {
        return db.readWithMapper(key, defaultValue, getMapper)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: O) {
        db.writeWithMapper(key, value, setMapper)
    }
}
