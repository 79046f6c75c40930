/*
 * Builds MutableLiveData holders that already hold a value, set synchronously with setValue, so
 * callers must be on the main thread.
 */
package livedata.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

inline fun <T> liveDataOf(
    initialValue: T
): MutableLiveData<T> = MutableLiveData<T>().apply {
    setValue(initialValue)
}

inline fun <T> liveDataFromCallable(callable: () -> T): MutableLiveData<T> = MutableLiveData<T>().apply {
    // The callable runs once, right away, when the holder is built.
    setValue(callable())
}

inline fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this
