/*
 * Loads the specialization list and edits the user's saved preferences. Each edit reads the
 * current `viewModel.uiState.value`, builds a changed copy of its preferences and saves it through
 * `viewModel.dataStore`. So every call works from whatever state is current when it runs.
 */
package app.accounts.ui

import android.util.Log
import com.zalrotor.app.accounts_management.AccountsViewModel
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.databaseRepositories.Specialization

internal class AccountsSuspendActions(private val viewModel: AccountsViewModel) {

    suspend fun loadSpecializations() {
        // `fetchSpecializations` returns a `Result`. Exactly one of the `onSuccess` or `onFailure`
        // blocks below runs, so `_allSpecializations` is set in both cases.
        val result = (viewModel.userRepository as UserRepositoryImpl).fetchSpecializations()
        result.onSuccess { specializations ->
            viewModel._allSpecializations.value = specializations
        }
        result.onFailure { e ->
            Log.e(viewModel.tag, "Failed to fetch specializations, using local defaults", e)
            // Fall back to the bundled specialization catalog
            viewModel._allSpecializations.value = AccountTierCatalog.accountTiers.map { tier ->
                Specialization(tier.id, tier.name, tier.universeKey, tier.key)
            }
        }
    }

    suspend fun observeUiState() {
        // The collector body is empty, so emissions are consumed and ignored. The call suspends
        // for as long as the flow keeps emitting.
        viewModel.uiState.collect { }
    }

    suspend fun toggleUniverseKey() {
        val state = viewModel.uiState.value
        val key = state.selectedAccountType.universeKey
        // The "public" key is never disabled, so it stays enabled and can serve as the fallback
        // default.
        if (key == "public") return
        val prefs = state.preferences
        val newKeys = prefs.enabledUniverseKeys - key
        // Example: enabled {public, x} with default x, toggling x, gives enabled {public} and
        // default "public".
        val newDefault = if (prefs.defaultUniverseKey == key) { "public" } else { prefs.defaultUniverseKey }
        viewModel.dataStore.savePreferences(prefs.copy(enabledUniverseKeys = newKeys, defaultUniverseKey = newDefault))
    }

    suspend fun saveTransientSpecialization() {
        val state = viewModel.uiState.value
        val key = state.selectedAccountType.universeKey
        val spec = state.transientSpecialization ?: return
        // A null or blank transient text leaves the preferences unchanged.
        if (spec.isBlank()) { return }
        val prefs = state.preferences
        val newKeys = prefs.enabledUniverseKeys + key
        // Copying to a new mutable map leaves the map held in state untouched. `put` replaces any
        // earlier specialization for the same key.
        val newSpecs = prefs.selectedSpecializations.toMutableMap().apply { put(key, spec) }
        viewModel.dataStore.savePreferences(prefs.copy(enabledUniverseKeys = newKeys, selectedSpecializations = newSpecs))
    }

    suspend fun toggleShopToShopShortcut() {
        val state = viewModel.uiState.value
        val prefs = state.preferences
        viewModel.dataStore.savePreferences(prefs.copy(isShopToShopShortcutEnabled = !prefs.isShopToShopShortcutEnabled))
    }

    /**
     * Same as `saveTransientSpecialization`, except it does not add the key to
     * `enabledUniverseKeys`.
     */
    suspend fun saveTransientSpecializationOnly() {
        val state = viewModel.uiState.value
        val key = state.selectedAccountType.universeKey
        val spec = state.transientSpecialization ?: return
        if (spec.isBlank()) { return }
        val prefs = state.preferences
        val newSpecs = prefs.selectedSpecializations.toMutableMap().apply { put(key, spec) }
        viewModel.dataStore.savePreferences(prefs.copy(selectedSpecializations = newSpecs))
    }
}
