/*
 * Renders one notification row of a lazy list inside an entrance animation. The class holds the
 * whole list and the two callbacks, and invoke picks the row by index, combines a 300 ms fade with
 * a 300 ms vertical slide, and passes the item and callbacks to NotificationItemContent. The
 * result is then called with the animation scope, the current composer and 0.
 */
package app.notification.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// Lazy list item for one notification: fades and slides the row in.
class AnimatedNotificationItem(
    val items: List<UiNotification>,
    val onMarkRead: (Any?) -> Any?,
    val onDelete: (Any?) -> Any?

) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {

        // index must be within items, or this throws IndexOutOfBoundsException.
        val item = items[index]

        // The slide's initial offset comes from ThirdsMapper applied to the row's full height, so
        // the row starts displaced by that value.
        AnimatedVisibility(
            visible = true,

            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 300
                )
            ) +
                    slideInVertically(
                        animationSpec = tween(
                            durationMillis = 300,
                            easing = EaseOutCubic
                        ),
                        initialOffsetY = { ThirdsMapper.INSTANCE.invoke(it) as Int }
                    ),

            content = {
                val itemContent: (Any?, Any?, Any?) -> Any? = NotificationItemContent(
                    item,
                    onMarkRead,
                    onDelete
                )
                itemContent(this, currentComposer, 0)
            }
        )


    }
}
