package com.zalrotor.app.accounts

import com.zalrotor.app.user.WorkspaceStatus

/**
 * Represents the current operating context of the user within the application.
 */
sealed interface ActiveContext {

    /**
     * The user is using the app in their personal capacity.
     */
    data object Personal : ActiveContext

    /**
     * The user is operating within a workspace context.
     *
     * @property details The details of the workspace being operated in.
     */
    data class Workspace(val details: WorkspaceStatus) : ActiveContext
}
