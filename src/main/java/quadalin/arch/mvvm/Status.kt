/*
 * Load state without a result value, where only Error has a payload, which errorOrNull exposes.
 */
package quadalin.arch.mvvm

sealed class Status<out E> {
    class Idle<E> : Status<E>()
    class Loading<E> : Status<E>()
    class Ready<E> : Status<E>()
    data class Error<E>(val error: E) : Status<E>()

    val errorOrNull: E? get() = (this as? Error)?.error

    fun isLoading(): Boolean = this is Loading

    fun isFailed(): Boolean = this is Error
}
