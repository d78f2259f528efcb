/*
 * Holds the reusable composable pieces of the change-password screen: three identical muted
 * lock-reset icons and an error line saying the new passwords do not match. Each content function
 * draws one element. A matching val wraps that function in a lambda, created once when the object
 * is first used. Callers therefore hand the same instance to a slot on every recomposition instead
 * of building a new lambda at the call site.
 */
package app.authentication.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LockReset
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ChangePasswordSingletons {

    val lockResetIconOne: @Composable () -> Unit = { lockResetIconOneContent() }
    val lockResetIconTwo: @Composable () -> Unit = { lockResetIconTwoContent() }
    val lockResetIconThree: @Composable () -> Unit = { lockResetIconThreeContent() }
    /**
     * Typed with an AnimatedVisibilityScope receiver so it can be passed straight as the content
     * of an AnimatedVisibility block. The lambda forwards its receiver as the scope argument.
     */
    val passwordMismatchText: @Composable AnimatedVisibilityScope.() -> Unit = { passwordMismatchContent(this) }

    @Composable
    fun lockResetIconOneContent() {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it. Its 35% white tint and 18 dp size are the same in all three lock-reset functions.
        Icon(
            imageVector = Icons.Filled.LockReset,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.White.copy(alpha = 0.35f),
        )
    }

    @Composable
    fun lockResetIconThreeContent() {
        Icon(
            imageVector = Icons.Filled.LockReset,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.White.copy(alpha = 0.35f),
        )
    }

    @Composable
    fun lockResetIconTwoContent() {
        Icon(
            imageVector = Icons.Filled.LockReset,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.White.copy(alpha = 0.35f),
        )
    }

    @Composable
    fun passwordMismatchContent(scope: AnimatedVisibilityScope) {
        Text(
            text = "New passwords do not match.",
            color = errorColor.copy(alpha = 0.92f),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
        )
    }
}
