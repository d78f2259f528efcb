package com.zalrotor.app.navigation

import androidx.navigation3.runtime.defaultContentKey

/**
 * Private to this file, so other files can reuse the name without a clash.
 */
private val EntryDefaultKey = { key: Any -> defaultContentKey(key) }
