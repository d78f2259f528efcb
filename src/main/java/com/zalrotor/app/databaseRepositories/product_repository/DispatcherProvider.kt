/*
 * Groups three coroutine dispatchers, a main one built from an Android handler dispatcher plus io
 * and default ones. Equality and hashing cover all three, so providers built from equal
 * dispatchers compare equal.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.HandlerDispatcher

class DispatcherProvider(
    main: HandlerDispatcher,
    val io: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Widens the HandlerDispatcher argument to CoroutineDispatcher, so callers use main without
     * depending on the Android handler type.
     */
    val main: CoroutineDispatcher = main

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DispatcherProvider) return false

        // Each dispatcher is compared with its own equals, and any one mismatch makes the
        // providers unequal.
        if (main != other.main) return false
        if (io != other.io) return false
        if (defaultDispatcher != other.defaultDispatcher) return false

        return true
    }

    override fun hashCode(): Int {
        var result = main.hashCode()
        result = 31 * result + io.hashCode()
        result = 31 * result + defaultDispatcher.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoroutineDispatchers(main=$main, io=$io, default=$defaultDispatcher)"
    }

}
