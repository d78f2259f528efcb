/*
 * Supplies the default Color spring for any Boolean transition segment, ignoring the segment's
 * initial and target states.
 */
package productdetail

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ColorSpringSpecProvider {
    @Composable
    operator fun invoke(seg: Transition.Segment<Boolean>): SpringSpec<Color> = spring()
}
