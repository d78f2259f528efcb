package com.zalrotor.app.navigation.navigation3

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.ui.NavDisplay

// Content for ScreenA, ScreenB and ScreenC; all three are empty.
private val screenAContent: @Composable (ScreenA) -> Unit =
    { }
private val screenBContent: @Composable (ScreenB) -> Unit =
    { }
private val screenCContent: @Composable (ScreenC) -> Unit =
    { }

/**
 * The back stack starts with ScreenA; a key with no entry below reaches UnknownScreenFallback and
 * throws.
 */
private val animationsUi: @Composable () -> Unit = {
    val backStack =
        rememberNavBackStack(
            elements = arrayOf(ScreenA)
        )

    val entries =
        entryProvider(fallback = UnknownScreenFallback) {
            // Empty metadata keeps NavDisplay's horizontal slide transitions for this screen.
            entry(ScreenAContentKey, metadata = mapOf(), content = screenAContent)

            entry(ScreenBContentKey, metadata = mapOf(), content = screenBContent)

            // This entry's metadata replaces NavDisplay's horizontal slides for ScreenC with a
            // vertical slide over 1000 ms.
            entry(
                ScreenCContentKey,
                metadata =
                    NavDisplay.transitionSpec {
                        // An initial offset of the full height starts ScreenC just below the
                        // bottom edge.
                        slideInVertically(tween(1000)) { height -> height } togetherWith
                            // KeepUntilTransitionsFinished holds the previous screen in place
                            // until ScreenC's slide ends, so ScreenC covers it rather than both
                            // screens moving.
                            ExitTransition.KeepUntilTransitionsFinished

                    } +
                        NavDisplay.popTransitionSpec {
                            // The revealed screen does not animate; only ScreenC slides back down
                            // off the bottom.
                            EnterTransition.None togetherWith
                                slideOutVertically(tween(1000)) { height -> height }
                        } +
                        NavDisplay.predictivePopTransitionSpec {
                            // Predictive back uses the same motion as a normal pop.
                            EnterTransition.None togetherWith
                                slideOutVertically(tween(1000)) { height -> height }
                        },

                    content = screenCContent
            )
        }

    NavDisplay(
        backStack = backStack,
        // Pops one entry per back event; the count argument is ignored.
        onBack = { backStack.removeLastOrNull() },
        transitionSpec = {
            // Slide new content in from the right, old content out to the left.
            slideInHorizontally { width -> width } togetherWith
                slideOutHorizontally { width -> -width }

        },
        popTransitionSpec = {
            // Slide new content in from the left, old content out to the right.
            slideInHorizontally { width -> -width } togetherWith
                slideOutHorizontally { width -> width }

        },
        predictivePopTransitionSpec = {
            // Slide new content in from the left, old content out to the right.
            slideInHorizontally { width -> -width } togetherWith
                slideOutHorizontally { width -> width }

        },
        entryProvider = entries
    )
}
