/*
 * Supplies one app-wide VideoPlayerManager, built from the application context rather than an
 * activity context.
 */
package com.zalrotor.app.community.di

import android.content.Context
import com.zalrotor.app.advancedFeatures.videos.presentation.VideoPlayerManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object VideoModule {
    @Provides
    @Singleton
    fun provideVideoPlayerManager(@ApplicationContext context: Context): VideoPlayerManager {
        return VideoPlayerManager(context)
    }
}
