package repository

/**
 * The remote feed source; it declares no members yet. RemoteDataSource implements it.
 */
interface FeedSource
