/*
 * Fetches rating users for the chosen Options type, suspending while it loads.
 */
package repository

import rating.Options
import quadalin.lovechat.model.entity.RatingUsers

interface RatingSource {

    suspend fun getRatingUsers(type: Options): RatingUsers
}
