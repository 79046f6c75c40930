/*
 * A lazy list that reports itself as non-empty without running compute.
 */
package storage2

import elements.ListElement
import storage.StorageManager

class NonEmptyLazyList(
    storageManager: StorageManager,
    compute: () -> List<ListElement>
) : LazyListBase(storageManager, compute = compute) {

    override fun isEmpty(): Boolean = false
}
