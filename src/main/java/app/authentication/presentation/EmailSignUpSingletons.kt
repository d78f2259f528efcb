/*
 * Collects the icons, prefix text and back arrows of the email sign-up screen as composable
 * content functions. Each one is exposed through a val holding a lambda built once, when the
 * object is first accessed. Passing these stored lambdas gives each slot the same instance across
 * recompositions. The person, email and lock icons share one muted style of 18 dp and white at 35%
 * alpha, and the country code text uses the same tint.
 */
package app.authentication.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object EmailSignUpSingletons {

    val backArrowIconPlain: @Composable () -> Unit = { backArrowIconPlainContent() }
    val personIcon: @Composable () -> Unit = { personIconContent() }
    val countryCodeText: @Composable () -> Unit = { countryCodeTextContent() }
    val emailIcon: @Composable () -> Unit = { emailIconContent() }
    val lockIcon: @Composable () -> Unit = { lockIconContent() }
    val backArrowIconTitled: @Composable () -> Unit = { backArrowIconTitledContent() }

    @Composable
    fun emailIconContent() {
        Icon(
            Icons.Outlined.Email,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.White.copy(alpha = 0.35f)
        )
    }

    @Composable
    fun countryCodeTextContent() {
        // The +254 prefix is fixed text that does not depend on any input. It is drawn semi-bold
        // at 13 sp in the same muted tint as the icons.
        Text(
            "+254",
            color = Color.White.copy(alpha = .35f),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    @Composable
    fun lockIconContent() {
        Icon(
            Icons.Outlined.Lock,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.White.copy(alpha = 0.35f)
        )
    }

    @Composable
    fun backArrowIconTitledContent() {
        // Unlike the plain variant, this back arrow is sized to 18 dp and tinted 45% white, a
        // little brighter than the 35% icons. Its "Back" description is announced by screen
        // readers.
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            modifier = Modifier.size(18.dp),
            tint = Color.White.copy(alpha = 0.45f)
        )
    }

    @Composable
    fun backArrowIconPlainContent() {
        // There is no size modifier, so Icon falls back to its default size. The tint is a fixed
        // color literal rather than translucent white, and the "Back" description is kept for
        // accessibility.
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = Color(0xFF9CA3AF),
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
