package com.zalrotor.app.selling.teamManangement

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.zalrotor.app.selling.teamManangement.model.TeamInvitation

// Draws one PendingInviteCard for the invitation at the given index.
// It also provides a cancel callback that calls the ViewModel.
internal class InviteItemContent(
  private val items: List<Any?>,
  private val teamViewModel: TeamManagementViewModel,
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // The cast is unchecked, so items must hold only TeamInvitation values; anything else throws
    // ClassCastException here.
    val invite = items[index] as TeamInvitation
    // Keep the same callback while the ViewModel and invitation are unchanged
    val onCancel = remember(teamViewModel, invite) { CancelInvitationAction(teamViewModel, invite) }
    PendingInviteCard(invite, onCancel)
  }
}
