package com.zalrotor.app.navigation.navigation3

import androidx.navigation3.runtime.defaultContentKey

/** Content key for ScreenC entries. */
internal val ScreenCContentKey: (ScreenC) -> Any = { defaultContentKey(it) }
