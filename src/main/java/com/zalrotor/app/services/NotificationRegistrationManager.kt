/*
 * Singleton holding the latest FCM token: the messaging service writes the mutable state, and
 * other code reads the read-only flow.
 */
package com.zalrotor.app.services

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class NotificationRegistrationManager @Inject constructor() {
    val fcmTokenState = MutableStateFlow<String?>(null)

    val fcmTokenFlow = fcmTokenState.asStateFlow()
}
