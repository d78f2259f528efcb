package com.zalrotor.app.navigation

import androidx.navigation3.runtime.defaultContentKey

/**
 * Uses defaultContentKey for every key; the private scope keeps the name local to this file.
 */
private val EntryDefaultKey = { key: Any -> defaultContentKey(key) }
