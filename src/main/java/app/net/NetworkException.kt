/*
 * Wraps a failed request as an IOException that records a numeric code and whether retrying makes
 * sense. Retry is allowed only when a cause is given and is a connection-level failure; a failure
 * built from just a message and code is never retryable, and a missing message is replaced with
 * one naming the code.
 */
package app.net

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeoutException

class NetworkException : IOException {

    private val retryable: Boolean
    private val code: Int

    val isRetryable: Boolean
        get() = retryable

    /**
     * Wrapping another exception gives code -1 and takes the cause's localized message.
     */
    constructor(e: Exception) : super(e.localizedMessage, e) {
        retryable = NetworkException.isTransient(e)
        code = -1
    }

    /**
     * For example, a null or empty message with code 500 yields Request error (code 500),
     * formatted with the default locale.
     */
    constructor(message: String?, code: Int) : super(
        if (message.isNullOrEmpty()) String.format(Locale.getDefault(), "Request error (code %d)", code) else message
    ) {
        retryable = false
        this.code = code
    }

    /**
     * Carries both code and cause; retryable still depends only on the cause's type.
     */
    constructor(message: String?, code: Int, e: Exception) : super(
        if (message.isNullOrEmpty()) String.format(Locale.getDefault(), "Request error (code %d)", code) else message, e
    ) {
        retryable = NetworkException.isTransient(e)
        this.code = code
    }

    companion object {

        // Connection-level failures, as opposed to errors reported by the server
        private fun isTransient(e: Exception): Boolean {
            return e is ConnectException || e is SocketTimeoutException || e is TimeoutException || e is UnknownHostException
        }
    }
}
