package app.category.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zalrotor.app.navigation.primaryColor
import com.zalrotor.app.navigation.subtleTextColor

/**
 * Colours of HyperlinkText: a clickable item takes the accent of the sign-in screens, plain text
 * their secondary text colour.
 */
object LinkColors {
    val linked: Color
        @Composable get() = primaryColor

    val plain: Color
        @Composable get() = subtleTextColor
}
