package rest

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client for the given base URL, with the interceptors in list order and Gson
 * for the bodies.
 */
class RestClient(
    private val baseUrl: String,
    private val interceptors: List<Interceptor>,
) {
    fun build(): Retrofit {
        val client = OkHttpClient.Builder()
        interceptors.forEach { client.addInterceptor(it) }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
