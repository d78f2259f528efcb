package com.zalrotor.app.accounts

/**
 * Typed account/spec preferences.
 */
typealias AccountPreferences = com.zalrotor.app.accounts_management.AccountPreferences
