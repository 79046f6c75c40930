/*
 * Stores up to ten integer settings by id, with a bit in flags marking each id that was set;
 * getters use defaults for unset ids.
 */
package app.net.http2

internal class Settings {
    private var flags: Int = 0
    private val values = IntArray(10)

    /**
     * Returns the raw slot even when the id is unset, in which case it reads 0; ids outside 0..9
     * throw.
     */
    fun valueAt(id: Int) = values[id]

    fun headerTableSize() = if (flags and (1 shl HEADER_TABLE_SIZE) != 0) values[HEADER_TABLE_SIZE] else -1

    fun initialWindowSize() = if (flags and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else 65535

    fun maxConcurrentStreams() = if (flags and (1 shl MAX_CONCURRENT_STREAMS) != 0) values[MAX_CONCURRENT_STREAMS] else Integer.MAX_VALUE

    fun maxFrameSize(defaultValue: Int) = if (flags and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue

    fun isSet(id: Int) = flags and (1 shl id) != 0

    /**
     * Copies only the ids set in other, so entries other lacks keep their current values.
     */
    fun merge(other: Settings) {
        for (i: Int in 0 until 10) {
            if (other.isSet(i)) {
                set(i, other.valueAt(i))
            }
        }
    }

    fun set(id: Int, value: Int): Settings {
        // Ids outside 0..9 are ignored without error; the same object is returned so calls can be
        // chained.
        if (id in values.indices) {
            flags = flags or (1 shl id)
            values[id] = value
        }
        return this
    }

    /**
     * Counts the set ids: after set(1, x) and set(7, y), flags is 130 and this returns 2.
     */
    fun size() = Integer.bitCount(flags)

    companion object {
        const val MAX_CONCURRENT_STREAMS = 4
        const val HEADER_TABLE_SIZE = 1
        const val INITIAL_WINDOW_SIZE = 7
        const val MAX_FRAME_SIZE = 5
    }
}
