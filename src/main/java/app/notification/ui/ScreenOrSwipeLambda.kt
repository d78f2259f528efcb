/*
 * A two-argument function whose meaning depends on tag. Tag 0 builds the notifications mark-all
 * action from the composer and change flags it receives. Any other tag handles one drag event for
 * the 2048 game. The fields are cast on each call, so types that don't match the tag throw
 * ClassCastException. The total drag and the handled flag live in shared Ref objects that persist
 * across drag events, and nothing here resets them.
 */
package app.notification.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.game2048.ui.Direction
import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048ViewModel
import com.zalrotor.app.notification.presentation.NotificationViewModel
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class ScreenOrSwipeLambda(
    val state: Any,
    val viewModelOrSize: Any,
    val extra: Any,
    val tag: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {

        // case (0)
        if (tag == 0) {

            @Suppress("UNCHECKED_CAST")
            val onGroupMarkAllRead = state as () -> Unit
            val viewModel = viewModelOrSize as NotificationViewModel
            val visibleNotifications = extra as State<*>

            return NotificationsMarkAllAction(
                onGroupMarkAllRead = onGroupMarkAllRead,
                viewModel = viewModel,
                visibleNotifications = visibleNotifications,
                composer_s = first as Composer,
                changed = second as Int
            )
        }

        // default (swipe gesture)
        val totalDrag = state as Ref.LongRef
        val handled = viewModelOrSize as Ref.BooleanRef
        val viewModel = extra as Game2048ViewModel

        val change = first as PointerInputChange
        val dragAmount = second as Offset

        // Marks the event consumed so other pointer handlers treat it as used.
        change.consume()
        // Accumulate the drag as an offset; the ref holds the packed value
        totalDrag.element = (Offset(totalDrag.element) + dragAmount).packedValue

        // Only the first threshold crossing triggers a move. Later events still add to the total.
        if (!handled.element) {

            val dx = Offset(totalDrag.element).x
            val dy = Offset(totalDrag.element).y
            // Drag distance that must be exceeded on one axis, in pixels.
            val threshold = 50f

            when {

                // The horizontal axis is checked first, so a total of (60, -80) moves RIGHT even
                // though the vertical drag is larger.
                abs(dx) > threshold -> {

                    if (dx > 0) {
                        viewModel.onMove(Direction.RIGHT)
                    } else {
                        viewModel.onMove(Direction.LEFT)
                    }

                    handled.element = true
                }

                abs(dy) > threshold -> {

                    if (dy > 0) {
                        viewModel.onMove(Direction.DOWN)
                    } else {
                        viewModel.onMove(Direction.UP)
                    }

                    handled.element = true
                }
            }
        }

        // The drag case always returns Unit.
        return Unit
    }
}
