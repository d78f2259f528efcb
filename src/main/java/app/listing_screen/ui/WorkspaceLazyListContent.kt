/*
 * Adds two items to a lazy list, in order. First comes the posting-as section, built from the user
 * context, workspace status and sheet flag. Then comes the listing type section. Both sections
 * receive the same selectedListingType state.
 */
package app.listing_screen.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.accounts.ui.UserContext
import com.zalrotor.app.authentication.WorkspaceStatus

private fun LazyListScope.WorkspaceLazyListContent(
    userContext: UserContext,
    workspaceStatus: WorkspaceStatus?,
    showWorkspaceRequestSheet: Boolean,
    selectedListingType: MutableState<ListingType?>,
    textColor: Color,
    secondaryTextColor: Color,
    state: MutableState<Boolean>
) {
    item {
        postingAsSection(
            userContext = userContext,
            workspaceStatus = workspaceStatus,
            showWorkspaceRequestSheet = showWorkspaceRequestSheet,
            selectedListingType = selectedListingType,
            textColor = textColor,
            secondaryTextColor = secondaryTextColor
        )
    }
    item {
        // The state flag is passed only to this section, and postingAsSection never sees it.
        ListingTypeSection(userContext, state, selectedListingType)
    }
}
