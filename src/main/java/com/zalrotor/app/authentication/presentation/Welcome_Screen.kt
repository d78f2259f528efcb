/*
 * Builds the entry screen for signing in with Jetpack Compose. It draws a dark animated background
 * and a headline that types out rotating sentences. Below these sit buttons for email, Google,
 * Facebook and guest entry. WelcomeScreen reads two state flows from AuthenticationViewModel and
 * collects its oAuthUrl flow, opening every emitted URL through the platform URI handler. A single
 * infinite transition drives the pulsing blobs, the headline cursor and the bottom wave. A
 * LaunchedEffect keyed on the sentence index types each sentence and then advances the index,
 * which relaunches it. Sizes switch on two height thresholds, 700dp and 600dp, read from
 * BoxWithConstraints.
 */
package com.zalrotor.app.authentication.presentation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.authentication.authViewmodel.AuthOperationState
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.databaseRepositories.product_repository.SocialLoginButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.sin

/**
 * Shared top app bar for auth screens; the opt-in is needed because Material3 TopAppBar is
 * experimental. The title keeps headlineSmall but forces 20sp. The container is near-black at 30%
 * alpha, so the screen background shows through, and onBack runs only from the navigation icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthTopBar(title: String, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(title, style = MaterialTheme.typography.headlineSmall.copy(fontSize = 20.sp)) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // AutoMirrored flips the arrow in right-to-left layouts; "Back" is the
                // accessibility description.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color(0xFF18181B).copy(alpha = 0.3f),
            navigationIconContentColor = Color(0xFF9CA3AF)
        )
    )
}





/**
 * The email button and the header back button call their callbacks directly. Guest entry and the
 * two social sign-ins go through authViewModel instead.
 */
@Composable
fun WelcomeScreen(
    onContinueWithEmail: () -> Unit,
    authViewModel: AuthenticationViewModel,
    onMaybeLater: () -> Unit
) {

    // The order of this list is the display order, since the index walks it and wraps modulo its
    // size. It must not be empty: sentences[0] would throw, and the wrap would divide by zero.
    val sentences = listOf(
        "Your Local Market is Here!",
        "Buy and Sell New & Used!",
        "Shop with AI!",
        "Engage In Chats & Forums",
        "Request Custom Products",
        "Request Quick Deliveries!",
        "Real time Notifications!",
        "In app Messaging!",
        "AI Powered Document Scanner!",
        "Shop Safely & Securely!",
        "Amazing Deals!!",
        "Discover New Products!",
        "Support Small Businesses!"


    )


    // Remembered so it survives recomposition; it is the key of the typing effect, so every change
    // cancels that effect and starts it again for the new sentence.
    var currentSentenceIndex by remember { mutableIntStateOf(0) }

    // Holds the prefix of the current sentence typed so far; while it is empty the cursor is drawn
    // fully transparent.
    var textToDisplay by remember { mutableStateOf("") }


    // Collected without lifecycle awareness; it is read only to decide whether to show the
    // Facebook note near the bottom.
    val authOperationState by authViewModel.authOperationState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // Passed to the Google and Facebook sign-in launchers when their buttons are clicked.
    val context = LocalContext.current
    // Used by the collector below to open each OAuth URL the ViewModel emits.
    val uriHandler = LocalUriHandler.current
    // Collected with lifecycle awareness; its overlay field gates the social buttons, so a click
    // does nothing while an overlay is non-null.
    val appUiState by authViewModel.appUiState.collectAsStateWithLifecycle()
    var showEmailAuth by remember { mutableStateOf(false) }

    // This launched effect listens for the URL from the ViewModel
    LaunchedEffect(Unit) {
        // Runs inside LaunchedEffect(Unit), so a single collector lives as long as the screen
        // stays in composition. Each emitted URL is opened as it arrives, and collection starts
        // again only if the screen re-enters composition.
        authViewModel.oAuthUrl.collect { url: String ->
            uriHandler.openUri(url)
        }
    }



    // Effect to handle the typing animation for the headline
    LaunchedEffect(key1 = currentSentenceIndex) {
        // Reset the display text for the new sentence
        textToDisplay = ""
        // Read inside the effect, so it always uses the index this run was keyed on.
        val sentence = sentences[currentSentenceIndex]

        // Loop through each character and add it to the display text
        for (char in sentence) {
            // Each append replaces the string and triggers a recomposition. At 80 ms per
            // character, "Shop with AI!" (13 characters) takes 1.04 s to type; with the 2 s pause
            // a cycle lasts about 3.04 s. The index write comes last, so the new run starts only
            // after the pause; after index 12, (12 + 1) % 13 wraps back to 0.
            textToDisplay += char
            delay(80L) // Typing speed
        }

        // Wait for a moment after finishing the sentence
        delay(2000L) // Pause before starting the next sentence

        // Move to the next sentence
        currentSentenceIndex = (currentSentenceIndex + 1) % sentences.size
    }

    // Animations
    val infiniteTransition = rememberInfiniteTransition(label = "animations")

    // Pulse animation for background elements
    val pulseAnimation by infiniteTransition.animateFloat(
        initialValue = 0.1f,
        targetValue = 0.3f,
        animationSpec = infiniteRepeatable(
            animation = tween(3000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "pulse_animation"
    )

    // Wave animation
    val waveAnimation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(8000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "wave_animation"
    )

    // Background gradient
    val backgroundGradient = Brush.radialGradient(
        colors = listOf(
            Color(0xFF000000),
            Color(0xFF111827),
            Color(0xFF18181B)
        )
    )

    // The background is applied before systemBarsPadding, so the gradient fills behind the system
    // bars while the content is inset. maxWidth and maxHeight are measured inside that padding.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundGradient)
            .systemBarsPadding()
    ) {
        // Screen height based sizing
        val screenHeight = maxHeight
        // For example, a 650dp height is compact but not very compact, and 550dp is both;
        // isVeryCompact always implies isCompact.
        val isCompact = screenHeight < 700.dp
        val isVeryCompact = screenHeight < 600.dp


        // Animated background elements
        Box(
            modifier = Modifier
                .offset(x = 80.dp, y = 80.dp)
                .size(if (isCompact) 120.dp else 180.dp)
                .alpha(pulseAnimation * 0.7f)
                .background(
                    Color(0xFF27272A),
                    shape = CircleShape
                )
                .blur(60.dp)
        )

        // This blob is offset maxWidth - 150dp from the left, so at 200dp it overhangs the right
        // edge by 50dp, while at 140dp it stays 10dp inside. The pulse runs 0.1 to 0.3 over 3 s
        // and then reverses, so this alpha swings between 0.05 and 0.15 and the first blob's
        // between 0.07 and 0.21.
        Box(
            modifier = Modifier
                .offset(x = maxWidth - 150.dp, y = 160.dp)
                .size(if (isCompact) 140.dp else 200.dp)
                .alpha(pulseAnimation * 0.5f)
                .background(
                    Color(0xFF1E293B),
                    shape = CircleShape
                )
                .blur(60.dp)
        )

        // Grid pattern overlay
        Canvas(modifier = Modifier.fillMaxSize().alpha(0.02f)) {
            // Spacing is in pixels, not dp, so the dot density changes with screen density; the
            // step needs an Int, hence the conversions.
            val gridSize = 48f
            // The ranges are inclusive. For a width of 1080 px, x takes the values 0, 48, ...,
            // 1056, which is 23 columns; a dot lands on the far edge only when the size is a
            // multiple of 48.
            for (x in 0..size.width.toInt() step gridSize.toInt()) {
                for (y in 0..size.height.toInt() step gridSize.toInt()) {
                    // Each dot is a 1 px white circle; the whole canvas is drawn at 2% alpha, so
                    // the pattern is barely visible.
                    drawCircle(
                        color = Color.White,
                        radius = 1f,
                        center = Offset(x.toFloat(), y.toFloat())
                    )
                }
            }
        }

        // Wave SVG-like effect
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (isCompact) 100.dp else 160.dp)
                .align(Alignment.BottomCenter)
                .alpha(0.15f)
        ) {
            // Measured in pixels; the canvas is pinned to the bottom and is 100dp or 160dp tall.
            val width = size.width
            val height = size.height

            val path = Path()
            // The amplitude is in pixels, not dp, so it looks smaller on denser screens.
            val waveHeight = if (isCompact) 25f else 40f

            // The wave spans from one width left of the canvas to one width right of it
            val startX = -1f * width
            // Drawing from one width left of the canvas to two widths right keeps the visible span
            // filled however far the wave has shifted.
            val endX = 2f * width

            // Starts on the baseline at 30% of the height. The first sample is at currentX, where
            // the sine is 0, so the path runs flat along the baseline from startX to currentX,
            // which lies off-screen.
            path.moveTo(startX, height * 0.3f)

            // Shift the wave horizontally by the animation progress
            val currentX = startX + waveAnimation * width
            // currentX moves from -width to 0 as waveAnimation goes from 0 to 1 over 8 s and then
            // restarts. It is truncated to an Int because the sampling range needs integers.
            val adjustedStartX = currentX.toInt()
            val adjustedEndX = endX.toInt()

            // Samples every 10 px. With a width of 1000 at the start of a cycle, x runs from -1000
            // to 2000, which gives 301 points.
            for (x in adjustedStartX..adjustedEndX step 10) {
                val y = height * 0.3f +
                        sin((x - currentX) / width * 2 * PI * 2).toFloat() * waveHeight
                path.lineTo(x.toFloat(), y)
            }

            // Dropping to the bottom corners and closing the path fills the area under the curve
            // rather than stroking a line.
            path.lineTo(endX, height)
            path.lineTo(startX, height)
            path.close()

            // The gradient fades from 0.2 to 0.05 alpha top to bottom, on top of the canvas-wide
            // 0.15 alpha.
            drawPath(
                path = path,
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF374151).copy(alpha = 0.2f),
                        Color(0xFF1F2937).copy(alpha = 0.05f)
                    )
                )
            )
        }

        // Main Content Column - scrolls vertically if needed
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp)
                .padding(
                    top = if (isVeryCompact) 16.dp else 24.dp,
                    bottom = if (isVeryCompact) 16.dp else 24.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top Header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = if (isCompact) 16.dp else 32.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Although it shows a back arrow, this button calls onMaybeLater, not any back
                // callback.
                IconButton(
                    onClick = onMaybeLater,
                    modifier = Modifier
                        .background(
                            Color.Black.copy(alpha = 0.3f),
                            RoundedCornerShape(12.dp)
                        )
                        .border(
                            1.dp,
                            Color(0xFF3F3F46).copy(alpha = 0.5f),
                            RoundedCornerShape(12.dp)
                        )
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back"
                    )
                }

                // Aligns the two branding lines to the right edge, opposite the back button,
                // because the Row uses SpaceBetween.
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        text = "Welcome to",
                        color = Color(0xFF6B7280),
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The gradient is set through the TextStyle brush, so it colors the glyphs
                    // themselves.
                    Text(
                        text = "MarketPlace",
                        style = MaterialTheme.typography.titleMedium.copy(
                            brush = Brush.horizontalGradient(
                                colors = listOf(Color(0xFFD1D5DB), Color(0xFF6B7280))
                            ),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }

            // Spacer omitted on very compact screens
            if (!isVeryCompact) {
                // The spacer is 48dp normally and 24dp when compact; it is dropped entirely when
                // very compact.
                Spacer(modifier = Modifier.height(if (isCompact) 24.dp else 48.dp))
            }

            // Central Content
            Column(
                modifier = Modifier.padding(bottom = if (isCompact) 24.dp else 48.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Animated Headline with Typing Effect
                Box(
                    modifier = Modifier.height(
                        if (isVeryCompact) 60.dp else if (isCompact) 80.dp else 96.dp
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    // The Row holds the typed text and a "|" cursor. The cursor's alpha is
                    // pulseAnimation * 3, so it fades between 0.3 and 0.9 rather than blinking on
                    // and off. Its color alpha is 0 whenever textToDisplay is empty, as at the
                    // reset that starts each sentence.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The enclosing Box has a fixed height of 60dp, 80dp or 96dp, so the text
                        // growing during typing does not move the content below it.
                        Text(
                            text = textToDisplay,
                            style = MaterialTheme.typography.headlineMedium.copy(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        Color.White,
                                        Color(0xFFE5E7EB),
                                        Color(0xFFD1D5DB)
                                    )
                                ),
                                fontSize = if (isVeryCompact) 20.sp else {
                                    // Resolves to 20sp when very compact, 26sp when compact and
                                    // 32sp otherwise; the cursor uses the same mapping so the two
                                    // line up.
                                    if (!isCompact) 32.sp else 26.sp
                                },
                                fontWeight = FontWeight.Bold
                            ),
                            textAlign = TextAlign.Center
                        )

                        // Blinking cursor, only visible once text is being typed
                        Text(
                            text = "|",
                            modifier = Modifier.alpha(pulseAnimation * 3),
                            color = Color(0xFF6B7280).copy(alpha = if (textToDisplay.isNotEmpty()) 1f else 0f),
                            style = MaterialTheme.typography.headlineMedium.copy(
                                fontSize = if (isVeryCompact) 20.sp else if (!isCompact) 32.sp else 26.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }

                // The gap is 24dp normally and 12dp when compact.
                Spacer(modifier = Modifier.height(if (isCompact) 12.dp else 24.dp))

                // The smaller font and line height on very compact screens keep this two-line
                // tagline from pushing the buttons down.
                Text(
                    text = "Join thousands of users in the most advanced marketplace experience",
                    color = Color(0xFF6B7280),
                    textAlign = TextAlign.Center,
                    lineHeight = if (isVeryCompact) 18.sp else 24.sp,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = if (isVeryCompact) 13.sp else 16.sp
                    )
                )
            }

            // Bottom Buttons
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(if (isCompact) 12.dp else 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Continue with Email (full width)
                Button(
                    onClick = onContinueWithEmail,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (isCompact) 48.dp else 56.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    shape = RoundedCornerShape(16.dp),
                    border = BorderStroke(
                        1.dp,
                        Color(0xFF525252).copy(alpha = 0.5f)
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The Button container is transparent and its content padding is zero, so this
                    // gradient Box fills the whole button; its 16dp shape matches the button's, so
                    // the corners line up.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(0xFF27272A),
                                        Color(0xFF3F3F46)
                                    )
                                ),
                                shape = RoundedCornerShape(16.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Centers the icon and label with a 12dp gap inside the gradient Box.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Default.Email,
                                contentDescription = "Email",
                                modifier = Modifier.size(20.dp),
                                tint = Color.White
                            )
                            Text(
                                text = "Continue with Email",
                                color = Color.White,
                                style = MaterialTheme.typography.titleMedium.copy(
                                    fontSize = if (isCompact) 14.sp else 16.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                        }
                    }
                }

                // Divider row: the two weight(1f) lines split the width left over after the label
                // equally, so the label stays centered.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = if (isCompact) 8.dp else 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(1.dp)
                            .background(Color(0xFF27272A))
                    )
                    // The label gets its own rounded, bordered background so it reads as a chip
                    // sitting on the line.
                    Box(
                        modifier = Modifier
                            .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(12.dp))
                            .border(1.dp, Color(0xFF27272A).copy(alpha = 0.5f), RoundedCornerShape(12.dp))
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = "or continue with",
                            color = Color(0xFF6B7280),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(1.dp)
                            .background(Color(0xFF27272A))
                    )
                }

                // Social Login Buttons (full width)
                SocialLoginButton(
                    { Icon(Icons.Default.Person, contentDescription = null) },
                    text = "Continue with Google",
                    loading = false,
                    compact = isCompact,
                    onClick = {
                        if (appUiState.overlay == null) {
                            // Launched in the composition's coroutine scope, so the work is
                            // cancelled if the screen leaves composition. The overlay check reads
                            // appUiState at click time, so clicks made while an overlay is showing
                            // are ignored.
                            coroutineScope.launch {
                                launchGoogleSignIn(authViewModel, context)
                            }
                        }
                    }
                )

                // Same pattern as the Google button, calling the Facebook launcher instead. Both
                // buttons pass loading = false, so neither shows a loading state here.
                SocialLoginButton(
                    { Icon(Icons.Default.Person, contentDescription = null) },
                    text = "Continue with Facebook",
                    loading = false,
                    compact = isCompact,
                    onClick = {
                        if (appUiState.overlay == null) {
                            coroutineScope.launch {
                                launchFacebookSignIn(authViewModel, context)
                            }
                        }
                    }
                )

                // An explicit cast is needed because a delegated property cannot be smart-cast.
                // The note shows only while the state is an Error whose message contains
                // "Facebook", a case-sensitive match.
                if (authOperationState is AuthOperationState.Error && (authOperationState as AuthOperationState.Error).message.contains("Facebook")) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "Note: Facebook sign-in requires a verified email on your account. Please try another method if this fails.",
                        color = Color(0xFF6B7280),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.padding(horizontal = 8.dp)
                    )
                }

                // Adds 16dp, or 8dp when compact, before the guest button.
                Spacer(modifier = Modifier.height(if (isCompact) 8.dp else 16.dp))

                // Continue Without Account Button
                TextButton(
                    onClick = { authViewModel.continueAsGuest() },
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
                        .border(
                            1.dp,
                            Color(0xFF27272A).copy(alpha = 0.3f),
                            RoundedCornerShape(12.dp)
                        ),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    // Guest entry goes through authViewModel.continueAsGuest and, unlike the
                    // social buttons, is not gated on appUiState.overlay.
                    Text(
                        text = "Continue Without Account",
                        color = Color(0xFF6B7280),
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = if (isCompact) 14.sp else 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }

                // Adds 24dp, or 16dp when compact, before the terms line.
                Spacer(modifier = Modifier.height(if (isCompact) 16.dp else 24.dp))

                // Plain text with no click handling; its bottom padding keeps it clear of the
                // screen edge when the column scrolls.
                Text(
                    text = "By continuing, you agree to our Terms of Service and Privacy Policy",
                    color = Color(0xFF4B5563),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(bottom = if (isCompact) 16.dp else 32.dp)
                )
            }
        }
    }
}
