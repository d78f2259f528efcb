/*
 * Shared composable slot lambdas for an email sign-in form: an envelope icon and a padlock icon,
 * both 18dp and tinted translucent white, plus a semibold resend-confirmation label. As vals on an
 * object, each lambda is created once and reused.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object SignInWithEmailSingletons {

    /**
     * A null content description means accessibility services skip the icon, and alpha 0.35 keeps
     * it dim.
     */
    val emailIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            Icons.Outlined.Email,
            null,
            modifier = Modifier.size(18.dp),
            tint = Color.White.copy(0.35f)
        )
    }

    val lockIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            Icons.Outlined.Lock,
            null,
            modifier = Modifier.size(18.dp),
            tint = Color.White.copy(0.35f)
        )
    }

    /**
     * The RowScope receiver lets this fill row-shaped slots such as a Material Button's content.
     */
    val resendTextLambda: @Composable (RowScope.() -> Unit) = @Composable {
        Text("Resend Confirmation Email", fontWeight = FontWeight.SemiBold)
    }
}
