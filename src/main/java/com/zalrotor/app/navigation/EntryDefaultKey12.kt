/*
 * Turns any non-null key into its toString text; private to this file.
 */
package com.zalrotor.app.navigation


private val EntryDefaultKey = { key: Any -> key.toString() }
