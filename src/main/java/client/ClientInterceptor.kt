package client

import okhttp3.Interceptor
import okhttp3.Response

/** Tells the server which client calls: the app and its platform. */
class ClientInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Client", "storyreader-android").build())
}
