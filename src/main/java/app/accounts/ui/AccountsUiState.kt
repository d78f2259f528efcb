package app.accounts.ui

import com.zalrotor.app.accounts_management.AccountPreferences
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.databaseRepositories.Specialization

/**
 * Represents the state of the Accounts screen UI.
 */
public data class AccountsUiState(
    val userContext: UserContext?,
    val selectedAccountType: AccountType,
    val transientSpecialization: String?,
    val isLoading: Boolean,
    val currentUser: ZalrotorUser?,
    val error: String? = null,
    val preferences: AccountPreferences,
    val allSpecializations: List<Specialization>
)
