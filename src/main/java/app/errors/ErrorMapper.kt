/*
 * Checks a failure in order: a server error's own text, then a network failure, then the generic
 * error.
 */
package app.errors

import app.net.ApiErrorException
import app.text.TextResource
import app.text.TextResourceFactory
import java.io.IOException
import quadalin.storyreader.R

/** Turns a failure into the message a screen shows. */
object ErrorMapper {
    fun map(e: Throwable): TextResource = when {
        // An ApiErrorException whose message is null or empty falls through to the next cases.
        e is ApiErrorException && !e.message.isNullOrEmpty() -> TextResourceFactory.fromString(e.message!!)
        e is IOException -> TextResourceFactory.fromRes(R.string.no_network)
        else -> TextResourceFactory.fromRes(R.string.common_error)
    }
}
