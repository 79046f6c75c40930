/*
 * Copies a UserResponse into a User by position, so the argument order must follow User's
 * parameters.
 */
package mapper

import app.api.model.UserResponse
import quadalin.lovechat.model.entity.User

object UserMapper {
    fun toUser(response: UserResponse) = User(
        response.id, response.name, response.description, response.photoUrl,
        response.subscribers, response.likes, response.role, response.chatsCount
    )
}
