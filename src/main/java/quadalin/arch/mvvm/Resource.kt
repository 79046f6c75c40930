/*
 * Load state holding either a value or an error; dataOrNull returns the value only for Data,
 * otherwise null.
 */
package quadalin.arch.mvvm

sealed class Resource<out T, out E> {
    class Idle<T, E> : Resource<T, E>()
    class Loading<T, E> : Resource<T, E>()
    data class Data<T, E>(val data: T) : Resource<T, E>()
    data class Error<T, E>(val error: E) : Resource<T, E>()

    val dataOrNull: T? get() = (this as? Data)?.data

    fun isIdle(): Boolean = this is Idle

    fun isData(): Boolean = this is Data
}
