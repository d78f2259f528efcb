package app.accounts.ui

import com.zalrotor.app.authentication.model.UserIdentityEntity

/**
 * Builds the AccountsUiState from the user's identity.
 *
 * This function is pure — no side effects.
 *
 * The active workspace is the one matching activeWorkspaceId, else the first
 * business workspace, else the first personal one, else any workspace.
 */
suspend fun resolveUserContext(
    identity:           UserIdentityEntity,
    allSpecializations: List<SpecializationUiModel>,
    selectedAccount:    AccountType,
    pendingSpecialty:   String?
): AccountsUiState {

    val status = identity.status

    // Account types are matched as exact, case-sensitive strings, so a workspace typed any other
    // way is picked only by the last fallback.
    val activeWorkspace = status.workspaces.firstOrNull {
        it.workspaceId == identity.activeWorkspaceId
    } ?: status.workspaces.firstOrNull { it.accountType == "business" }
        ?: status.workspaces.firstOrNull { it.accountType == "personal" }
        ?: status.workspaces.firstOrNull()

    // A null workspace (empty list) and any non-business type both yield PersonalContext, so
    // BusinessContext always receives a non-null business workspace.
    val activeContext = if (activeWorkspace?.accountType == "business") {
        BusinessContext(activeWorkspace)
    } else {
        PersonalContext
    }

    val userContext = UserContext(
        activeContext = activeContext,
        preferences   = identity.preferences,
        status        = status,
    )

    return AccountsUiState(
        userContext            = userContext,
        selectedAccountType    = selectedAccount,           // Not used to resolve the active context
        transientSpecialization = pendingSpecialty,
        isLoading              = false,
        currentUser            = identity.user,
        preferences            = identity.preferences,
        allSpecializations     = allSpecializations,
    )
}
