/*
 * When invoked, launches a coroutine in the given scope that moves the list-detail navigator to
 * the Detail pane, with the product summary's id as the content key. The launched Job is returned,
 * so invoke returns before the navigation finishes.
 */
package com.zalrotor.app.databaseRepositories

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class OpenProductDetail(
    private val scope: CoroutineScope,
    private val navigator: ThreePaneScaffoldNavigator<Any>,
    private val summary: ProductSummary
) : () -> Job {
    override fun invoke(): Job {
        return scope.launch {
            navigator.navigateTo(
                pane = ListDetailPaneScaffoldRole.Detail,
                contentKey = summary.id
            )
        }
    }
}
