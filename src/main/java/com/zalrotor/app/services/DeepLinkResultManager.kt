package com.zalrotor.app.services

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds at most one pending deep link; null means none is waiting.
 */
@Singleton
class DeepLinkResultManager @Inject constructor() {
    private val pendingDeepLinkState = MutableStateFlow<String?>(null)
    val pendingDeepLinkFlow = pendingDeepLinkState.asStateFlow()
}
