/*
 * Turns a ChatMessage list into a JSON string and back with Gson; the TypeToken keeps the element
 * type, so parsing yields ChatMessage objects.
 */
package quadalin.lovechat.db.room.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ChatDataConverter {
    private val gson = Gson()

    fun fromChatMessageList(chatMessage: List<ChatMessage>): String {
        return gson.toJson(
            chatMessage,
            object : TypeToken<List<ChatMessage>>() {

            }.type
        )
    }

    fun toChatMessageList(chatMessageString: String): List<ChatMessage> {
        return gson.fromJson(chatMessageString, object : TypeToken<List<ChatMessage>>() {

        }.type)
    }
}
