/*
 * Draws one workspace card for a lazy-list index and marks it active when its workspaceId matches
 * the active workspace's. Tapping the card passes that card's own ID to the switch callback.
 */
package com.zalrotor.app.accounts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.accounts.ui.WorkspaceCard
import com.zalrotor.app.user.WorkspaceStatus

private class WorkspaceItemContent(
    private val items: List<WorkspaceStatus>,
    private val activeWorkspace: WorkspaceStatus?,
    private val onSwitchWorkspace: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val status = items[index]
        // A null active workspace leaves every card inactive.
        val isActive = status.workspaceId == activeWorkspace?.workspaceId
        WorkspaceCard(
            status = status,
            isActive = isActive,
            onSwitch = { onSwitchWorkspace(status.workspaceId) })
    }
}
