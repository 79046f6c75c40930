/*
 * Performs an HTTPS request described by a Request, using the settings of a NetworkClient, and
 * reports every failure inside the returned Response instead of throwing. execute opens the
 * connection and rejects non-HTTPS URLs. It then calls a to apply headers and settings, writes the
 * body for POST, reads the code, headers and both bodies, and finally disconnects.
 */
package io.appmetrica.analytics.network.impl

import io.appmetrica.analytics.network.internal.Call
import io.appmetrica.analytics.network.internal.NetworkClient
import io.appmetrica.analytics.network.internal.Request
import io.appmetrica.analytics.network.internal.Response
import java.net.ProtocolException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class c_2(
    private val a: NetworkClient,
    private val b: Request,
    private val c: d_2
) : Call {

    constructor(client: NetworkClient, request: Request) : this(client, request, d_2())

    /**
     * Each client setting that is null leaves the connection's own default in place. An
     * unsupported method name makes the requestMethod assignment throw ProtocolException.
     */
    @Throws(ProtocolException::class)
    fun a(connection: HttpsURLConnection) {
        for (header in b.headers.entries) {
            connection.addRequestProperty(header.key, header.value)
        }

        val readTimeout = a.readTimeout;
        if (readTimeout != null) {
            connection.readTimeout = readTimeout
        }

        val connectTimeout = a.connectTimeout;
        if (connectTimeout != null) {
            connection.connectTimeout = connectTimeout
        }

        val useCaches = a.useCaches
        if (useCaches != null) {
            connection.useCaches = useCaches
        }

        val instanceFollowRedirects = a.instanceFollowRedirects
        if (instanceFollowRedirects != null) {
            connection.instanceFollowRedirects = instanceFollowRedirects
        }
        connection.requestMethod = b.method;

        val sslSocketFactory = a.sslSocketFactory
        if (sslSocketFactory != null) {
            connection.sslSocketFactory = sslSocketFactory
        }
    }

    override fun execute(): Response {
        // A malformed URL or a failure to open returns at once, and there is no connection to
        // disconnect.
        val connection = try {
            URL(b.url).openConnection()
        } catch (e: Throwable) {
            return Response(e)
        }
        // A plain http URL yields a connection that is not an HttpsURLConnection, so it is
        // reported as an IllegalArgumentException.
        val c = connection as? HttpsURLConnection
            ?: return Response(
                IllegalArgumentException(
                    "Connection created for ${b.url} does not represent https connection"
                )
            )

        var responseBody = byteArrayOf()
        var errorBody = byteArrayOf()
        var throwable: Throwable? = null
        var responseCode = 0
        var responseHeaders: Map<String, List<String>>? = null
        var success = false
        try {
            a(c)
            // Only POST sends b.body, and doOutput has to be set before outputStream is requested.
            if (b.method == "POST") {
                c.doOutput = true
                c.outputStream?.use {
                    it.write(b.body)
                    it.flush()
                }
            }
            // Reading responseCode is what makes the request go out if it has not been sent
            // already.
            responseCode = c.responseCode
            responseHeaders = c.headerFields

            // responseBody and errorBody are each read through e_2.a, with the client's
            // maxResponseSize passed in.
            responseBody = e_2.a(
                a.maxResponseSize,
                a_2(c)
            )
            errorBody = e_2.a(
                a.maxResponseSize,
                b_2(c)
            )
            // This line is reached only if every step above completes, but values read before a
            // failure are kept. For example, if reading a body fails after a 200, the Response
            // carries code 200 and the headers, with success false and the throwable set.
            success = true
        } catch (t: Throwable) {
            throwable = t
        }
        // Disconnect is always attempted, and its own failure is dropped so it cannot replace the
        // earlier throwable.
        try {
            c.disconnect()
        } catch (ignored: Throwable) { }
        return Response(success, responseCode, responseBody, errorBody, responseHeaders, throwable)
    }
}
