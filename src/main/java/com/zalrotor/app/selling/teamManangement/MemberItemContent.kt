package com.zalrotor.app.selling.teamManangement

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.zalrotor.app.selling.data.TeamMember

// Item content used by LazyListScope.items for the member list.
// It draws one TeamMemberCard for the member at the given index.
// It also provides a remove callback that calls the ViewModel.
internal class MemberItemContent(
  private val items: List<Any?>,
  private val teamViewModel: TeamManagementViewModel,
) {
  /**
   * The cast is unchecked, so any item that is not a TeamMember throws ClassCastException. The
   * remembered callback is rebuilt once either key stops being equal.
   */
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // Get the member from the original list
    val member = items[index] as TeamMember
    // Keep the same callback while the ViewModel and member are unchanged
    val onRemove = remember(teamViewModel, member) { RemoveMemberAction(teamViewModel, member) }
    // Show the card with a callback that triggers the remove action
    TeamMemberCard(member, onRemove)
  }
}
