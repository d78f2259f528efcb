package com.zalrotor.app.navigation

import androidx.navigation3.runtime.defaultContentKey

/**
 * The private scope limits this name to this file and avoids redeclaration clashes.
 */
private val EntryDefaultKey = { key: Any -> defaultContentKey(key) }
