package app.accounts.ui

/**
 * UI State for the blocked users screen.
 */
data class BlockedUsersState(
    val users: List<Any?>,
    val isLoading: Boolean,
    val error: String?
)
