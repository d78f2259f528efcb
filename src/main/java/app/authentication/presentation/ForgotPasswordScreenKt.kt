/*
 * Builds the password-reset screen as a single composable that reads the view model's email and
 * auth-operation flows and sends every user action back to the model. On entry it runs
 * clearAuthState once. The email is checked locally on each recomposition, and that check together
 * with the loading state decides whether the button and the keyboard Done action may call
 * resetPasswordForEmail. An error card animates in while the state is AuthError, and a spinner
 * replaces the button label while it is LoadingState2. Layout sizes switch between two sets of
 * values depending on whether the available height is below 640dp.
 */
package app.authentication.presentation

import android.util.Patterns
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LockReset
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.session.AuthError
import app.auth.session.LoadingState2
import app.auth.session.ZalrotorGridBackground
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel

/**
 * Top-level and public, so other files in this package can use it; here it fills the whole screen
 * behind the system bars.
 */
val backgroundColor = Color(0xFF070D0A)

/**
 * Shared accent for the rotating arc, the icon disc and its outline, and the button, each drawn at
 * its own alpha.
 */
val accentColor = Color(0xFF22C55E)

/**
 * Tint for both the lock-reset icon and the mail icon in the field.
 */
val iconColor = Color(0xFF4ADE80)

val borderColor = Color(0xFF22D3EE)

val warningColor = Color(0xFF818CF8)

/**
 * Used only by the error card, at alpha 0.08 for its fill, 0.3 for its border and 0.85 for its
 * text.
 */
val cardColor = Color(0xFFF85149)

@Composable
fun ForgotPasswordScreen(model: AuthenticationViewModel, onBack: () -> Unit) {
    // Both flows are collected with lifecycle awareness, so collection pauses while the screen's
    // lifecycle is below the started state.
    val email by model.email.collectAsStateWithLifecycle()
    val authState by model.authOperationState.collectAsStateWithLifecycle()

    // The key Unit never changes, so clearAuthState runs once when the screen enters composition
    // and not on later recompositions.
    LaunchedEffect(Unit) {
        model.clearAuthState()
    }

    val isValidEmail = !email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    // The value climbs linearly from 0 to 1 over 2400 ms and then jumps back to 0. At 600 ms it
    // reads 0.25, which becomes a 90 degree turn below.
    val ringProgress by rememberInfiniteTransition("reset").animateFloat(
        initialValue = 0.0f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(tween(2400, easing = LinearEasing)),
        label = "reset_ring"
    )

    // The background comes before systemBarsPadding, so the colour also fills the area under the
    // status and navigation bars while the children are inset from them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .systemBarsPadding()
    ) {
        // Declared first inside the Box, so it is drawn beneath the Column that follows.
        ZalrotorGridBackground()
        Column(modifier = Modifier.fillMaxSize()) {
            // Sits outside the scrolling area, so the title and back action stay put while the
            // form scrolls.
            ZalrotorAuthTopBar("Reset Password", onBack)
            // Supplies maxHeight for the isShort test, measured below the top bar.
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                // Short screens stack the content from the top; taller ones center it.
                val isShort = maxHeight < 640.dp
                // The column scrolls, so the form stays reachable when it is taller than the space
                // left. imePadding adds bottom space while the keyboard is open.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .imePadding()
                        .padding(horizontal = 28.dp),
                    verticalArrangement = if (isShort) Arrangement.Top else Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (isShort) {
                        Spacer(Modifier.height(24.dp))
                    } else {
                        // This weight and the 0.65 one at the bottom share the leftover height on
                        // taller screens, with the smaller share above the content.
                        Spacer(Modifier.weight(0.35f))
                    }
                    // The outer box is 16dp or 20dp wider than the inner disc, which leaves an 8dp
                    // or 10dp gap on each side for the arc.
                    Box(
                        modifier = Modifier.size(if (isShort) 88.dp else 104.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Rotating ring driven by the infinite transition.
                        Box(
                            Modifier
                                .matchParentSize()
                                .drawBehind {
                                    // The whole draw scope is rotated about its centre. A fixed 90
                                    // degree arc starting at 0 therefore appears to circle the
                                    // disc, making one full turn every 2400 ms.
                                    rotate(ringProgress * 360f) {
                                        drawArc(
                                            color = accentColor,
                                            startAngle = 0f,
                                            sweepAngle = 90f,
                                            useCenter = false,
                                            style = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round)
                                        )
                                    }
                                }
                        )
                        // Clipping before the background keeps the translucent fill circular. The
                        // 1dp outline is drawn separately in drawBehind at a higher alpha.
                        Box(
                            modifier = Modifier
                                .size(if (isShort) 72.dp else 84.dp)
                                .clip(CircleShape)
                                .background(accentColor.copy(alpha = 0.08f))
                                .drawBehind {
                                    drawCircle(
                                        color = accentColor.copy(alpha = 0.25f),
                                        style = Stroke(width = 1.dp.toPx())
                                    )
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // contentDescription is null, so accessibility services treat the icon
                            // as decorative.
                            Icon(
                                imageVector = Icons.Filled.LockReset,
                                contentDescription = null,
                                modifier = Modifier.size(if (isShort) 30.dp else 34.dp),
                                tint = iconColor
                            )
                        }
                    }
                    Spacer(Modifier.height(if (isShort) 24.dp else 32.dp))
                    Text(
                        text = "Forgot Password?",
                        color = Color.White,
                        fontSize = if (isShort) 24.sp else 28.sp,
                        fontWeight = FontWeight.ExtraBold,
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = "Enter your email to receive a secure reset link.",
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = Color.White.copy(alpha = 0.38f),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                    Spacer(Modifier.height(if (isShort) 28.dp else 34.dp))
                    // The field shows the collected email and passes edits to onEmailChange, so
                    // what it displays follows the model's email flow.
                    ZalrotorField(
                        email,
                        model::onEmailChange,
                        "Email Address",
                        "you@example.com",
                        {
                            Icon(
                                imageVector = Icons.Outlined.MailOutline,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = iconColor
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                if (isValidEmail && authState !is LoadingState2) {
                                    // The keyboard Done action submits only when the same checks
                                    // that enable the button pass.
                                    model.resetPasswordForEmail()
                                }
                            }
                        )
                    )
                    // The card is visible only while the state is AuthError; any other state hides
                    // it with the default animation.
                    AnimatedVisibility(visible = authState is AuthError) {
                        // While the card animates out, authState is no longer AuthError, so the
                        // cast yields null. The empty-string fallback lets the text keep composing
                        // until the exit finishes.
                        val message = (authState as? AuthError)?.message ?: ""
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .background(cardColor.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
                                .drawBehind {
                                    drawRoundRect(
                                        color = cardColor.copy(alpha = 0.3f),
                                        cornerRadius = CornerRadius(12.dp.toPx()),
                                        style = Stroke(width = 1.dp.toPx())
                                    )
                                }
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                        ) {
                            Text(
                                text = message,
                                modifier = Modifier.fillMaxWidth(),
                                color = cardColor.copy(alpha = 0.85f),
                                fontSize = 13.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    Spacer(Modifier.height(24.dp))
                    // The enabled condition matches the Done-action check, so a request cannot
                    // start while one is already loading.
                    Button(
                        onClick = model::resetPasswordForEmail,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(54.dp),
                        enabled = isValidEmail && authState !is LoadingState2,
                        shape = RoundedCornerShape(15.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = accentColor,
                            contentColor = Color.White,
                            disabledContainerColor = accentColor.copy(alpha = 0.2f),
                            disabledContentColor = Color.White.copy(alpha = 0.55f)
                        ),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
                    ) {
                        // While loading, a 20dp spinner takes the place of the label. The button
                        // is disabled at the same time, so its disabled colours apply.
                        if (authState is LoadingState2) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                color = Color.White,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Text(
                                text = "Send Reset Link",
                                color = Color.White,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 0.sp
                            )
                        }
                    }
                    // Short screens end with a fixed 32dp so the last element does not touch the
                    // bottom edge when the column is scrolled to its end.
                    if (isShort) {
                        Spacer(Modifier.height(32.dp))
                    } else {
                        Spacer(Modifier.weight(0.65f))
                    }
                }
            }
        }
    }
}
