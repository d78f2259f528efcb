/*
 * Tells Hilt how to build a ConnectivityObserver in the app-wide component, backing the interface
 * with AndroidConnectivityObserver.
 */
package com.zalrotor.app.di.productUploadUsecaseDi

import android.content.Context
import com.zalrotor.app.utility_and_data.internet_connectivity.AndroidConnectivityObserver
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectivityObserver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ConnectivityModule {
    /**
     * This binding is unscoped, so each injection point receives its own observer, built on the
     * application context rather than an activity.
     */
    @Provides
    fun provideConnectivityObserver(@ApplicationContext ctx: Context): ConnectivityObserver =
        AndroidConnectivityObserver(ctx)
}
