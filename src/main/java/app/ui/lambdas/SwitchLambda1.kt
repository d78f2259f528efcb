/*
 * Turns one state-backed value into several one-argument UI callbacks, and the kind number fixed
 * at construction picks which one. Each call reads state.value again, so an instance that is
 * invoked again always uses the latest value. Depending on kind, the argument is used in one of
 * three ways. It can be a lazy list scope that receives leaderboard rows. It can be a graphics
 * layer whose alpha, scale or Y rotation comes from the value. It can be a draw scope in which a
 * gradient arc is turned by the value. The argument must be the type the chosen kind expects, or
 * the cast throws.
 */
package app.ui.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.authentication.presentation.accentColor
import app.authentication.presentation.forgotPasswordAccentColor
import app.authentication.presentation.borderColor
import app.authentication.presentation.gradientEndColor
import app.authentication.presentation.gradientMidColor
import app.authentication.presentation.warningColor
import app.authentication.presentation.AccentColor
import app.authentication.presentation.BorderColor
import app.authentication.presentation.SurfaceColor
import com.zalrotor.app.selling.productMetrics.KpiCardLazyItem
import unnamed.SwitchFunction1

/**
 * Holds the state to read and the branch selector. Kind is never checked, so any number outside 0
 * to 11, including a negative one, falls into the Y-rotation branch instead of failing.
 */
class SwitchLambda1(
    val state: State<Any?>,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * p1 is cast to a different receiver in each branch. state.value must be a List for kinds 0
     * and 4 and a Number for every other kind, or the cast throws before anything is added or
     * drawn.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                // The header item is added before the rows and the spacer after them, so both
                // appear whether the list is empty or filled.
                scope.item(content = GameLeaderboardSingletons.weeklyChampionsLambda)
                // An empty list counts as still loading: one indicator item takes the place of the
                // rows, and there is no separate empty-result item.
                if ((state.value as List<*>).isEmpty()) {
                    scope.item(content = GameLeaderboardSingletons.loadingIndicatorLambda)
                } else {
                    // The list is read into a local so the count, the key mapper, the content-type
                    // lambda and the row content all work on the same list instance.
                    val value = state.value as List<*>
                    // Adds one lazy item per element. Keys come from IndexedItemMapper over this
                    // list, and content types are computed per index by IndexedListLambda.
                    scope.items(
                        count = value.size,
                        key = IndexedItemMapper(0, SwitchFunction1(6), value),
                        contentType = IndexedListLambda(
                            indexedState = value,
                            kind = 0
                        ),
                        itemContent = composableLambdaInstance(
                            802480018,
                            true,
                            LeaderboardItemContent(
                                indexedState = value
                            )
                        )
                    )
                }
                scope.item(content = GameLeaderboardSingletons.spacerLambda)
            }
            1 -> {
                (p1 as GraphicsLayerScope).apply {
                    // The value is used directly as alpha, so it is expected to lie in 0 to 1. For
                    // example, 0.5 draws the layer half transparent.
                    alpha = (state.value as Number).toFloat()
                }
            }
            // Both axes get the same factor, so the content grows or shrinks without distortion. A
            // value of 1.0 is natural size, and 0.9 shrinks it by a tenth.
            2 -> {
                (p1 as GraphicsLayerScope).apply {
                    scaleX = (state.value as Number).toFloat()
                    scaleY = (state.value as Number).toFloat()
                }
            }
            // Behaves exactly like kind 2, giving the same uniform scale.
            3 -> {
                (p1 as GraphicsLayerScope).apply {
                    scaleX = (state.value as Number).toFloat()
                    scaleY = (state.value as Number).toFloat()
                }
            }
            4 -> {
                // Unlike kind 0, no key is given, so items are identified by position. There is
                // also no placeholder, so an empty list adds no items at all.
                val value = state.value as List<*>
                (p1 as LazyListScope).items(
                    count = value.size,
                    key = null,
                    contentType = IndexedListLambda(
                        indexedState = value,
                        kind = 17
                    ),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        KpiCardLazyItem(
                            indexedState = value
                        )
                    )
                )
            }
            // Draws a 270° arc whose start angle is the value times 360, so a value moving from 0
            // to 1 turns the arc once around. For example, 0.25 gives 90°, which points straight
            // down because angles start at 3 o'clock and run clockwise. Both gradient ends are
            // fully transparent, so the arc fades at head and tail. The brush is not rotated, so
            // the turning arc passes over different parts of a fixed gradient.
            5 -> {
                (p1 as DrawScope).apply {
                    // The width is converted from dp to pixels, so it depends on the current
                    // density: at density 2 it is 3 px.
                    val stroke = Stroke(
                        width = 1.5.dp.toPx(),
                        cap = StrokeCap.Round
                    )
                    // Arc is inset by half the stroke so it stays inside the bounds
                    val inset = stroke.width / 2f
                    // The oval is shrunk by one full stroke and offset by half a stroke. With a
                    // 100 px wide area and a 3 px stroke, the oval runs from 1.5 to 98.5 px, and
                    // the painted edges reach exactly 0 and 100.
                    drawArc(
                        brush = Brush.sweepGradient(
                            *arrayOf(
                                0.0f to accentColor.copy(alpha = 0f),
                                0.4f to gradientMidColor.copy(alpha = 0.5f),
                                0.7f to gradientEndColor.copy(alpha = 0.7f),
                                1.0f to accentColor.copy(alpha = 0f)
                            )
                        ),
                        startAngle = (state.value as Number).toFloat() * 360f,
                        sweepAngle = 270f,
                        useCenter = false,
                        topLeft = Offset(
                            x = inset,
                            y = inset
                        ),
                        size = Size(
                            width = size.width - stroke.width,
                            height = size.height - stroke.width
                        ),
                        style = stroke
                    )
                }
            }
            // Same geometry and rotation as kind 5. Only the 0.7 stop differs: accentColor at 0.8
            // alpha instead of gradientEndColor at 0.7.
            6 -> {
                (p1 as DrawScope).apply {
                    val stroke = Stroke(
                        width = 1.5.dp.toPx(),
                        cap = StrokeCap.Round
                    )
                    // The inset and the size reduction must stay tied to the stroke width, just as
                    // in kind 5.
                    val inset = stroke.width / 2f
                    drawArc(
                        brush = Brush.sweepGradient(
                            *arrayOf(
                                0.0f to accentColor.copy(alpha = 0f),
                                0.4f to gradientMidColor.copy(alpha = 0.5f),
                                0.7f to accentColor.copy(alpha = 0.8f),
                                1.0f to accentColor.copy(alpha = 0f)
                            )
                        ),
                        startAngle = (state.value as Number).toFloat() * 360f,
                        sweepAngle = 270f,
                        useCenter = false,
                        topLeft = Offset(
                            x = inset,
                            y = inset
                        ),
                        size = Size(
                            width = size.width - stroke.width,
                            height = size.height - stroke.width
                        ),
                        style = stroke
                    )
                }
            }
            // Same arc geometry and rotation as kind 5. It uses forgotPasswordAccentColor at the
            // transparent ends, with borderColor and warningColor between them.
            7 -> {
                (p1 as DrawScope).apply {
                    val stroke = Stroke(
                        width = 1.5.dp.toPx(),
                        cap = StrokeCap.Round
                    )
                    val inset = stroke.width / 2f
                    drawArc(
                        brush = Brush.sweepGradient(
                            *arrayOf(
                                0.0f to forgotPasswordAccentColor.copy(alpha = 0f),
                                0.4f to borderColor.copy(alpha = 0.55f),
                                0.7f to warningColor.copy(alpha = 0.65f),
                                1.0f to forgotPasswordAccentColor.copy(alpha = 0f)
                            )
                        ),
                        startAngle = (state.value as Number).toFloat() * 360f,
                        sweepAngle = 270f,
                        useCenter = false,
                        topLeft = Offset(
                            x = inset,
                            y = inset
                        ),
                        size = Size(
                            width = size.width - stroke.width,
                            height = size.height - stroke.width
                        ),
                        style = stroke
                    )
                }
            }
            // Same arc geometry again, with AccentColor, SurfaceColor and BorderColor stops. These
            // are separate imports from the lower-case colours used by kinds 5 to 7.
            8 -> {
                (p1 as DrawScope).apply {
                    val stroke = Stroke(
                        width = 1.5.dp.toPx(),
                        cap = StrokeCap.Round
                    )
                    val inset = stroke.width / 2f
                    drawArc(
                        brush = Brush.sweepGradient(
                            *arrayOf(
                                0.0f to AccentColor.copy(alpha = 0f),
                                0.4f to SurfaceColor.copy(alpha = 0.55f),
                                0.7f to BorderColor.copy(alpha = 0.65f),
                                1.0f to AccentColor.copy(alpha = 0f)
                            )
                        ),
                        startAngle = (state.value as Number).toFloat() * 360f,
                        sweepAngle = 270f,
                        useCenter = false,
                        topLeft = Offset(
                            x = inset,
                            y = inset
                        ),
                        size = Size(
                            width = size.width - stroke.width,
                            height = size.height - stroke.width
                        ),
                        style = stroke
                    )
                }
            }
            // Same as kind 1: the value becomes alpha directly.
            9 -> {
                (p1 as GraphicsLayerScope).apply {
                    alpha = (state.value as Number).toFloat()
                }
            }
            // Kinds 10 and 11 repeat the uniform scale of kinds 2 and 3.
            10 -> {
                (p1 as GraphicsLayerScope).apply {
                    scaleX = (state.value as Number).toFloat()
                    scaleY = (state.value as Number).toFloat()
                }
            }
            11 -> {
                (p1 as GraphicsLayerScope).apply {
                    scaleX = (state.value as Number).toFloat()
                    scaleY = (state.value as Number).toFloat()
                }
            }
            else -> {
                (p1 as GraphicsLayerScope).apply {
                    // Sets rotationY from the value, in degrees. A value of 180 turns the layer's
                    // back toward the viewer.
                    rotationY = (state.value as Number).toFloat()
                    // Camera distance is multiplied by density, so it follows the screen's
                    // density. At density 3 it is 24.
                    cameraDistance = density * 8f
                }
            }
        }
        // Every branch only changes its receiver or adds items, so the result is always Unit.
        return Unit
    }
}
