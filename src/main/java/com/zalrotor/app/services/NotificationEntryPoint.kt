/*
 * Lets code that Hilt cannot inject obtain the NotificationRegistrationManager from the singleton
 * component.
 */
package com.zalrotor.app.services

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface NotificationEntryPoint {
    val notificationManager: NotificationRegistrationManager
}
