package com.zalrotor.app.authentication.di

import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.database.ProductDatabase
import com.zalrotor.app.id_verification.data.VerificationRepositoryImpl
import com.zalrotor.app.user.UserRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.github.jan.supabase.SupabaseClient
import javax.inject.Singleton
import verification.data.IdVerificationRepository

/**
 * The account repositories: UserRepositoryDefaults is built from the client, the local database and
 * the data store (as the component's case 0 in ServiceViewModelFactory does); UserRepository and
 * IdVerificationRepository are their injected implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class UserRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindUserRepository(impl: com.zalrotor.app.user.UserRepositoryImpl): UserRepository

    @Binds
    @Singleton
    abstract fun bindIdVerificationRepository(impl: VerificationRepositoryImpl): IdVerificationRepository

    companion object {
        @Provides
        @Singleton
        fun provideUserRepositoryDefaults(
            supabase: SupabaseClient,
            productDatabase: ProductDatabase,
            dataStore: ZalrotorDataStore,
        ): UserRepositoryDefaults = UserRepositoryImpl(supabase, productDatabase, dataStore)
    }
}
