package com.zalrotor.app.accounts

import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.databaseRepositories.Specialization

/**
 * Represents the complete UI state for the accounts screen.
 *
 * This data class holds all the information needed to render the accounts UI,
 * including the current Zalrotor user, user context, preferences,
 * and loading and error information.
 */
data class AccountsUiState(
    val userContext: UserContext? = null,
    val selectedAccountType: AccountType = AccountType.Seller,
    val transientSpecialization: String? = null,
    val isLoading: Boolean = true,
    val currentUser: ZalrotorUser? = null,
    val error: String? = null,
    val preferences: AccountPreferences = AccountPreferences(),
    val allSpecializations: List<Specialization> = emptyList()
)
