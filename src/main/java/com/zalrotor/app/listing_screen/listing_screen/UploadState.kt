package com.zalrotor.app.listing_screen.listing_screen

import kotlinx.serialization.Serializable

/**
 * Base of the upload states; subclasses also sit in app.listing_screen.ui, so when-checks over it
 * need an else branch.
 */
@Serializable
abstract class UploadState
