/*
 * Maps HomeRepository onto ZalrotorRepositoryImpl in the singleton component.
 */
package com.zalrotor.app.home.data.di

import app.home.data.HomeRepository
import com.zalrotor.app.home.data.ZalrotorRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class HomeRepositoryModule {

    /**
     * Scoped, so every class injecting HomeRepository shares one ZalrotorRepositoryImpl.
     */
    @Binds
    @Singleton
    abstract fun bindHomeRepository(
        impl: ZalrotorRepositoryImpl
    ): HomeRepository
}
