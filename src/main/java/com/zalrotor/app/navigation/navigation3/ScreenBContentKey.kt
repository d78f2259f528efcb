package com.zalrotor.app.navigation.navigation3

import androidx.navigation3.runtime.defaultContentKey

/** Content key for ScreenB entries. */
internal val ScreenBContentKey: (ScreenB) -> Any = { defaultContentKey(it) }
