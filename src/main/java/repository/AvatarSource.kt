/*
 * Abstraction for loading the avatar list, which AvatarRepository implements.
 */
package repository

import quadalin.lovechat.model.entity.AvatarList

interface AvatarSource {
    suspend fun getAvatars(): AvatarList
}
