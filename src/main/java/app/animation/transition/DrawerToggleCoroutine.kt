package app.animation.transition

import androidx.compose.material3.DrawerState

/**
 * Closes the drawer for branch 0, opens it otherwise.
 */
class DrawerToggleCoroutine(private val drawerState: DrawerState, private val branch: Int) {
    /**
     * Suspends until the drawer finishes moving, so it must run in a coroutine.
     */
    suspend fun invoke(): Unit = when (branch) {
        0 -> drawerState.close()
        else -> drawerState.open()
    }
}
