/*
 * Fallback entry provider that throws IllegalStateException naming whatever key it receives.
 */
package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavEntry

internal val unknownScreenProvider: (Any) -> NavEntry<Any> = { key ->
    error("Unknown screen $key")
}
