/*
 * Holds the row contents of two welcome-screen buttons as object-level values, so the same lambda
 * instances are passed on every composition instead of new ones. One draws an email icon, a spacer
 * and a label; the other only a small label.
 */
package app.auth.session

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object WelcomeScreenSingletons {

    /**
     * The icon has a null content description, leaving the adjacent text to name the action; its
     * tint is white at 55% opacity.
     */
    val continueWithEmailLambda: @Composable (RowScope.() -> Unit) = {
        Icon(
            Icons.Outlined.Email, null,
            Modifier.size(18.dp),
            tint = Color.White.copy(alpha = 0.55f)
        )
        Spacer(Modifier.width(11.dp))
        Text("Continue with Email", fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }

    val skipToHomeLambda: @Composable (RowScope.() -> Unit) = {
        Text("Skip to Home", fontSize = 12.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.2.sp)
    }
}
