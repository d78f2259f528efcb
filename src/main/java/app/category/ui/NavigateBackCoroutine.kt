/*
 * Suspend function object that moves the three-pane scaffold navigator back one step, ignoring its
 * scope.
 */
package app.category.ui

import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import kotlinx.coroutines.CoroutineScope

class NavigateBackCoroutine(
    val navigator: ThreePaneScaffoldNavigator<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.navigateBack()
    }
}
