/*
 * Binds the FilterRepository interface to FilterRepositoryImpl for Hilt injection.
 */
package com.zalrotor.app.filters.di

import com.zalrotor.app.filters.FilterRepository
import com.zalrotor.app.filters.FilterRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class) // Available across the app's lifecycle
abstract class FilterRepositoryModule {

    /**
     * This binding is scoped as a singleton, so every injection of FilterRepository shares one
     * FilterRepositoryImpl instance.
     */
    @Binds
    @Singleton
    abstract fun bindFilterRepository(
        impl: FilterRepositoryImpl
    ): FilterRepository
}
