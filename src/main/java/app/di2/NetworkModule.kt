/*
 * Wires the HTTP stack: it wraps token storage in HttpReceivers, then builds a StoryApi client
 * over a fixed chain of interceptors.
 */
package app.di2

import api.StoryApi
import app.session.TokenStorage
import client.ClientInterceptor
import http.HttpReceivers
import interceptor.CommonInterceptor
import interceptor.HeaderInterceptor
import interceptor.ReceiverInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import rest.RestClient

class NetworkModule {
    fun provideApiService(httpReceivers: HttpReceivers): StoryApi {
        // Passed to RestClient in this order; the Authorization header value comes from the
        // receiver that httpReceivers supplies.
        val interceptors = listOf(
            CommonInterceptor(),
            HeaderInterceptor("Authorization", httpReceivers.authorizationReceiver()),
            ReceiverInterceptor(httpReceivers.receiver()),
            ClientInterceptor(),
            HttpLoggingInterceptor().also { it.setLevel(HttpLoggingInterceptor.Level.BASIC) },
        )

        // The storyserver.url system property, when set, overrides the built-in base URL.
        return RestClient(System.getProperty("storyserver.url", "https://api.example/"), interceptors).build()
            .create(StoryApi::class.java)
    }

    fun provideHttpReceivers(keyValueStorage: TokenStorage): HttpReceivers =
        HttpReceivers(keyValueStorage)
}
