/*
 * Draws a Compose welcome screen with a faint grid, a headline, a line of typed-out feature
 * messages, Google and email sign-in buttons, a skip button and a full-screen overlay that blocks
 * input. The view model's appUiState feeds the screen, and its overlay field does two jobs: it
 * sets the shared isLoading flag and it decides whether the overlay is shown. A local
 * isGoogleLoading flag is ORed into isLoading, so either source shows the spinner on the Google
 * button and disables the email button. Effects keyed on Unit start the startup action and the
 * typewriter once each time the screen enters composition. Infinite transitions run the cursor
 * blink, the Google border shimmer and the overlay's spinning arc.
 */
package app.auth.session

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Email
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import io.github.jan.supabase.auth.providers.Google
import io.github.jan.supabase.compose.auth.ui.ProviderIcon

// ── Palette ───────────────────────────────────────────────────────────────────
val ScreenBackground     = Color(0xFF070D0A)
/**
 * Brand green used for the overlay arc head and the progress spinner inside the Google button.
 */
val AccentColor          = Color(0xFF22C55E)
/**
 * Middle stop shared by the overlay arc sweep and the headline gradient.
 */
val GradientMidColor     = Color(0xFF22D3EE)
/**
 * Last stop of the headline gradient only.
 */
val GradientEndColor     = Color(0xFF818CF8)
/**
 * Used as the headline gradient's first stop and, at 65% alpha, as the typewriter cursor colour.
 */
val HighlightColor       = Color(0xFF4ADE80)
/**
 * Alpha byte 0x14 out of 0xFF gives white at about 8% opacity, used as the hairline border on the
 * Skip and Email buttons.
 */
val BorderColor          = Color(0x14FFFFFF)

// ── Typewriter messages ───────────────────────────────────────────────────────
val TypewriterMessages = listOf(
    "Your Local Market is Here!",
    "Buy and Sell New & Used!",
    "Shop with AI!",
    "Engage in Chats & Forums",
    "Request Custom Products",
    "Request Quick Deliveries!",
    "Real-time Notifications!",
    "In-app Messaging!",
    "AI-Powered Document Scanner!",
    "Shop Safely & Securely!",
    "Amazing Deals Await!",
    "Discover New Products!",
    "Support Small Businesses!",
)

// ── Faint grid drawn behind the welcome content ───────────────────────────────
@Composable
fun ZalrotorGridBackground(modifier: Modifier = Modifier) {
    // At 2.2% alpha the lines barely show against ScreenBackground, so they add texture without
    // competing with the text.
    val gridColor = Color.White.copy(alpha = 0.022f)
    // fillMaxSize is applied on top of the caller's modifier, so the grid always covers the whole
    // parent even if no size is passed.
    Canvas(modifier = modifier.fillMaxSize()) {
        drawGridBackground(gridColor)
    }
}

// ── Full-screen blocking overlay with a spinning arc and a status message ─────
@Composable
private fun WelcomeLocalOverlay(message: String) {
    // Has its own transition, separate from the screen's, so the arc only animates while this
    // overlay is composed.
    val spinnersTransition = rememberInfiniteTransition(label = "welcome_overlay")
    // Linear easing over 1000 ms turns the arc one full circle per second with no speed change
    // where the loop restarts.
    val arcAngle by spinnersTransition.animateFloat(
        initialValue  = 0f,
        targetValue   = 360f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing)),
        label         = "arc_rotation",
    )

    // The 80% alpha scrim lets the screen show through faintly while the overlay is up. indication
    // = null stops a ripple from appearing when the swallowed taps land.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground.copy(alpha = 0.80f))
            // Swallows taps so the content underneath can't be used
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication        = null,
            ) {},
        contentAlignment = Alignment.Center,
    ) {
        // Stacks the spinner above the message with 14dp between them, centred in the scrim.
        Column(
            horizontalAlignment  = Alignment.CenterHorizontally,
            verticalArrangement  = Arrangement.spacedBy(14.dp),
        ) {
            // The sweep runs solid green, then cyan at 60% of the turn, then fades to transparent
            // green, so the drawn disc looks like an arc with a fading tail.
            val arcBrush = Brush.sweepGradient(
                0f    to AccentColor,
                0.6f  to GradientMidColor,
                1f    to AccentColor.copy(alpha = 0f),
            )
            // The 52dp box has no content and exists only as a drawing surface for the rotating
            // arc.
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .drawBehind {
                        // Rotation is about the box centre, which is also the sweep gradient's
                        // default centre, so only the position of the tail changes from frame to
                        // frame.
                        rotate(arcAngle) {
                            // With no radius given, drawCircle uses half the smaller side, so this
                            // fills a 26dp-radius disc.
                            drawCircle(brush = arcBrush)
                        }
                    },
            )
            // Shows the overlay state's message, or one of the fallbacks chosen by the caller's
            // when block.
            Text(
                text       = message,
                color      = Color.White.copy(alpha = 0.7f),
                fontSize   = 14.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.1).sp,
            )
        }
    }
}

/**
 * Welcome screen entry point. onContinueWithEmail is wired to the email button, and the skip
 * button calls continueAsGuest on the model.
 */
@Composable
fun WelcomeScreen(
    onContinueWithEmail: () -> Unit,
    model: AuthenticationViewModel,
    onSkip: () -> Unit,
) {
    // Collects only while the lifecycle is at least STARTED, so state emitted in the background is
    // picked up on return.
    val uiState  by model.appUiState.collectAsStateWithLifecycle()
    // Scope tied to this composition, handed to GoogleSignInAction so the work it launches is
    // cancelled when the screen leaves.
    val scope    = rememberCoroutineScope()
    val context  = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // Survives recomposition but not leaving the screen. The setter lambda passed to
    // GoogleSignInAction is the only place in this file that writes it.
    var isGoogleLoading by remember { mutableStateOf(false) }
    // True if the local Google flag is set or the overlay is LoadingState,
    // SilentLinearLoadingState or OverlayNone. Any other overlay value, with the flag clear,
    // leaves the buttons active.
    val isLoading = isGoogleLoading
            || uiState.overlay is LoadingState
            || uiState.overlay is SilentLinearLoadingState
            || uiState.overlay is OverlayNone

    // Returns a state object whose text is read on each recomposition to show the partly typed
    // message.
    val typewriter = rememberTypewriter(TypewriterMessages)

    // ── Persistent animations ─────────────────────────────────────────────────
    val persistentTransition = rememberInfiniteTransition(label = "welcome")

    // Fades 1 to 0 in 450 ms and then back in Reverse mode, so one full blink cycle takes 900 ms.
    val cursorAlpha by persistentTransition.animateFloat(
        initialValue  = 1f,
        targetValue   = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(450, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "cursor",
    )

    // Runs 0 to 500 over 2800 ms. The 500 matches the gradient's length below, which makes the
    // loop restart without a visible jump.
    val borderRotation by persistentTransition.animateFloat(
        initialValue  = 0f,
        targetValue   = 500f,
        animationSpec = infiniteRepeatable(tween(2800, easing = LinearEasing)),
        label = "google_border",
    )

    // The gradient spans a 500-pixel run along each axis and TileMode.Repeated tiles it. Shifting
    // start and end by borderRotation moves the colour bands diagonally. When borderRotation wraps
    // from 500 back to 0, the pattern is shifted by exactly one tile, so it looks the same. The
    // first and last colours match, so the seam inside each tile is invisible too.
    val googleBorderBrush = Brush.linearGradient(
        colors     = listOf(
            Color(0xFF4285F4),
            Color(0xFFEA4335),
            Color(0xFFFBBC05),
            Color(0xFF34A853),
            Color(0xFF4285F4),
        ),
        start      = Offset(borderRotation, borderRotation),
        end        = Offset(borderRotation + 500f, borderRotation + 500f),
        tileMode   = TileMode.Repeated,
    )

    // ── Runs once when the screen enters composition ──────────────────────────
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once per entry into composition and is cancelled if the screen
        // leaves before it finishes.
        WelcomeStartupAction(model, uriHandler)
    }

    // ── Layout ────────────────────────────────────────────────────────────────
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground)
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first inside the Box, so it sits under every later child.
        ZalrotorGridBackground()

        // Vertical scroll keeps the buttons and legal text reachable on short screens or with
        // large font scales. Horizontal padding is applied after scroll so the scroll area still
        // spans the full width.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // ── Skip ──────────────────────────────────────────────────────────
            Row(
                modifier              = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment     = Alignment.Top,
            ) {
                // Semi-transparent content and container colours keep this button visually
                // secondary to the sign-in buttons.
                TextButton(
                    onClick        = { model.continueAsGuest() },
                    shape          = RoundedCornerShape(100.dp),
                    colors         = ButtonDefaults.textButtonColors(
                        contentColor   = Color.White.copy(alpha = 0.38f),
                        containerColor = Color.White.copy(alpha = 0.04f),
                    ),
                    border         = BorderStroke(1.dp, BorderColor),
                    contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp),
                ) {
                    // Label and chevron sit side by side in the button's content Row, separated by
                    // 4dp.
                    Text("Skip", fontSize = 12.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.sp)
                    Spacer(Modifier.width(4.dp))
                    // Decorative icon with no content description, since the Skip label already
                    // names the action.
                    Icon(
                        imageVector        = Icons.Rounded.ChevronRight,
                        contentDescription = null,
                        modifier           = Modifier.size(13.dp),
                        tint               = Color.White.copy(alpha = 0.38f),
                    )
                }
            }

            Spacer(Modifier.weight(1f))

            // ── Logo + wordmark ───────────────────────────────────────────────
            Column(
                modifier  = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
            ) {
                // Two styled spans are joined into one Text, so the plain and gradient words wrap
                // and measure as a single paragraph.
                Text(
                    text = buildAnnotatedString {
                        // The trailing space belongs to the white span, so the gradient begins
                        // exactly on the next word.
                        withStyle(SpanStyle(color = Color.White)) { append("Welcome ") }
                        // An infinite end x tells Compose to use the drawn width, so the gradient
                        // stretches across the span's full horizontal extent. The non-breaking
                        // space keeps the last two words on the same line.
                        withStyle(
                            SpanStyle(
                                brush = Brush.linearGradient(
                                    colors = listOf(HighlightColor, GradientMidColor, GradientEndColor),
                                    start  = Offset.Zero,
                                    end    = Offset(Float.POSITIVE_INFINITY, 0f),
                                )
                            )
                        ) { append("to\u00A0Zalrotor") }
                    },
                    fontSize      = 38.sp,
                    fontWeight    = FontWeight.ExtraBold,
                    letterSpacing = (-1.3).sp,
                    lineHeight    = 44.sp,
                )
                // Gap between the headline and the typewriter line.
                Spacer(Modifier.height(16.dp))
                // Keeps the cursor right after the typed text, vertically centred against its box.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Typewriter feature showcase — reserve space for 2 lines so nothing below shifts
                    Text(
                        text = typewriter.text,
                        fontSize      = 15.sp,
                        fontWeight    = FontWeight.Normal,
                        color         = Color.White.copy(alpha = 0.40f),
                        lineHeight    = 24.sp,
                        modifier      = Modifier.defaultMinSize(minHeight = 50.dp),
                    )

                    // Blinking cursor after the typed text
                    Box(
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .size(width = 2.dp, height = 16.dp)
                            .graphicsLayer { this.alpha = cursorAlpha }
                            .background(HighlightColor.copy(alpha = 0.65f), RoundedCornerShape(1.dp))
                    )
                }
            }

            // Fixed 32dp gap between the text block and the actions.
            Spacer(Modifier.height(32.dp))

            // ── Actions ───────────────────────────────────────────────────────
            Column(
                modifier              = Modifier.fillMaxWidth(),
                verticalArrangement   = Arrangement.spacedBy(10.dp),
                horizontalAlignment   = Alignment.Start,
            ) {
                // Google ──────────────────────────────────────────────────────
                Button(
                    onClick   = { GoogleSignInAction(isLoading, scope, context, { isGoogleLoading = it }, model) },
                    modifier  = Modifier
                        .fillMaxWidth()
                        .height(54.dp)
                        .border(1.5.dp, googleBorderBrush, RoundedCornerShape(15.dp)),
                    shape     = RoundedCornerShape(15.dp),
                    colors    = ButtonDefaults.buttonColors(containerColor = Color(0xFF0F1A12)),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                ) {
                    // Swaps the provider icon for a spinner whenever isLoading is true. The Google
                    // button stays enabled, and the current isLoading value is passed into
                    // GoogleSignInAction instead.
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier    = Modifier.size(20.dp),
                            color       = AccentColor,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        // ProviderIcon draws the provider's logo from the auth UI library for the
                        // Google provider.
                        ProviderIcon(Google, "Google", Modifier.size(22.dp))
                    }
                    // Same spacing in both branches, so the label does not shift when the icon and
                    // spinner swap.
                    Spacer(Modifier.width(11.dp))
                    // Label stays the same while loading. Only the leading icon reports progress.
                    Text(
                        "Continue with Google",
                        color      = Color.White,
                        fontSize   = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }

                // ── Divider ───────────────────────────────────────────────────
                Row(
                    modifier          = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Left rule fades in from transparent toward the centre, and the right rule
                    // mirrors it, so the lines look brightest next to the OR label.
                    Box(Modifier
                        .weight(1f)
                        .height(1.dp)
                        .background(
                            Brush.horizontalGradient(listOf(Color.Transparent, Color.White.copy(alpha = 0.09f)))
                        )
                    )
                    // Letter spacing and low alpha make the label read as a quiet separator rather
                    // than an action.
                    Text(
                        "OR",
                        modifier      = Modifier.padding(horizontal = 12.dp),
                        fontSize      = 11.sp,
                        fontWeight    = FontWeight.SemiBold,
                        letterSpacing = 1.5.sp,
                        color         = Color.White.copy(alpha = 0.18f),
                    )
                    // Mirror of the left rule, with the gradient reversed so it fades out toward
                    // the edge.
                    Box(Modifier
                        .weight(1f)
                        .height(1.dp)
                        .background(
                            Brush.horizontalGradient(listOf(Color.White.copy(alpha = 0.09f), Color.Transparent))
                        )
                    )
                }

                // ── Email ─────────────────────────────────────────────────────
                OutlinedButton(
                    onClick        = onContinueWithEmail,
                    modifier       = Modifier
                        .fillMaxWidth()
                        .height(54.dp),
                    enabled        = !isLoading,
                    shape          = RoundedCornerShape(15.dp),
                    colors         = ButtonDefaults.outlinedButtonColors(
                        containerColor         = Color.Transparent,
                        contentColor           = Color.White.copy(alpha = 0.65f),
                        disabledContentColor   = Color.White.copy(alpha = 0.24f),
                    ),
                    border         = BorderStroke(1.dp, BorderColor),
                ) {
                    // Decorative icon, tinted dimmer than the label so the text stays the main
                    // cue.
                    Icon(
                        Icons.Rounded.Email,
                        contentDescription = null,
                        modifier           = Modifier.size(17.dp),
                        tint               = Color.White.copy(alpha = 0.5f),
                    )
                    // 10dp gap, slightly less than the Google button's 11dp because this icon is
                    // smaller.
                    Spacer(Modifier.width(10.dp))
                    // Content colour comes from the button colours, so when disabled it drops to
                    // 24% alpha.
                    Text(
                        "Continue with Email",
                        fontSize   = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }

            // Sits between the actions and the legal line at the bottom.
            Spacer(Modifier.weight(0.5f))

            // ── Legal ─────────────────────────────────────────────────────────
            Text(
                text     = "By continuing you agree to our Terms and Privacy Policy",
                modifier = Modifier.padding(top = 12.dp, bottom = 24.dp),
                fontSize = 10.5.sp,
                color    = Color.White.copy(alpha = 0.18f),
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
            )
        }

        // ── Unified silent overlay ────────────────────────────────────────────
        AnimatedVisibility(
            visible = uiState.overlay is SilentLinearLoadingState,
            enter   = fadeIn(animationSpec = tween(180)),
            exit    = fadeOut(animationSpec = tween(160)),
        ) {
            // AnimatedVisibility keeps this content composed during the 160 ms fade-out and
            // re-reads uiState. After the overlay changes, the when block can therefore meet other
            // states: LoadingState shows its own message, OverlayNone shows "Verifying…" and
            // anything else shows "Signing in…".
            WelcomeLocalOverlay(
                when (val s = uiState.overlay) {
                    is SilentLinearLoadingState -> s.message
                    is LoadingState -> s.message
                    is OverlayNone -> "Verifying…"
                    else -> "Signing in…"
                }
            )
        }
    }
}

/**
 * Pairs a remembered TypewriterState with the coroutine that drives it, so callers get one object
 * to read text from.
 */
@Composable
fun rememberTypewriter(messages: List<String>): TypewriterState {
    // Remembered without a key, so the same instance persists across recompositions and the typing
    // progress is not reset.
    val state = remember { TypewriterState() }

    // Keyed on Unit, so it starts once per entry into composition and keeps using the messages
    // list it first received, even if a later call passes a different list.
    LaunchedEffect(Unit) {
        // Runs in the effect's coroutine, which is cancelled when the caller leaves composition.
        TypewriterAnimation(messages, state)
    }

    // Returned at once. The text fills in as the effect writes to this instance.
    return state
}
