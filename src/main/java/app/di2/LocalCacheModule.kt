/*
 * Each call builds a new AppConfig; nothing is cached or shared here.
 */
package app.di2

import app.analytics2.AppConfig

class LocalCacheModule {
    fun provideSessionCache(): AppConfig = AppConfig()
}
