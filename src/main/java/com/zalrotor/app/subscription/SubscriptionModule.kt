package com.zalrotor.app.subscription

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The subscription screens ask for SubscriptionRepository; SubscriptionRepositoryImpl is it. */
@Module
@InstallIn(SingletonComponent::class)
abstract class SubscriptionModule {
    @Binds
    @Singleton
    abstract fun bindSubscriptionRepository(impl: SubscriptionRepositoryImpl): SubscriptionRepository
}
