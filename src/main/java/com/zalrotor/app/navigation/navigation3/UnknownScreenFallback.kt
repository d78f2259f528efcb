package com.zalrotor.app.navigation.navigation3

import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey

/** Fallback handler for unknown screen types in the entry provider. */
internal val UnknownScreenFallback: (unknown: NavKey) -> NavEntry<NavKey> =
    { error("Unknown screen $it") }
