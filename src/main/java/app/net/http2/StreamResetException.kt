/*
 * An IOException that keeps the stream's ErrorCode and puts it into the message.
 */
package app.net.http2

import java.io.IOException

internal class StreamResetException(val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")
