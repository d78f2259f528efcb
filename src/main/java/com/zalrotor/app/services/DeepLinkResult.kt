package com.zalrotor.app.services

/**
 * Domain model for deep link results
 */
sealed class DeepLinkResult {
    /**
     * Both outcomes carry only a message; callers tell them apart by subtype.
     */
    data class Success(val message: String) : DeepLinkResult()
    data class Error(val message: String) : DeepLinkResult()
}
