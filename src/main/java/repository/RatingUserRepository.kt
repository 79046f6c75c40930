/*
 * Fetches rating users for one option by sending its key to the API and mapping the reply with
 * RatingUsersMapper.
 */
package repository

import api.StoryApi
import rating.Options
import nn.RatingUsersMapper
import quadalin.lovechat.model.entity.RatingUsers

class RatingUserRepository(
    private val apiService: StoryApi
) : RatingSource {

    override suspend fun getRatingUsers(type: Options): RatingUsers {
        val response = apiService.getRatingUsers(type.key)
        return RatingUsersMapper.map(response)
    }
}
