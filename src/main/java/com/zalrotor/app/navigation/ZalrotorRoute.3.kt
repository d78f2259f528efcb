package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

// Navigation destinations; the serialization plugin generates the polymorphic serializer
// that covers every route of this sealed interface.
@Serializable
sealed interface ZalrotorRoute : NavKey {

    /**
     * Singleton route with no arguments, so it serializes as its type alone.
     */
    @Serializable
    object County : ZalrotorRoute
}
