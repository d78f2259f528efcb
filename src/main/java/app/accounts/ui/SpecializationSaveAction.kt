/*
 * Runs repository and local-store actions for the one specialization key given at construction.
 * Saving stores that key under the current default universe key and sends the preferences to the
 * repository. Deleting updates the repository, then the local store, then refreshes the user.
 */
package app.accounts.ui

import android.util.Log
import com.zalrotor.app.accounts_management.AccountsViewModel
import com.zalrotor.app.authentication.UserRepositoryImpl

internal class SpecializationSaveAction(private val specializationKey: String, private val viewModel: AccountsViewModel) {
    internal suspend fun saveSpecialization() {
        val prefs = viewModel.uiState.value.preferences
        val key = prefs.defaultUniverseKey
        // With no default universe key there is no map entry to write, so nothing is saved.
        if (key.isBlank()) { return }
        val local = prefs.selectedSpecializations.toMutableMap().apply { this[key] = specializationKey }
        val preferences = prefs.copy(selectedSpecializations = local)
        viewModel.userRepository.updatePreferences(preferences = preferences)
        Log.d(viewModel.tag, "Specialization $specializationKey saved and synced.")
    }

    internal suspend fun deleteSpecialization() {
        viewModel.userRepository.updatePreferences(deleteSpecialization = specializationKey)
        viewModel.dataStore.removeSpecialization(specializationKey)
        (viewModel.userRepository as UserRepositoryImpl).refreshUser()
    }

    internal suspend fun removeSpecializationKey() {
        // Example: "personal_account_7" passes null, while "shop_a" passes "shop_a" itself.
        viewModel.dataStore.removeSpecialization(if (specializationKey.startsWith("personal_account_")) null else specializationKey)
    }
}
