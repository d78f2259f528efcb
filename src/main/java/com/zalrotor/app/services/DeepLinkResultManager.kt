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

    /** The outcome of the last handled deep link (an invite, a verification); null once consumed. */
    val resultState = MutableStateFlow<DeepLinkResult?>(null)
    val resultFlow = resultState.asStateFlow()
}
