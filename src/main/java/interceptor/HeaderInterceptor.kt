package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the header [name] with the value [value] gives at call time; no header when it gives null. */
class HeaderInterceptor(
    private val name: String,
    private val value: () -> String?,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val headerValue = value() ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header(name, headerValue).build())
    }
}
