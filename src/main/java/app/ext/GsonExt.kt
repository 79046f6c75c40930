/*
 * Serializes any receiver to a JSON string with a new Gson instance on each call.
 */
package app.ext

import com.google.gson.Gson

fun <T> T.toJsonString(): String {
    return Gson().toJson(this)
}
