/*
 * Merges several LiveData sources into one MediatorLiveData by re-running a combining function
 * over every source's current value whenever any one of them emits. The two-source and list
 * variants register one observer per source. Each observer ignores the value it is handed and
 * reads every source's value field directly, so a source that has not emitted yet contributes
 * null.
 */
package livedata.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

// True while every source holds the expected value; an empty list gives true.
inline fun <LD : LiveData<Boolean>> List<LD>.allEqualTo(expected: Boolean): LiveData<Boolean> =
    combineAll { it.all { it == expected } }

fun <OT, I1T, I2T> MediatorLiveData<OT>.addBothSources(
    firstInput: LiveData<I1T>,
    secondInput: LiveData<I2T>,
    function: (I1T?, I2T?) -> OT
): MediatorLiveData<OT> = apply {
    addSource(firstInput, twoSourceObserver(function, firstInput, secondInput))
    addSource(secondInput, twoSourceObserver(function, firstInput, secondInput))
}

private fun <OT, I1T, I2T, T> MediatorLiveData<OT>.twoSourceObserver(
    function: (I1T?, I2T?) -> OT,
    firstInput: LiveData<I1T>,
    secondInput: LiveData<I2T>
) =
    Observer<T> {
        setValue(function(firstInput.value, secondInput.value))
    }

fun <OT, IT, LD : LiveData<out IT>> MediatorLiveData<OT>.addAllSources(
    liveDataList: List<LD>,
    function: (List<IT?>) -> OT
): MediatorLiveData<OT> = apply {
    liveDataList.forEach {
        addSource(it, listSourceObserver(liveDataList, this, function))
    }
}

private fun <IT, LD : LiveData<out IT>, OT, T> listSourceObserver(
    list: List<LD>,
    mediator: MediatorLiveData<OT>,
    function: (List<IT?>) -> OT
) =
    Observer<T> {
        // Example: with sources holding true, null and false, function receives [true, null,
        // false]; its result is set on the mediator with setValue, so emissions must arrive on the
        // main thread.
        mediator.setValue(list.map { it.value }.run(function))
    }

fun <OT, IT, LD : LiveData<out IT>> List<LD>.combineAll(
    function: (List<IT?>) -> OT
): LiveData<OT> =
    MediatorLiveData<OT>().addAllSources(this, function)
