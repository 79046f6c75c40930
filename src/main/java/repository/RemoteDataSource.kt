package repository

import api.StoryApi

/**
 * This class has no body, so every FeedSource member must have a default implementation.
 */
class RemoteDataSource(
    private val apiService: StoryApi
) : FeedSource
