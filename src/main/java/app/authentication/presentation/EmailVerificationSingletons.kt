/*
 * Provides the button labels and leading elements of the email verification screen as composable
 * functions. Each function is wrapped once in a stored lambda, so call sites reuse the same
 * instance. The two label lambdas carry a RowScope receiver so they fit content slots laid out in
 * a Row. The person icon and the +254 prefix take no receiver and keep the muted 35% white style.
 */
package app.authentication.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object EmailVerificationSingletons {

    val verifyCodeTextLambda: @Composable RowScope.() -> Unit = { verifyCodeTextContent() }
    val continueHomeTextLambda: @Composable RowScope.() -> Unit = { continueHomeTextContent() }
    val personIconLambda: @Composable () -> Unit = { personIconContent() }
    val countryCodeTextLambda: @Composable () -> Unit = { countryCodeTextContent() }


    @Composable
    fun countryCodeTextContent() {
        Text(
            "+254",
            color = Color.White.copy(alpha = .35f),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    @Composable
    fun RowScope.verifyCodeTextContent() {
        Text(
            "Verify Code",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.2).sp
        )
    }

    @Composable
    fun RowScope.continueHomeTextContent() {
        Text(
            "Continue to Home",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp
        )
    }

    @Composable
    fun personIconContent() {
        Icon(
            Icons.Outlined.Person,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.White.copy(alpha = .35f)
        )
    }
}
