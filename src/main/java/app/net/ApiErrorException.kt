/*
 * Signals an error reported by the API, carrying its message and a key.
 */
package app.net

import java.io.IOException

class ApiErrorException(override val message: String?, private val key: String?) : IOException(message)
