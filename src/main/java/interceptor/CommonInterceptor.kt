/*
 * OkHttp interceptor that copies each request with an Accept: application/json header, replacing
 * any earlier Accept value.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Asks every endpoint for JSON. */
class CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
