/*
 * Implements Storage on a named Paper book; writing null or an empty list deletes the key, so a
 * later read yields the default.
 */
package storage

import io.paperdb.Paper

class PaperStorage(name: String) : Storage {

    private val book = Paper.book(name)

    override fun <I, O> readWithMapper(key: String, defaultValue: O, mapper: (I) -> O): O {
        // The mapper runs even when the key is absent, receiving null; the default is returned
        // only when the mapper's result is null.
        return mapper(book.read<I>(key, null) as I) ?: defaultValue
    }

    override fun <I, O> writeWithMapper(key: String, value: I, mapper: (I) -> O) {
        // null и пустой список удаляют ключ
        if (value == null || (value is List<*> && value.isEmpty())) {
            book.delete(key)
        } else {
            book.write(key, mapper(value) as Any)
        }
    }

    override fun <T> write(key: String, value: T) {
        if (value == null || (value is List<*> && value.isEmpty())) {
            book.delete(key)
        } else {
            book.write(key, value)
        }
    }

    override fun <T> read(key: String, defaultValue: T): T {
        return book.read(key, defaultValue) as T
    }
}
