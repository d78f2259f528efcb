package com.zalrotor.app.navigation.navigation3

import androidx.navigation3.runtime.defaultContentKey

/** Unique key when adding ScreenA to the entry provider builder. */
internal val ScreenAContentKey: (ScreenA) -> Any = { navKey: ScreenA ->
    defaultContentKey(navKey)
}
