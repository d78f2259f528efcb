/*
 * Runs as a suspending action on a DrawerState: branch 0 calls close(), any other branch calls
 * open(), and the scope argument is not used.
 */
package app.animation.transition

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

/**
 * Closes the drawer for branch 0, opens it otherwise.
 */
class DrawerToggleCoroutine(private val drawerState: DrawerState, private val branch: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = when (branch) {
        0 -> drawerState.close()
        else -> drawerState.open()
    }
}
