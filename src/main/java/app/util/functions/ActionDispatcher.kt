/*
 * Bundles many unrelated one-argument functions behind a single function type, with the id fixed
 * at construction choosing the branch. Branches check characters, return or negate an integer,
 * build a vertical slide-and-fade content transition, read fields from model objects, draw two
 * background glows, fill in pulse keyframes, empty persistent collections, and cast a value. Each
 * branch casts the untyped argument to the type it expects, so an argument of the wrong type
 * throws ClassCastException. Branch 4 builds new dispatchers with ids 2 and 3 and uses them as
 * slide offset functions.
 */
package app.util.functions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import app.notification.ui.UiNotification
import com.zalrotor.app.pribeRex.presentation.AddNeededPostState
import com.zalrotor.app.databaseRepositories.FilterOption
import com.zalrotor.app.order_checkout_tracking.data.SellerCart
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap

/**
 * Single-argument function whose behaviour is selected by [id].
 */
class ActionDispatcher(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * Ids 0 to 12 each have their own branch; any other id, negative ones included, falls through
     * to the seller cart branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (id) {
        // True only for the colon character.
        0 -> (arg as Char) == ':'
        // True only for the ASCII digits '0' through '9'.
        1 -> (arg as Char) in '0'..'9'
        // Returns the integer unchanged; branch 4 uses this as the slide-in offset, so new content
        // starts one full height below.
        2 -> arg as Int
        // Negates the integer; branch 4 uses this to slide old content out by one full height
        // upward, for example 400 becomes -400.
        3 -> -(arg as Int)
        4 -> {
            arg as AnimatedContentTransitionScope<*>
            // The cast to (Int) -> Int holds because a dispatcher is a (Any?) -> Any? whose
            // branches 2 and 3 take an Int and return an Int. New content slides up from below
            // while fading in, and old content slides up and fades out.
            slideInVertically(initialOffsetY = ActionDispatcher(2) as (Int) -> Int) + fadeIn() togetherWith
                slideOutVertically(targetOffsetY = ActionDispatcher(3) as (Int) -> Int) + fadeOut()
        }
        // Returns the option's value field.
        5 -> (arg as FilterOption).value
        // Draws two faint radial glows. Each is centred 60px outside a corner, top-left and
        // bottom-right, and each gradient radius equals its circle radius, so the colour fades
        // fully to transparent at the circle's edge.
        6 -> {
            (arg as DrawScope).run {
                // Main radial glow - top left
                drawCircle(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color(0x207C6DFF),
                            Color.Transparent
                        ),
                        center = Offset(-60f, -60f),
                        radius = 500f
                    ),
                    radius = 500f,
                    center = Offset(-60f, -60f)
                )
                // Secondary accent glow - bottom right
                drawCircle(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color(0x1200E5B0),
                            Color.Transparent
                        ),
                        center = Offset(size.width + 60f, size.height + 60f),
                        radius = 400f
                    ),
                    radius = 400f,
                    center = Offset(size.width + 60f, size.height + 60f)
                )
            }
        }
        // Fills in a 2500 ms keyframe cycle: the value is 0 at the start, rises to 0.25 at 600 ms,
        // falls back to 0 at 1400 ms and stays there until 2500 ms.
        7 -> {
            (arg as KeyframesSpec.KeyframesSpecConfig<Float>).run {
                durationMillis = 2500
                0.0f at 0
                0.25f at 600
                0.0f at 1400
                0.0f at 2500
            }
            // Unit is returned explicitly, because the last expression inside run is a keyframe
            // entry rather than Unit.
            Unit
        }
        // Uses the same timing as branch 7 with a scale-like range: 1.0 rising to 1.25 at 600 ms
        // and back to 1.0 at 1400 ms.
        8 -> {
            (arg as KeyframesSpec.KeyframesSpecConfig<Float>).run {
                durationMillis = 2500
                1.0f at 0
                1.25f at 600
                1.0f at 1400
                1.0f at 2500
            }
            Unit
        }
        // Returns the notification's id.
        9 -> (arg as UiNotification).id
        // A persistent list is not changed in place; clear returns a new empty list and leaves the
        // argument as it was.
        10 -> (arg as PersistentList<Any?>).clear()
        // Likewise, clear returns a new empty persistent map instead of changing the one passed
        // in.
        11 -> (arg as PersistentMap<Any?, Any?>).clear()
        // Returns the argument itself; only the cast, which fails for any other type, does any
        // work.
        12 -> arg as AddNeededPostState
        else -> (arg as SellerCart).sellerId
    }
}
