/*
 * Key-value storage contract, with optional mapping between stored and exposed types.
 */
package storage

interface Storage {

    fun <I, O> readWithMapper(key: String, defaultValue: O, mapper: (I) -> O): O

    fun <I, O> writeWithMapper(key: String, value: I, mapper: (I) -> O)

    fun <T> write(key: String, value: T)

    fun <T> read(key: String, defaultValue: T): T
}
