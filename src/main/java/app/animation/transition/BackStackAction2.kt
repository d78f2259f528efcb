/*
 * Applies one of three edits to backStack, chosen by branch: opening a FindTechnician route after
 * trimming the stack, replacing the whole stack with a route, or simply pushing a route. Every
 * branch changes backStack in place and returns Unit.
 */
package app.animation.transition

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.functional.Callback1
import com.zalrotor.app.navigation.ZalrotorRoute

/**
 * Back stack navigation actions; [branch] selects which one runs.
 */
class BackStackAction2(
    @JvmField val backStack: NavBackStack<NavKey>,
    @JvmField val branch: Int
) : Callback1 {
    override fun invoke(value: Any?): Any? {
        when (branch) {
            0 -> {
                val route = value as ZalrotorRoute.FindTechnician
                // Find the most recent specialization picker on the stack
                var repairSectionIndex = -1
                // Walking backward from the end finds the most recent picker, and after previous()
                // returns it, nextIndex() is that element's index. For [Home, Picker, Area,
                // County] the index is 1.
                val iter = backStack.listIterator(backStack.size)
                while (iter.hasPrevious()) {
                    if (iter.previous() is ZalrotorRoute.RepairSpecializationPicker) {
                        repairSectionIndex = iter.nextIndex()
                        break
                    }
                }
                if (repairSectionIndex >= 0) {
                    // Drop everything above the picker
                    while (backStack.size > repairSectionIndex + 1) {
                        backStack.removeAt(backStack.size - 1)
                    }
                } else {
                    // Otherwise drop trailing area and county filter screens
                    while (true) {
                        val top = backStack.lastOrNull()
                        if (top is ZalrotorRoute.Area || top is ZalrotorRoute.FilterCounty) {
                            backStack.removeAt(backStack.lastIndex)
                        } else break
                    }
                }
                // The push is skipped when the top already equals the route, so repeated calls do
                // not stack duplicates.
                if (backStack.lastOrNull() != route) {
                    backStack.add(route)
                }
            }
            1 -> {
                // Make the route the only entry on the stack
                val route = value as ZalrotorRoute
                // Adding before removing means the stack is never empty, and removing from index 0
                // then leaves only the new route.
                backStack.add(route)
                while (backStack.size > 1) {
                    backStack.removeAt(0)
                }
            }
            else -> {
                val route = value as ZalrotorRoute
                backStack.add(route)
            }
        }
        return Unit
    }
}
