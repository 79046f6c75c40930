/*
 * Wraps Resource values in MutableLiveData through shortcut setters and derives status, data and
 * flag streams from them with map. toState turns each Resource case into the matching Status, so
 * UI code can follow progress without touching the payload.
 */
package livedata.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import quadalin.arch.mvvm.Resource
import quadalin.arch.mvvm.Status

inline fun <T, E> MutableLiveData<Resource<T, E>>.setLoading() { setValue(Resource.Loading<T, E>()) }

inline fun <T, E> MutableLiveData<Resource<T, E>>.setError(e: E) { setValue(Resource.Error<T, E>(e)) }

inline fun <T, E> LiveData<Resource<T, E>>.mapToState(): LiveData<Status<E>> = map { it.toState() }

// A missing resource falls through to the idle status.
fun <T, E> Resource<T, E>?.toState(): Status<E> = when (this) {
    is Resource.Idle -> Status.Idle<E>()

    is Resource.Data -> Status.Ready<E>()

    is Resource.Loading -> Status.Loading<E>()

    is Resource.Error -> Status.Error(error)

    else -> Status.Idle<E>()
}

inline fun <T, E> MutableLiveData<Resource<T, E>>.setEmpty() { setValue(Resource.Idle()) }

inline fun <T, E> T.success(): Resource<T, E> = Resource.Data(this)

/**
 * An empty list is reported as Loading rather than Data, so [] never becomes a success.
 */
inline fun <T, E> List<T>.listSuccess(): Resource<List<T>, E> =
    if (isEmpty()) Resource.Loading() else Resource.Data(this)

inline fun <T, E> MutableLiveData<Resource<T, E>>.postSuccess(data: T): Unit = setValue(Resource.Data(data))

inline fun <T, E> LiveData<Resource<T, E>>.dataOf() = map { it.dataOrNull }

/**
 * Reads the current value once without observing, giving null when no value has been set yet.
 */
inline fun <T, E> LiveData<Resource<T, E>>.getValueOrNull(): T? = value?.dataOrNull

inline fun <T, E> LiveData<Resource<T, E>>.isLoading() = map { it.isIdle() }

inline fun <T, E> LiveData<Resource<T, E>>.hasData() = map { it.isData() }
