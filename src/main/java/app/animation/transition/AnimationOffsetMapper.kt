/*
 * Builds horizontal screen transitions. Branch 0 turns an AnimatedContentTransitionScope into an
 * enter/exit ContentTransform. Every other branch maps a full width in pixels to a slide offset
 * using integer division, so a width of 1080 gives -270 for branch 1, -360 for branch 7 and 270
 * for branch 4. Any branch not listed, including negative ones, falls to else and returns the
 * whole negated width.
 */
package app.animation.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import app.functional.Callback1
import app.util.functions.ActionDispatcher

/**
 * Content transition (branch 0) and slide offsets computed from the full width (other branches).
 */
class AnimationOffsetMapper(@JvmField val branch: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (branch) {
        0 -> {
            value as AnimatedContentTransitionScope<*>
            val enterOffset = ActionDispatcher(2)
            // The entering slide offset comes from ActionDispatcher(2), whose result must be an
            // Int or the cast throws. Both halves of the transition fade over 300 ms.
            val enterTransition =
                slideInHorizontally { fullWidth -> enterOffset.invoke(fullWidth) as Int } + fadeIn(tween(300))
            val exitTransition =
                slideOutHorizontally { fullWidth -> -fullWidth / 3 } + fadeOut(tween(300))
            // Enter and exit run together, and the outgoing screen moves only a third of its width
            // to the left while it fades.
            enterTransition togetherWith exitTransition
        }
        // The value must be an Int width; any other type throws ClassCastException.
        1 -> -(value as Int) / 4
        2 -> -(value as Int)
        3 -> -(value as Int)
        // For positive widths, branches 4 and 17 are the only ones that give a positive offset, to
        // the right of the final position.
        4 -> (value as Int) / 4
        5 -> -(value as Int) / 2
        6 -> -(value as Int) / 4
        7 -> -(value as Int) / 3
        8 -> -(value as Int) / 3
        9 -> -(value as Int) / 3
        10 -> -(value as Int)
        11 -> -(value as Int) / 4
        12 -> -(value as Int) / 4
        13 -> -(value as Int) / 3
        14 -> -(value as Int) / 3
        15 -> -(value as Int)
        16 -> -(value as Int) / 3
        17 -> (value as Int) / 3
        18 -> -(value as Int) / 4
        19 -> -(value as Int) / 3
        20 -> -(value as Int) / 2
        21 -> -(value as Int) / 4
        22 -> -(value as Int)
        23 -> -(value as Int) / 3
        24 -> -(value as Int) / 4
        25 -> -(value as Int) / 4
        26 -> -(value as Int)
        27 -> -(value as Int) / 3
        28 -> -(value as Int) / 4
        else -> -(value as Int)
    }
}
