/*
 * Registers a Hilt binding in the app-wide singleton component, so that every request for
 * NeededRepository receives NeededRepositoryImpl.
 */
package com.zalrotor.app.pribeRex.di

import com.zalrotor.app.pribeRex.data.repository.NeededRepositoryImpl
import app.needed.repository.NeededRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

// ─── Module ───────────────────────────────────────────────────────────────────

@Module
@InstallIn(SingletonComponent::class)
abstract class NeededRepositoryModule {
    /**
     * Hilt must be able to build the impl itself, and Singleton makes all injection sites share
     * one instance.
     */
    @Binds
    @Singleton
    abstract fun bindNeededRepository(impl: NeededRepositoryImpl): NeededRepository
}
