package com.zalrotor.app.accounts_management

import app.accounts.ui.AccountType
import app.accounts.ui.AccountsUiState
import accounts.UserDetails
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepository
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.dataStore.ZalrotorDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Accounts Management view model.
 * Combines the local user context with remote specializations.
 */
class AccountsViewModel(
    private val dataStore: ZalrotorDataStore,
    private val userRepository: UserRepository,
) : ViewModel() {

    private val tag = "AccountsViewModel"

    // ────────────────────────────────────────────────────────────── SOURCE STATES
    // This holds the raw list of specializations fetched from the backend
    private val _allSpecializations = MutableStateFlow<List<String>>(emptyList())

    // Local-only state used to track the user's current browsing intent in the MarketSelector
    private val _selectedAccountType = MutableStateFlow(AccountType.Seller)
    /**
     * The specialization being browsed for the selected tab. It is null when nothing is cached for
     * that account type.
     */
    private val _transientSpecialization = MutableStateFlow<String?>(null)

    // ────────────────────────────────────────────────────────────── THE UNIFIED PIPELINE
    val uiState: StateFlow<AccountsUiState> = combine(
        (userRepository as UserRepositoryImpl).identityFlow,  // The User Context
        _allSpecializations,          // The Remotely fetched list
        _selectedAccountType,         // Browsing Tab (Buyer vs Seller)
        _transientSpecialization,     // Browsing Spec (Unsaved)
        dataStore.accountPreferencesFlow, // The saved preferences
    ) { user, specs, type, tempSpec, prefs ->

        AccountsUiState(
            // 1. Resolve Identity & Roles
            userDetails = if (user != null) {
                // The identity flow gives null for a signed-out user, so userDetails is null only
                // in the loading initialValue.
                StatusResolver.resolveUserContext(user, specs)
            } else {
                UserDetails.GuestBuyer
            },

            // 2. Synchronize sources
            currentUser = user,
            allSpecializations = specs,
            preferences = prefs ?: AccountPreferences(), // Persistent prefs, defaults until saved

            // 3. Selector UI state
            selectedAccountType = type,
            transientSpecialization = tempSpec,
            isLoading = false,
        )

    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = AccountsUiState(
            userDetails = null,
            selectedAccountType = AccountType.Seller,
            transientSpecialization = null,
            isLoading = true,
            currentUser = null,
            preferences = AccountPreferences(),
            allSpecializations = emptyList(),
        ),
    )

    /**
     * observeAutoSwitch starts last, and the Eagerly started uiState emits to it as soon as the
     * sources change.
     */
    init {
        // Step 1: Fetch the list of specializations
        fetchSpecializations()

        // Step 2: Ensure we have the latest Verification status from the server
        refreshUserStatusFromNetwork()

        // Step 3: Auto-switch Selector if local user is already verified
        observeAutoSwitch()
    }

    /**
     * Pulls the master list of specialist roles from the backend.
     */
    private fun fetchSpecializations() {
        viewModelScope.launch {
            // On failure the list is left as it is and the error is logged.
            userRepository.fetchSpecializations()
                .onSuccess { _allSpecializations.value = it }
                .onFailure {
                    Log.e(tag, "Specializations fetch failed", it)
                }
        }
    }

    /**
     * Approved mechanics and technicians are pushed to their targetTab once, when approval is
     * first seen. Any other tab they pick afterwards is kept.
     */
    private fun observeAutoSwitch() {
        viewModelScope.launch {
            uiState.first { state ->
                when (state.userDetails) {
                    is UserDetails.MechanicApproved, is UserDetails.TechnicianApproved -> {
                        _selectedAccountType.value = state.userDetails.targetTab
                        true
                    }
                    else -> false
                }
            }
        }
    }

    fun isMechanic(): Boolean {
        val details = uiState.value.userDetails
        // False while userDetails is still null during loading.
        return details != null && details.role.isMechanic()
    }

    fun isTechnician(): Boolean {
        val details = uiState.value.userDetails
        return details != null && details.role.isTechnician()
    }

    // ────────────────────────────────────────────────────────────── INPUTS

    /**
     * Triggered when user picks a role in the 'MarketSelector'.
     * UI State updates automatically via the Pipeline.
     */
    fun onSpecializationSelected(specKey: String) {
        // The save is keyed by the tab selected at launch time. The transient value is set only
        // after the save returns.
        viewModelScope.launch {
            dataStore.saveSpecializationDirectly(_selectedAccountType.value.key, specKey)
            _transientSpecialization.value = specKey
        }

    }

    fun onEnableShortcut() {
        viewModelScope.launch { dataStore.setShopToShopEnabled(true) }
    }

    fun onDisableAccount() {
        viewModelScope.launch {
            // Logout runs only after deactivation succeeds. On failure the session is kept and the
            // error is logged.
            userRepository.deactivateAccount()
                .onSuccess { userRepository.logout() }
                .onFailure {
                    Log.e(tag, "Account deactivation failed", it)
                }
        }
    }

    /**
     * Refreshes user status from network sources.
     * Triggered on init.
     */
    fun refreshUserStatusFromNetwork() {
        // Does nothing unless the repository is a UserRepositoryImpl.
        viewModelScope.launch {
            (userRepository as? UserRepositoryImpl)?.refreshUserStatusFromNetwork()
        }
    }

    fun saveSpecializationDirectly(universeKey: String, specKey: String) {
        viewModelScope.launch {
            // runCatching keeps a DataStore failure from escaping the coroutine, and the failure
            // is only logged.
            runCatching { dataStore.saveSpecializationDirectly(universeKey, specKey) }
                .onFailure {
                    Log.e(tag, "Specialization update failed", it)
                }
        }
    }

    // ────────────────────────────────────────────────────────────── ACTIONS

    /**
     * Triggered when a user swaps their Role (Buyer/Seller/Mechanic).
     */
    fun switchActiveWorkspace(newAccountId: String) {
        viewModelScope.launch {
            // DataStore: Save the identity lock
            dataStore.setActiveWorkspace(newAccountId)
        }
    }

    // ════════════════════════════════════════════════════════════════════════════
    // EVENT HANDLING
    // ════════════════════════════════════════════════════════════════════════════

    /**
     * Hit by the Social Hub Shortcut buttons.
     */
    fun setDefaultMarket(universeKey: String) {
        viewModelScope.launch {
            (userRepository as? UserRepositoryImpl)?.setDefaultMarket(universeKey)
                ?.onFailure { error ->
                    Log.e(tag, "setDefaultMarket: failed for \"$universeKey\"", error)
                }
        }
    }

    fun onWorkspaceSelected(workspaceId: String?) {
        viewModelScope.launch {
            // A null id leaves the active workspace as it is.
            workspaceId?.let { dataStore.setActiveWorkspace(it) }
        }
    }

    fun onToggleShopToShopShortcut() {
        viewModelScope.launch {
            // Writes the inverse of the preferences currently held in uiState.
            dataStore.setShopToShopEnabled(!uiState.value.preferences.isShopToShopShortcutEnabled)
        }
    }

    fun onAccountTypeSelected(accountType: AccountType) {
        // Updates the UI browsing state for the MarketSelector
        val cached = uiState.value.preferences.selectedSpecializations[accountType.key]
        // Switching tabs replaces the transient choice with that tab's saved specialization, or
        // with null if there is none.
        _selectedAccountType.value  = accountType
        _transientSpecialization.value  = cached
    }


    fun onUpdateSpecialization() {
        viewModelScope.launch {
            // Nothing is sent when no transient specialization is set or the repository is not a
            // UserRepositoryImpl.
            uiState.value.transientSpecialization?.let { (userRepository as? UserRepositoryImpl)?.updateSpecialization(it) }
        }
    }
}
