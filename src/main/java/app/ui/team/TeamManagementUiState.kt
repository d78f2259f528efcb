/*
 * Immutable team-management screen state, which the actions replace through copy inside update.
 */
package app.ui.team

data class TeamManagementUiState(
    val members: List<Any?>,
    val pendingInvites: List<Any?>,
    val isLoading: Boolean,
    val isSeller: Boolean,
    val error: String?,
    val showInviteDialog: Boolean,
    val inviteEmail: String,
    val isInviting: Boolean
)
