package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Hands every response to [receiver], which returns it or throws. */
class ReceiverInterceptor(
    private val receiver: (Response) -> Response,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        receiver(chain.proceed(chain.request()))
}
