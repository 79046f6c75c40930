/*
 * Adds lambda-based observe helpers, null-skipping mapping and a two-source combiner that hands
 * its work to addBothSources.
 */
package livedata.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map

inline fun <T> LiveData<T>.observe(
    lifecycleOwner: LifecycleOwner,
    crossinline observer: (T) -> Unit
) = observe(lifecycleOwner, Observer { observer(it) })

inline fun <T> LiveData<T>.observeNonNull(
    lifecycleOwner: LifecycleOwner,
    crossinline observer: (T) -> Unit
) = observe(lifecycleOwner) { it?.let { observer(it) } }

inline fun <IT, OT> LiveData<IT>.mapNonNull(
    crossinline function: (IT?) -> OT?
): LiveData<OT?> =
    map {
        // A null input maps to null without calling function, even though function accepts a
        // nullable argument.
        it?.run(function)
    }

fun <OT, I1T, I2T> combineLatest(
    firstLiveData: LiveData<I1T>,
    secondLiveData: LiveData<I2T>,
    function: (I1T?, I2T?) -> OT
): MediatorLiveData<OT> = MediatorLiveData<OT>().addBothSources(firstLiveData, secondLiveData, function)
