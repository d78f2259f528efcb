/*
 * Binds the community repository and media uploader interfaces to their concrete classes in the
 * app-wide singleton component, so every injection of either interface gets one shared instance.
 */
package com.zalrotor.app.community.di

import com.zalrotor.app.community.data.MediaUploader
import com.zalrotor.app.community.data.R2MediaUploader
import com.zalrotor.app.community.data.repository.CommunityRepositoryImpl
import com.zalrotor.app.community.domain.repository.CommunityRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CommunityModule {
    @Binds
    @Singleton
    abstract fun bindCommunityRepository(
        impl: CommunityRepositoryImpl
    ): CommunityRepository



    /**
     * Callers asking for MediaUploader receive the R2MediaUploader instance.
     */
    @Binds
    @Singleton
    abstract fun bindMediaUploader(
        impl: R2MediaUploader
    ): MediaUploader
}
