/*
 * Fetches avatars from the story API and converts the raw response into an AvatarList.
 */
package repository

import api.StoryApi
import mapper.toAvatarList
import quadalin.lovechat.model.entity.AvatarList

class AvatarRepository(private val apiService: StoryApi) : AvatarSource {

    override suspend fun getAvatars(): AvatarList =
        toAvatarList(apiService.getAvatars())
}
