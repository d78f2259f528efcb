/*
 * Renders one workspace card for a lazy-list index. invoke looks up the status at that index and
 * marks it selected when its workspaceId matches the selected status. It also wraps onSelect so
 * that a tap reports that status.
 */
package app.accounts.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalrotor.app.authentication.WorkspaceStatus

public class WorkspaceListItemContent(
    public val statuses: List<WorkspaceStatus>,
    public val selectedStatus: WorkspaceStatus?,
    public val onSelect: (WorkspaceStatus) -> Unit,
) {
    @Composable
    public operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must lie within statuses, or the list lookup throws IndexOutOfBoundsException.
        val status = statuses[index]
        val isSelected = status.workspaceId == selectedStatus?.workspaceId
        showWorkspaceCardDefault(status, isSelected, { onSelect.invoke(status) })
    }
}
