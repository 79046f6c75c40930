/*
 * Assigns integer ids per class through a getOrPut that subclasses supply, keyed by a string taken
 * from the KClass, with new ids drawn from an atomic counter that starts at zero.
 */
package typecheck

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

abstract class ClassIdRegistry<K: Any, V> {
    private val idPerType = ConcurrentHashMap<String, Int>()
    private val nextId = AtomicInteger(0)

    fun <T : V, KK : K> keyFor(kClass: KClass<KK>): RegistryKey<K, V, T> = RegistryKey(kClass, idFor(kClass))

    /**
     * The !! throws if the class yields no string key.
     */
    fun <T: K> idFor(kClass: KClass<T>) = idPerType.getOrPut(kClass.c()!!) { nextId.getAndIncrement() }

    protected fun allIds(): Collection<Int> = idPerType.values

    abstract fun ConcurrentHashMap<String, Int>.getOrPut(key: String, defaultValue: (String) -> Int): Int
}
