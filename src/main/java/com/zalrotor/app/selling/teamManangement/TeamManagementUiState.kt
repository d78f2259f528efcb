/*
 * Holds the team management screen's state as one immutable value: members, pending invitations,
 * loading and error flags, and the invite dialog's input.
 */
package com.zalrotor.app.selling.teamManangement

import com.zalrotor.app.selling.data.TeamMember
import com.zalrotor.app.selling.teamManangement.model.TeamInvitation

/**
 * The defaults give the starting state: empty lists, loading, seller, no error, and a closed
 * dialog with an empty email.
 */
data class TeamManagementUiState(
    val members: List<TeamMember> = emptyList(),
    val pendingInvites: List<TeamInvitation> = emptyList(),
    val isLoading: Boolean = true,
    val isSeller: Boolean = true,
    val error: String? = null,
    val showInviteDialog: Boolean = false,
    val inviteEmail: String = "",
    val isInviting: Boolean = false
)
