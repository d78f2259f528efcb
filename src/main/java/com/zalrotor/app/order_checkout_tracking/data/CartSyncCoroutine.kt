/*
 * Performs one cart persistence step chosen by kind, moving carts between the repository's
 * in-memory cartState and the CART_KEY entry of its DataStore.
 */
package com.zalrotor.app.order_checkout_tracking.data

import androidx.datastore.preferences.core.edit
import com.zalrotor.app.dataStore.ZalrotorDataStore
import kotlinx.coroutines.flow.first
import kotlinx.serialization.encodeToString

class CartSyncCoroutine(
    private val kind: Int,
    private val repository: CartRepositoryImpl,
) {

    suspend fun run() {
        // Kinds other than 0 and 1 all persist.
        when (kind) {
            // Load the persisted carts into the in-memory state
            0 -> {
                // first() takes one emission and stops, so later stored changes don't reach
                // cartState.
                val state = repository.dataStore.multiCartState.first()
                repository.cartState.value = state
            }
            // Drop the persisted carts
            1 -> {
                val store = repository.dataStore
                store.getDataStore(store.context).edit { preferences ->
                    preferences.remove(ZalrotorDataStore.CART_KEY)
                }
            }
            // Persist the current in-memory carts
            else -> {
                val store = repository.dataStore
                // The snapshot is taken before edit, so changes made during the write aren't
                // saved.
                val state = repository.cartState.value
                store.getDataStore(store.context).edit { preferences ->
                    preferences[ZalrotorDataStore.CART_KEY] = store.json.encodeToString(state)
                }
            }
        }
    }
}
