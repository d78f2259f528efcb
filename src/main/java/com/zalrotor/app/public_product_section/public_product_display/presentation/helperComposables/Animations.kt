/*
 * Defines reusable Compose enter and exit animations: two fixed default transitions,
 * delay-parameterized content transforms, a crossfade, an instant swap and a direction-aware
 * horizontal slide for carousels. Every enter and exit pairs a fade with a short vertical or
 * horizontal slide, and exits run shorter than the matching enters.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/**
 * The content starts a tenth of its height below its final position; for example, 400px-tall
 * content rises from 40px down. The fade finishes at 300ms while the slide continues to 400ms.
 */
val DefaultEnterTransition = fadeIn(
    animationSpec = tween(300, easing = LinearOutSlowInEasing)
) + slideInVertically(
    initialOffsetY = { it / 10 },
    animationSpec = tween(400, easing = FastOutSlowInEasing)
)

/**
 * The negative offset moves outgoing content upward by a tenth of its height, over 200ms for the
 * fade and 300ms for the slide.
 */
val DefaultExitTransition = fadeOut(
    animationSpec = tween(200, easing = FastOutLinearInEasing)
) + slideOutVertically(
    targetOffsetY = { -it / 10 },
    animationSpec = tween(300, easing = FastOutLinearInEasing)
)

/**
 * The -it/8 offset makes content enter from above, unlike DefaultEnterTransition, which enters
 * from below. The delayMillis value postpones the fade and the slide equally.
 */
fun contentTransformEnter(delayMillis: Int = 0) =
    fadeIn(
        animationSpec = tween(350, delayMillis, easing = LinearOutSlowInEasing)
    ) + slideInVertically(
        initialOffsetY = { -it / 8 },
        animationSpec = tween(400, delayMillis, easing = FastOutSlowInEasing)
    )

fun contentTransformExit(delayMillis: Int = 0) =
    fadeOut(
        animationSpec = tween(250, delayMillis, easing = FastOutLinearInEasing)
    ) + slideOutVertically(
        targetOffsetY = { -it / 8 },
        animationSpec = tween(300, delayMillis, easing = FastOutLinearInEasing)
    )

/**
 * The enter and exit delays are independent; for example, enterDelay = 100 lets the old content
 * begin leaving before the new content appears.
 */
fun defaultContentTransform(enterDelay: Int = 0, exitDelay: Int = 0) =
    ContentTransform(
        targetContentEnter = contentTransformEnter(enterDelay),
        initialContentExit = contentTransformExit(exitDelay)
    )

fun crossfadeTransform(durationMillis: Int = 300) =
    fadeIn(tween(durationMillis)) togetherWith fadeOut(tween(durationMillis))

/**
 * Zero-length tweens swap the content instantly while still returning the same ContentTransform
 * type as the animated variants.
 */
fun noAnimationTransform() =
    fadeIn(tween(0)) togetherWith fadeOut(tween(0))

/**
 * The state must be Comparable so the direction can come from comparing target and initial states;
 * for example, going from page 2 to page 3 slides Left. Equal states fall through to Right.
 */
fun <S : Comparable<S>> newImageCarouselSwipeTransform(): AnimatedContentTransitionScope<S>.() -> ContentTransform = {
    val direction = if (this.targetState > this.initialState) {
        SlideDirection.Left
    } else {
        SlideDirection.Right
    }
    slideIntoContainer(
        direction,
        tween(350, easing = FastOutSlowInEasing)
    ) togetherWith
            slideOutOfContainer(
                direction,
                tween(350, easing = FastOutSlowInEasing)
            )
}
