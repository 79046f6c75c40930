package http

import app.net.ApiErrorException
import app.session.TokenStorage
import com.google.gson.JsonParser
import okhttp3.Response
import session.SessionController

/**
 * The token and response hooks of the REST client. An error answer becomes an ApiErrorException
 * with the server's message; a 401 also ends a stored session.
 */
class HttpReceivers(private val tokenStorage: TokenStorage) {

    fun authorizationReceiver(): () -> String? = { tokenStorage.bearerToken?.let { "Bearer $it" } }

    fun receiver(): (Response) -> Response = { response ->
        if (!response.isSuccessful) {
            val body = runCatching { JsonParser.parseString(response.body!!.string()).asJsonObject }.getOrNull()
            response.close()
            if (response.code == 401 && tokenStorage.bearerToken != null) SessionController.logout()
            throw ApiErrorException(body?.get("message")?.asString, body?.get("key")?.asString)
        }
        response
    }
}
