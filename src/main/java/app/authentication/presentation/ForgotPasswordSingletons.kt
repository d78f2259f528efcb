/*
 * Supplies an outlined email icon both as a composable function and as one stored lambda that
 * forwards to it, for use as a slot parameter.
 */
package app.authentication.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ForgotPasswordSingletons {

    val emailIconLambda: @Composable () -> Unit = { emailIcon() }

    @Composable
    fun emailIcon() {
        // The null content description means accessibility services do not announce the icon, and
        // the tint is white at 35% alpha.
        Icon(
            Icons.Outlined.Email,
            null,
            Modifier.size( 18.dp ),
            Color.White.copy( 0.35f ),
        )
    }

}
