package com.zalrotor.app.listing_screen.listing_screen

import kotlinx.serialization.Serializable

/**
 * Sealed, so every subclass must sit in this module and package, and when-checks over it can be
 * exhaustive.
 */
@Serializable
sealed class UploadState
