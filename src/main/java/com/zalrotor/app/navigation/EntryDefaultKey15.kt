package com.zalrotor.app.navigation

import androidx.navigation3.runtime.defaultContentKey

/**
 * Private top-level value, so it cannot clash with same-named values in other files.
 */
private val EntryDefaultKey = { key: Any -> defaultContentKey(key) }
