package com.zalrotor.app.navigation

import androidx.navigation3.runtime.defaultContentKey

/**
 * File-private, so this same name can appear in other files of the package.
 */
private val EntryDefaultKey = { key: Any -> defaultContentKey(key) }
