package com.zalrotor.app.payment.data.repository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Payout settings and the seller dashboard ask for PayoutRepository (or its marker,
 * PayoutDataMarker); PayoutRepositoryImpl is both.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class PayoutModule {
    @Binds
    @Singleton
    abstract fun bindPayoutRepository(impl: PayoutRepositoryImpl): PayoutRepository

    @Binds
    abstract fun bindPayoutDataMarker(impl: PayoutRepositoryImpl): PayoutDataMarker
}
