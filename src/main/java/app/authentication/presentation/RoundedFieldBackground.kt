/*
 * Strokes a 1 dp outline with 12 dp rounded corners across the whole draw area, colored by two
 * flags, and instances can be passed wherever a DrawScope lambda is expected.
 */
package app.authentication.presentation

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class RoundedFieldBackground(
    val active: Boolean,
    val highlighted: Boolean
) : (DrawScope) -> Unit {

    override fun invoke( drawScope: DrawScope ) {
        // Active outranks highlighted, so both true gives the accent at 35% alpha, and neither
        // gives faint white at 8%.
        val color =
            if( active ) accentColor.copy( 0.35f ) else if( highlighted ) accentColor.copy( 0.2f ) else Color.White.copy( 0.08f )
        drawScope.run {
            drawRoundRect(
                color,
                cornerRadius = CornerRadius( 12.dp.toPx() ),
                style = Stroke( 1.dp.toPx() )
            )
        }
    }

}
