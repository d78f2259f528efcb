package app.animation.transition

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Carries the SharedTransitionScope from the enclosing SharedTransitionLayout
 * down to every composable that needs to participate in shared-element transitions.
 * Reading it without a provider fails.
 */
object SharedTransitionLocals {
    /**
     * The default factory is SharedTransitionSupplier case 4, whose message names the missing
     * SharedTransitionLayout.
     */
    val LocalSharedTransitionScope: ProvidableCompositionLocal<Any?> =
        compositionLocalOf(defaultFactory = SharedTransitionSupplier(4))
}
