/*
 * Turns an integer variant into either a pixel offset or a Compose ContentTransform that animates
 * incoming and outgoing content. A caller builds an instance with a fixed variant and calls invoke
 * through Callback1. Variants 1 to 27 cast the argument to an AnimatedContentTransitionScope and
 * pair an enter transition with an exit transition through togetherWith. Variant 0 takes an Int
 * size and returns an offset, and variant 22 uses an instance with variant 0 as its exit offset.
 * The other offset lambdas come from ActionDispatcher, RouteTransitionFactory and
 * AnimationOffsetMapper instances, each built with an integer argument and cast to (Int) -> Int.
 */
package app.animation.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import app.functional.Callback1
import app.util.functions.ActionDispatcher

/** Transition lambdas, selected by [variant]. */
class ContentTransformSpec(val variant: Int) : Callback1 {
    /**
     * The suppression covers the casts to (Int) -> Int. At runtime only the Function1 type is
     * checked, so an object that is not a function fails at the cast, while a wrong parameter or
     * return type fails later, when Compose calls the lambda with a size. An argument of the wrong
     * type for the chosen branch throws a ClassCastException before any transition is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (variant) {
        // Offset of a quarter of the size, in the negative direction
        0 -> {
            // Kotlin Int division truncates toward zero. A size of 400 gives -100, and 401 gives
            // -401 / 4 = -100. Used as a horizontal exit offset, the negative value moves content
            // a quarter of its width toward the left.
            val currentProgress = p1 as Int
            (-currentProgress) / 4
        }

        // No animation specs are passed, so the slides and fades run on the library defaults. Each
        // lambda receives the content's full width in pixels and returns the offset where the
        // slide starts or ends.
        1 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int) + fadeIn()) togetherWith
                    (slideOutHorizontally(targetOffsetX = RouteTransitionFactory(29) as (Int) -> Int) + fadeOut())
        }
        // Incoming content grows from 0.85 on a spring with damping 0.7, which is below 1 and so
        // may overshoot. It fades in over 600 ms. Outgoing content grows to 1.05 and fades within
        // 300 ms, finishing in half the time of the fade-in.
        2 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (scaleIn(spring(dampingRatio = 0.7f, stiffness = 250f), initialScale = 0.85f) +
                    fadeIn(tween(600))) togetherWith
                    (scaleOut(tween(300), targetScale = 1.05f) + fadeOut(tween(300)))
        }
        // The + operator combines transitions that run at the same time, so the slide, the scale
        // from 0.96 and the fade all start together. The slides and the scale share spring(0.8f,
        // 400f), with dampingRatio and stiffness passed by position. Both fades take 400 ms.
        3 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                    scaleIn(spring(0.8f, 400f), initialScale = 0.96f) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutHorizontally(targetOffsetX = RouteTransitionFactory(25) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                            fadeOut(tween(400)))
        }
        // The vertical counterpart of the spring slide: offsets are computed from the content's
        // full height, and the stiffness is 350 instead of 400.
        4 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInVertically(initialOffsetY = ActionDispatcher(2) as (Int) -> Int, animationSpec = spring(0.8f, 350f)) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutVertically(targetOffsetY = AnimationOffsetMapper(28) as (Int) -> Int, animationSpec = spring(0.8f, 350f)) +
                            fadeOut(tween(400)))
        }
        // The same as variant 4 except that the exit offset comes from RouteTransitionFactory(15).
        5 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInVertically(initialOffsetY = ActionDispatcher(2) as (Int) -> Int, animationSpec = spring(0.8f, 350f)) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutVertically(targetOffsetY = RouteTransitionFactory(15) as (Int) -> Int, animationSpec = spring(0.8f, 350f)) +
                            fadeOut(tween(400)))
        }
        6 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            // The control points are (0.25, 0.1) and (0.25, 1.0). Because the second point already
            // sits at the final value, the curve flattens out near its end, so the motion slows as
            // it settles. The same easing drives both slides and both scales. The fades are plain
            // 400 ms tweens, so all the parts end together.
            val easeOutQuint: Easing = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f)
            (slideInVertically(initialOffsetY = ActionDispatcher(2) as (Int) -> Int, animationSpec = tween(400, easing = easeOutQuint)) +
                    scaleIn(initialScale = 0.95f, animationSpec = tween(400, easing = easeOutQuint)) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutVertically(targetOffsetY = AnimationOffsetMapper(8) as (Int) -> Int, animationSpec = tween(400, easing = easeOutQuint)) +
                            scaleOut(targetScale = 0.95f, animationSpec = tween(400, easing = easeOutQuint)) +
                            fadeOut(tween(400)))
        }
        // The content only slides, with no fade or scale, so it stays fully opaque throughout.
        7 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            val easeOutQuint: Easing = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f)
            // The enter and exit slides share the 400 ms duration and the easing, so the incoming
            // and outgoing content move in step.
            slideInVertically(initialOffsetY = ActionDispatcher(2) as (Int) -> Int, animationSpec = tween(400, easing = easeOutQuint)) togetherWith
                    slideOutVertically(targetOffsetY = AnimationOffsetMapper(14) as (Int) -> Int, animationSpec = tween(400, easing = easeOutQuint))
        }

        // All four parts are 300 ms tweens on the default easing, which gives a fixed duration
        // instead of a spring's settle time.
        8 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int, animationSpec = tween(300)) +
                    fadeIn(tween(300))) togetherWith
                    (slideOutHorizontally(targetOffsetX = RouteTransitionFactory(17) as (Int) -> Int, animationSpec = tween(300)) +
                            fadeOut(tween(300)))
        }

        // This is variant 6 with the exit offset taken from AnimationOffsetMapper(7).
        9 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            val easeOutQuint: Easing = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f)
            (slideInVertically(initialOffsetY = ActionDispatcher(2) as (Int) -> Int, animationSpec = tween(400, easing = easeOutQuint)) +
                    scaleIn(initialScale = 0.95f, animationSpec = tween(400, easing = easeOutQuint)) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutVertically(targetOffsetY = AnimationOffsetMapper(7) as (Int) -> Int, animationSpec = tween(400, easing = easeOutQuint)) +
                            scaleOut(targetScale = 0.95f, animationSpec = tween(400, easing = easeOutQuint)) +
                            fadeOut(tween(400)))
        }

        // The exit is a bare fadeOut, so the outgoing content stays in place while the new content
        // slides in vertically.
        10 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInVertically(initialOffsetY = RouteTransitionFactory(24) as (Int) -> Int) + fadeIn()) togetherWith fadeOut()
        }
        // This is the shortest horizontal variant at 250 ms. FastOutSlowInEasing is applied to the
        // slides only, and the fades use the default tween easing.
        11 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            val easeOutCubic: Easing = FastOutSlowInEasing
            (slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int, animationSpec = tween(250, easing = easeOutCubic)) +
                    fadeIn(tween(250))) togetherWith
                    (slideOutHorizontally(targetOffsetX = AnimationOffsetMapper(5) as (Int) -> Int, animationSpec = tween(250, easing = easeOutCubic)) +
                            fadeOut(tween(250)))
        }
        // No initialScale is given, so the enter scale starts from the library default. The exit
        // grows to 1.1 and fades within 200 ms, half the 400 ms fade-in.
        12 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (scaleIn(spring(dampingRatio = 0.7f, stiffness = 400f)) + fadeIn(tween(400))) togetherWith
                    (scaleOut(tween(200), targetScale = 1.1f) + fadeOut(tween(200)))
        }

        // This is variant 6 with the exit offset from AnimationOffsetMapper(9).
        13 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            val easeOutQuint: Easing = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f)
            (slideInVertically(initialOffsetY = ActionDispatcher(2) as (Int) -> Int, animationSpec = tween(400, easing = easeOutQuint)) +
                    scaleIn(initialScale = 0.95f, animationSpec = tween(400, easing = easeOutQuint)) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutVertically(targetOffsetY = AnimationOffsetMapper(9) as (Int) -> Int, animationSpec = tween(400, easing = easeOutQuint)) +
                            scaleOut(targetScale = 0.95f, animationSpec = tween(400, easing = easeOutQuint)) +
                            fadeOut(tween(400)))
        }

        // This is variant 6 with the exit offset from RouteTransitionFactory(14).
        14 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            val easeOutQuint: Easing = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f)
            (slideInVertically(initialOffsetY = ActionDispatcher(2) as (Int) -> Int, animationSpec = tween(400, easing = easeOutQuint)) +
                    scaleIn(initialScale = 0.95f, animationSpec = tween(400, easing = easeOutQuint)) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutVertically(targetOffsetY = RouteTransitionFactory(14) as (Int) -> Int, animationSpec = tween(400, easing = easeOutQuint)) +
                            scaleOut(targetScale = 0.95f, animationSpec = tween(400, easing = easeOutQuint)) +
                            fadeOut(tween(400)))
        }

        // This is variant 4 with the exit offset from AnimationOffsetMapper(18).
        15 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInVertically(initialOffsetY = ActionDispatcher(2) as (Int) -> Int, animationSpec = spring(0.8f, 350f)) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutVertically(targetOffsetY = AnimationOffsetMapper(18) as (Int) -> Int, animationSpec = spring(0.8f, 350f)) +
                            fadeOut(tween(400)))
        }
        // Variants 16 to 26, except 19, repeat variant 3 and differ only in the exit offset
        // lambda. This one uses RouteTransitionFactory(28).
        16 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                    scaleIn(spring(0.8f, 400f), initialScale = 0.96f) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutHorizontally(targetOffsetX = RouteTransitionFactory(28) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                            fadeOut(tween(400)))
        }
        17 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                    scaleIn(spring(0.8f, 400f), initialScale = 0.96f) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutHorizontally(targetOffsetX = RouteTransitionFactory(21) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                            fadeOut(tween(400)))
        }
        18 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                    scaleIn(spring(0.8f, 400f), initialScale = 0.96f) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutHorizontally(targetOffsetX = AnimationOffsetMapper(24) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                            fadeOut(tween(400)))
        }
        // This is the only variant whose enter offset is not ActionDispatcher(2). Both slides use
        // 300 ms FastOutSlowInEasing tweens that match the fades.
        19 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInVertically(initialOffsetY = AnimationOffsetMapper(3) as (Int) -> Int, animationSpec = tween(300, easing = FastOutSlowInEasing)) +
                    fadeIn(tween(300))) togetherWith
                    (slideOutVertically(targetOffsetY = AnimationOffsetMapper(4) as (Int) -> Int, animationSpec = tween(300, easing = FastOutSlowInEasing)) +
                            fadeOut(tween(300)))
        }
        20 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                    scaleIn(spring(0.8f, 400f), initialScale = 0.96f) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutHorizontally(targetOffsetX = AnimationOffsetMapper(1) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                            fadeOut(tween(400)))
        }
        // The exit offset comes from AnimationOffsetMapper(12).
        21 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                    scaleIn(spring(0.8f, 400f), initialScale = 0.96f) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutHorizontally(targetOffsetX = AnimationOffsetMapper(12) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                            fadeOut(tween(400)))
        }
        // The exit offset comes from variant 0. For a 360-pixel-wide content, the outgoing content
        // slides to -90 while it fades.
        22 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                    scaleIn(spring(0.8f, 400f), initialScale = 0.96f) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutHorizontally(targetOffsetX = ContentTransformSpec(0) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                            fadeOut(tween(400)))
        }
        // The exit offset comes from RouteTransitionFactory(16).
        23 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                    scaleIn(spring(0.8f, 400f), initialScale = 0.96f) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutHorizontally(targetOffsetX = RouteTransitionFactory(16) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                            fadeOut(tween(400)))
        }
        // The exit offset comes from AnimationOffsetMapper(25).
        24 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                    scaleIn(spring(0.8f, 400f), initialScale = 0.96f) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutHorizontally(targetOffsetX = AnimationOffsetMapper(25) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                            fadeOut(tween(400)))
        }
        // The exit offset comes from AnimationOffsetMapper(21).
        25 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                    scaleIn(spring(0.8f, 400f), initialScale = 0.96f) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutHorizontally(targetOffsetX = AnimationOffsetMapper(21) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                            fadeOut(tween(400)))
        }
        // The exit offset comes from AnimationOffsetMapper(11).
        26 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInHorizontally(initialOffsetX = ActionDispatcher(2) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                    scaleIn(spring(0.8f, 400f), initialScale = 0.96f) +
                    fadeIn(tween(400))) togetherWith
                    (slideOutHorizontally(targetOffsetX = AnimationOffsetMapper(11) as (Int) -> Int, animationSpec = spring(0.8f, 400f)) +
                            fadeOut(tween(400)))
        }

        // The outgoing content does not move: it fades and shrinks to 0.95 on the default specs
        // while the new content slides in vertically.
        27 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            (slideInVertically(initialOffsetY = ActionDispatcher(2) as (Int) -> Int) + fadeIn()) togetherWith
                    (fadeOut() + scaleOut(targetScale = 0.95f))
        }
        28 -> {
            // Here the argument must be a String. A null or any other type makes the cast throw,
            // and a String yields Unit.
            val scope = p1 as String
            Unit
        }

        else -> {
            // Any variant outside 0 to 28 takes this branch, with the same String requirement and
            // Unit result as variant 28.
            val scope = p1 as String
            Unit
        }
    }
}
