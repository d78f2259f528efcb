/*
 * Builds a chat screen where the user asks an assistant questions and sees replies, some of which
 * carry product cards. ZalrotorAiScreen collects state from ZalrotorAiViewModel and a length limit
 * from AccountsViewModel. It then shows either the EmptyChatSuggestions welcome list or a
 * LazyColumn of ChatBubble items, followed by TypingIndicator while loading and an error banner
 * with Retry. The text makes a round trip: ChatInputBar reports each edit to model.onQueryChanged
 * and reads it back from uiState.queryText, and both the send button and a tapped suggestion end
 * in model.sendMessage. Product cards inside replies hand the tapped Product to the caller's
 * onProductClick, and every composable draws from the shared colors palette.
 */
@file:JvmName("ZalrotorAiScreenKt")

package app.ai

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalrotor.app.R
import com.zalrotor.app.ai.AiChatMessage
import com.zalrotor.app.ai.ZalrotorAiViewModel
import com.zalrotor.app.accounts.AccountsViewModel
import app.account.theme.zalrotorAccountModuleColors
import com.zalrotor.app.database.data_classes.Product

/**
 * Palette alias read by every composable in this file, so changing it restyles bubbles, cards, the
 * input bar and the top bar together.
 */
private val colors = AiColors

/**
 * Compact product tile: an image band with a price overlay and an optional lock badge, above a
 * title and a category chip. The gated parameter only shrinks the card (130 by 95 dp instead of
 * 145 by 105 dp). The lock badge, the tinted border and the price color follow product.isGated
 * instead, so the two flags work independently.
 */
@Composable
fun AiProductCardCompact(
    product: Product,
    onClick: (Product) -> Unit,
    gated: Boolean = false
) {
    // ChatBubble passes its compact flag here, so on narrow screens every card uses the smaller
    // size whatever the product is.
    val cardWidth = if (gated) 130.dp else 145.dp
    val imageHeight = if (gated) 95.dp else 105.dp

    // The whole card is one click target and hands back the same Product it was built from.
    Card(
        onClick = { onClick(product) },
        modifier = Modifier.width(cardWidth),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = colors.Surface),
        border = BorderStroke(
            1.dp,
            if (product.isGated) {
                // Gated products get a faint highlight-tinted outline at 25% alpha so they stand
                // apart from ordinary ones in the row.
                colors.highlightColor.copy(alpha = 0.25f)
            } else {
                colors.Border
            }
        )
    ) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(imageHeight)
                    .background(colors.AiBubble),
            ) {
                // isNullOrBlank covers both a missing URL and an empty or whitespace one; either
                // case shows the placeholder icon instead of starting an image load.
                if (!product.profileImageUrl.isNullOrBlank()) {
                    // Crop fills the fixed-height band whatever the image's aspect ratio, and the
                    // slight transparency lets the band's background tint show through.
                    AsyncImage(
                        model = product.profileImageUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        alpha = 0.88f
                    )
                } else {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Icon(
                            Icons.Default.Image,
                            contentDescription = null,
                            tint = colors.TextMuted,
                            modifier = Modifier.size(22.dp)
                        )
                    }
                }

                // Gradient strip over the bottom 40 dp of the image. It is drawn after the image
                // so it sits on top and keeps the price text readable over bright photos.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .align(Alignment.BottomCenter)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    colors.AiBubble.copy(alpha = 0.85f)
                                )
                            )
                        )
                )

                // The price is truncated, not rounded: 1499.99 shows as KSh 1499, and a null price
                // shows KSh 0.
                Text(
                    text = if (product.price != null) "KSh ${product.price!!.toInt()}" else "KSh 0",
                    color = if (product.isGated) colors.highlightColor else colors.Green,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Monospace,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 8.dp, bottom = 5.dp)
                )

                // The lock badge sits in the image's top-right corner. Because it is the last
                // child of the Box, it draws above the gradient and the price.
                if (product.isGated) {
                    Surface(
                        color = colors.AiBubble.copy(alpha = 0.75f),
                        shape = CircleShape,
                        border = BorderStroke(1.dp, colors.highlightColor.copy(alpha = 0.3f)),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(7.dp)
                            .size(24.dp),
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            Text("🔒", fontSize = 11.sp)
                        }
                    }
                }
            }

            Column(modifier = Modifier.padding(10.dp)) {
                // The title is capped at two lines with an ellipsis, so long titles don't stretch
                // the card vertically.
                Text(
                    text = product.title,
                    color = colors.TextPrimary,
                    fontSize = 11.5.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 16.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(5.dp))
                // Any key other than public is shown with its first letter upper-cased, so
                // electronics becomes Electronics; the key public is labelled Used instead.
                val universeLabel = if (product.universeKey != "public") {
                    product.universeKey.replaceFirstChar { it.uppercase() }
                } else {
                    "Used"
                }
                Surface(
                    color = colors.AiBubble,
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(1.dp, colors.Border)
                ) {
                    Text(
                        text = universeLabel,
                        color = if (product.isGated) colors.highlightColor else colors.TextMuted,
                        fontSize = 9.5.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.05.sp,
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 1.dp)
                    )
                }
            }
        }
    }
}

/**
 * Renders one message. A role of exactly user draws a right-aligned gradient bubble. Every other
 * role is drawn as the assistant: an avatar, a label, a bordered bubble and, when the message
 * carries products, a counted header and a horizontal row of product cards. compact narrows the
 * bubble (260 vs 300 dp), reduces the text padding and shrinks the product cards.
 */
@Composable
fun ChatBubble(
    message: AiChatMessage,
    onProductClick: (Product) -> Unit,
    compact: Boolean = false
) {
    val bubbleMaxW = if (compact) 260.dp else 300.dp
    // radius is used as the bubble's horizontal text padding, not as a corner size; the corners
    // are fixed per side further down.
    val radius = if (compact) 14.dp else 18.dp

    if (message.role == "user") {
        Row(horizontalArrangement = Arrangement.End, modifier = Modifier.fillMaxWidth()) {
            // widthIn caps the bubble so long messages wrap. The small 4 dp top-end corner points
            // the bubble toward the sender's side of the screen.
            Box(
                modifier = Modifier
                    .widthIn(max = bubbleMaxW)
                    .background(
                        Brush.linearGradient(colors.AccentGradient),
                        RoundedCornerShape(20.dp, 4.dp, 20.dp, 20.dp)
                    )
            ) {
                Text(
                    text = message.content,
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 13.5.sp,
                    lineHeight = 21.sp,
                    modifier = Modifier.padding(horizontal = radius, vertical = 12.dp)
                )
            }
        }
    } else {
        Row(horizontalArrangement = Arrangement.Start, modifier = Modifier.fillMaxWidth()) {
            // The avatar is pushed down 20 dp so it lines up roughly with the bubble below the
            // label rather than with the label itself.
            Box(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .size(30.dp)
                    .background(Brush.linearGradient(colors.AccentGradient), CircleShape)
                    .border(1.dp, colors.AccentBlue.copy(alpha = 0.3f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text("✦", color = MaterialTheme.colorScheme.onPrimary, fontSize = 13.sp)
            }
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives this column the rest of the row, so the product LazyRow can scroll
            // across the full remaining width.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    "MARKETA AI",
                    color = colors.TextMuted,
                    fontSize = 9.5.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.08.sp,
                    modifier = Modifier.padding(start = 2.dp, bottom = 6.dp)
                )
                // This mirrors the user bubble: the small 4 dp corner is top-start, toward the
                // avatar.
                Box(
                    modifier = Modifier
                        .widthIn(max = bubbleMaxW)
                        .background(
                            colors.AiBubble,
                            RoundedCornerShape(4.dp, 20.dp, 20.dp, 20.dp)
                        )
                        .border(
                            1.dp,
                            colors.AiBorder,
                            RoundedCornerShape(4.dp, 20.dp, 20.dp, 20.dp)
                        )
                ) {
                    // Top divider line
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(
                                Brush.horizontalGradient(
                                    listOf(
                                        Color.Transparent,
                                        colors.AccentBlue.copy(alpha = 0.18f),
                                        Color.Transparent
                                    )
                                )
                            )
                            .align(Alignment.TopCenter)
                    )
                    Text(
                        text = message.content,
                        color = colors.TextPrimary,
                        fontSize = 13.5.sp,
                        lineHeight = 22.sp,
                        modifier = Modifier.padding(
                            horizontal = radius,
                            vertical = 14.dp
                        )
                    )
                }

                // The header and cards appear only when the reply has products; an empty product
                // list shows the text alone.
                if (message.products.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(14.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(start = 2.dp, bottom = 10.dp)
                    ) {
                        Box(
                            modifier = Modifier
                                .width(16.dp)
                                .height(1.dp)
                                .background(colors.AccentBlue.copy(alpha = 0.4f))
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // Pluralises by count: one product gives FOUND 1 RESULT, three give FOUND
                        // 3 RESULTS.
                        Text(
                            text = "FOUND ${message.products.size} RESULT" + if (message.products.size == 1) "" else "S",
                            color = colors.TextSecondary,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.06.sp
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // This weighted rule fills whatever width is left after the label, so the
                        // header line always reaches the row's end.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(1.dp)
                                .background(colors.Border)
                        )
                    }
                    // The end padding lets the last card scroll clear of the screen edge.
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        contentPadding = PaddingValues(end = 16.dp)
                    ) {
                        // The screen's handler is passed through unchanged, so tapping a card
                        // hands that Product straight to the caller.
                        items(message.products) { product ->
                            AiProductCardCompact(
                                product = product,
                                onClick = onProductClick,
                                gated = compact
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Bottom input bar with a character counter, a text field and a send button. enabled is true while
 * a reply is being fetched, because the screen passes uiState.isLoading here. During that time
 * sending is blocked and the button shows a spinner. The field is controlled: it shows text and
 * reports each edit through onTextChange, so the caller must feed the new value back for typing to
 * appear.
 */
@Composable
fun ChatInputBar(
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (String) -> Unit,
    onSend: () -> Unit,
    enabled: Boolean,
    maxChars: Int,
    isMobile: Boolean = false
) {
    val placeholder = "Ask Marketa anything…"
    // Counter threshold: with maxChars 2000, 0.9 × 2000 = 1800, so the counter appears from 1801
    // characters onward.
    val nearLimit = text.length > maxChars * 0.9
    // atLimit is reached only at exactly maxChars, because onValueChange below trims every edit to
    // that length.
    val atLimit = text.length >= maxChars
    // Sending needs non-whitespace text and enabled being false, which means it is impossible
    // while the previous prompt is still loading.
    val canSend = text.isNotBlank() && !enabled
    // This source is shared with the TextField so that focus changes drive the animated border
    // below.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()

    // The first matching branch wins, so the error tint at the limit overrides both focus tints.
    // Focused with text gives a stronger tint than focused while empty.
    val borderColor by animateColorAsState(
        targetValue = when {
            atLimit -> colors.ErrorRed.copy(alpha = 0.5f)
            focused && text.isNotBlank() -> colors.AccentBlue.copy(alpha = 0.35f)
            focused -> colors.AccentBlue.copy(alpha = 0.18f)
            else -> colors.Border
        },
        animationSpec = tween(200),
        label = "inputBorder"
    )
    // The border thickens from 1 to 1.5 dp on focus over the same 200 ms as the color change.
    val borderWidth by animateDpAsState(
        targetValue = if (focused) 1.5.dp else 1.dp,
        animationSpec = tween(200),
        label = "inputBorderWidth"
    )
    // The idle button sits slightly shrunk at 92% and springs to full size once sending becomes
    // possible.
    val sendScale by animateFloatAsState(
        targetValue = if (canSend) 1f else 0.92f,
        animationSpec = spring(stiffness = 400f),
        label = "sendScale"
    )

    // imePadding lifts the whole bar, including the fade strip, above the on-screen keyboard.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .imePadding()
    ) {
        // Fade above the bar so list content blends into it
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .align(Alignment.TopCenter)
                .offset(y = (-24).dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color(0xFF0D1520).copy(alpha = 0.9f)
                        )
                    )
                )
        )

        // The opaque backing uses the same color value as the screen's Scaffold container, so the
        // bar merges with the background beneath it.
        Surface(
            color = Color(0xFF0D1520),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 14.dp)
                    .padding(top = 10.dp)
            ) {
                // The counter fades in only for non-empty text past the 90% threshold, taking 150
                // ms each way.
                AnimatedVisibility(
                    visible = text.isNotEmpty() && nearLimit,
                    enter = fadeIn(tween(150)),
                    exit = fadeOut(tween(150))
                ) {
                    // Shows the error color at the limit (for example 2000 / 2000) and the
                    // highlight color between the threshold and the limit.
                    Text(
                        text = "${text.length} / $maxChars",
                        color = if (atLimit) colors.ErrorRed else colors.highlightColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Monospace,
                        textAlign = TextAlign.End,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 2.dp, bottom = 5.dp)
                    )
                }

                // This Row, not the TextField, draws the visible rounded frame and animated
                // border. Bottom alignment keeps the buttons beside the last line as the field
                // grows to four lines.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colors.Surface, RoundedCornerShape(20.dp))
                        .border(borderWidth, borderColor, RoundedCornerShape(20.dp))
                        .padding(start = 16.dp, top = 9.dp, end = 9.dp, bottom = 9.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Mobile uses a slightly smaller font for both the typed text and the
                    // placeholder.
                    val fontSize = if (isMobile) 13.sp else 13.5.sp
                    val shape = RoundedCornerShape(0.dp)

                    // Containers and indicator lines are transparent so only the surrounding Row's
                    // frame shows. take(maxChars) trims any edit, including a paste: pasting 2500
                    // characters into an empty field with limit 2000 keeps the first 2000.
                    TextField(
                        value = text,
                        onValueChange = { onTextChange(it.take(maxChars)) },
                        modifier = Modifier.weight(1f),
                        shape = shape,
                        placeholder = {
                            Text(
                                placeholder,
                                color = colors.TextSecondary,
                                fontSize = fontSize
                            )
                        },
                        maxLines = 4,
                        interactionSource = interactionSource,
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = colors.TextPrimary,
                            unfocusedTextColor = colors.TextPrimary,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            cursorColor = colors.AccentBlue,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        ),
                        textStyle = LocalTextStyle.current.copy(fontSize = fontSize, lineHeight = 21.sp)
                    )

                    Row(
                        modifier = Modifier.padding(bottom = 1.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        Icon(
                            Icons.Default.AttachFile,
                            "Attach file",
                            tint = colors.TextMuted,
                            modifier = Modifier
                                .size(20.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {}
                                )
                        )

                        // Modifier order matters here. Scaling comes first so the shadow and fill
                        // shrink with it, and the shadow appears only when sending is possible.
                        // clip comes before clickable so the ripple stays inside the circle.
                        // clickable is disabled unless canSend, so taps on a blank or loading bar
                        // do nothing.
                        Box(
                            modifier = Modifier
                                .size(34.dp)
                                .graphicsLayer {
                                    scaleX = sendScale
                                    scaleY = sendScale
                                }
                                .shadow(
                                    elevation = if (canSend) 8.dp else 0.dp,
                                    shape = CircleShape,
                                    ambientColor = Color(0xFF63B3ED).copy(alpha = 0.35f),
                                    spotColor = Color(0xFF63B3ED).copy(alpha = 0.35f)
                                )
                                .background(
                                    if (canSend) {
                                        // The active state uses the gradient palette. The inactive
                                        // branch builds a two-stop brush of a single color so that
                                        // both branches give background() a Brush.
                                        Brush.linearGradient(colors.gradientColors)
                                    } else {
                                        Brush.linearGradient(
                                            listOf(
                                                colors.AiBubble,
                                                colors.AiBubble
                                            )
                                        )
                                    }, CircleShape
                                )
                                .clip(CircleShape)
                                .clickable(enabled = canSend, onClick = onSend),
                            contentAlignment = Alignment.Center
                        ) {
                            // While loading, the spinner replaces the send icon inside the same 34
                            // dp circle.
                            if (enabled) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(14.dp),
                                    color = Color.White.copy(alpha = 0.7f),
                                    strokeWidth = 2.dp,
                                    trackColor = Color.Transparent
                                )
                            } else {
                                // The icon is white when sending is possible and muted otherwise,
                                // matching the gradient or flat fill behind it.
                                Icon(
                                    Icons.AutoMirrored.Filled.Send,
                                    "Send",
                                    tint = if (canSend) Color.White else colors.TextMuted,
                                    modifier = Modifier.size(15.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Welcome content shown before any user message: a looping animation, a heading, four fixed
 * suggestion cards and a footer line, all in one LazyColumn. Tapping a card passes its Suggestion
 * to onSuggestionClick, and the screen then sends the card's prompt. smallHeight is the available
 * height; below 700 dp it compacts the layout.
 */
@Composable
@JvmName("EmptyChatSuggestions_6a0pyJM")
fun EmptyChatSuggestions(
    onSuggestionClick: (Suggestion) -> Unit,
    compact: Boolean = false,
    smallHeight: Dp = 800.dp
) {
    // remember keeps the same list across recompositions. Each entry holds an emoji, a short label
    // for the card and a longer question.
    val suggestions = remember {
        listOf(
            Suggestion("📱", "iPhone 15 price?", "What is the current price of an iPhone 15 on Marketa?"),
            Suggestion("💻", "Student laptops", "Recommend affordable laptops good for university students under 30k."),
            Suggestion("🔧", "Phone repair parts", "I need a replacement screen for Samsung A12."),
            Suggestion("🛋️", "Modern sofas", "Show me modern L-shaped sofa sets available for delivery in Nairobi.")
        )
    }

    // Card height is 60 dp when space is short (for example smallHeight 650 dp) or compact is set,
    // and 76 dp otherwise. It reaches SuggestionCard through its cornerRadius parameter, which
    // that card uses as its height.
    val cardH = if (smallHeight < 700.dp || compact) 60.dp else 76.dp
    val titleSize = if (compact) 20.sp else 22.sp
    val circleSize = if (compact) 82.dp else 90.dp
    // circleRadius only sets the top gap before the animation: 8 dp on short screens and 28 dp
    // otherwise.
    val circleRadius = if (smallHeight < 700.dp) 8.dp else 28.dp

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        contentPadding = PaddingValues(horizontal = if (compact) 16.dp else 20.dp, vertical = 16.dp)
    ) {
        item {
            Spacer(Modifier.height(circleRadius))
            // The composition loads asynchronously from a raw resource. Until it is ready the
            // animation draws nothing but still takes up circleSize.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.zalrotor_ai))
            // Int.MAX_VALUE iterations keep it looping for as long as the item is shown, at 70%
            // speed. restartOnPlay false keeps the current progress instead of starting over when
            // playback resumes.
            val progress by animateLottieCompositionAsState(
                composition = composition,
                restartOnPlay = false,
                speed = 0.7f,
                iterations = Int.MAX_VALUE
            )
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.size(circleSize),
                applyOpacityToLayers = true,
                renderMode = RenderMode.HARDWARE,
                maintainOriginalImageBounds = true,
                safeMode = true
            )
            Spacer(Modifier.height(20.dp))
            Text("How can I help?", color = colors.TextPrimary, fontSize = titleSize, fontWeight = FontWeight.ExtraBold, letterSpacing = (-0.5).sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            Text(
                "Search smarter. Ask about products,\ncompare prices, or get buying advice.",
                color = colors.TextSecondary,
                fontSize = if (compact) 12.5.sp else 13.5.sp,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp
            )
            Spacer(Modifier.height(28.dp))
        }
        // Each suggestion becomes one card with a 6 dp gap below it.
        items(suggestions) { s ->
            SuggestionCard(
                suggestion = s,
                onClick = onSuggestionClick,
                modifier = Modifier.padding(bottom = 6.dp),
                cornerRadius = cardH
            )
        }
        // The footer closes the list with fixed spacing on both sides, and its text is smaller in
        // compact mode.
        item {
            Spacer(Modifier.height(24.dp))
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                Text("🔒", fontSize = 12.sp)
                Spacer(Modifier.width(6.dp))
                Text("Safe M-Pesa Payments · Zero Ads · 100% Trust", color = colors.TextMuted, fontSize = if (compact) 10.sp else 11.sp)
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Inline error row: a warning emoji and the message inside a red-tinted rounded box; long messages
 * wrap.
 */
@Composable
private fun ErrorBanner(msg: String) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(colors.ErrorRed.copy(alpha = 0.1f), RoundedCornerShape(12.dp))
            .border(1.dp, colors.ErrorRed.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text("⚠️", fontSize = 14.sp)
        Text(msg, color = colors.ErrorRed, fontSize = 12.sp, lineHeight = 17.sp)
    }
}

/**
 * Screen entry point. It reads chat state from ZalrotorAiViewModel and the post-length limit from
 * AccountsViewModel, both obtained through Hilt, and wires the input bar and suggestion cards back
 * to the chat model. The message area switches between the welcome suggestions and the message
 * list, while the input bar stays pinned below it.
 */
@Composable
fun ZalrotorAiScreen(
    onBack: () -> Unit,
    onProductClick: (Product) -> Unit,
    model: ZalrotorAiViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the screen's lifecycle is below started.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // Second Hilt model, read here only for the content config that holds maxPostChars.
    val aiAccountsViewModel: AccountsViewModel = hiltViewModel()
    val uiStateAccounts by aiAccountsViewModel.uiState.collectAsStateWithLifecycle()
    // Falls back to 2000 characters when any link in the account status chain is null, for example
    // before the account state has loaded.
    val maxPostChars = uiStateAccounts.userContext?.status?.contentConfig?.maxPostChars ?: 2000

    // Recomputed only when the messages list changes by equality. A list holding only non-user
    // messages still shows the welcome view.
    val hasUserMessages = remember(uiState.messages) { uiState.messages.any { it.role == "user" } }

    val handleProductClick: (Product) -> Unit = remember(context, onProductClick) {
        { product: Product -> onProductClick(product) }
    }

    // Only follow new messages while the user is already near the end of the list
    val shouldAutoScroll by remember {
        derivedStateOf {
            // With nothing laid out, the index falls back to 0. Example: with 10 messages and item
            // 8 as the last visible one, 8 >= 8, so following continues. If item 5 is the last
            // visible one, the user has scrolled up and the list stays where it is.
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisible >= uiState.messages.size - 2
        }
    }

    // Keyed on the count, so it fires when a message is added or removed but not when an existing
    // message's text changes. It scrolls to the last message, not to the typing or error item
    // after it.
    LaunchedEffect(uiState.messages.size) {
        if (uiState.messages.isNotEmpty() && shouldAutoScroll) {
            listState.animateScrollToItem(uiState.messages.size - 1)
        }
    }

    // imePadding here shrinks the constraints when the keyboard opens, so maxHeight, and with it
    // the welcome view's compact layout, reflects the space that is left.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
    ) {
        // Widths under 400 dp switch bubbles, cards and padding to their compact sizes.
        val isMobile = maxWidth < 400.dp
        val smallHeight = maxHeight

        Scaffold(
            containerColor = Color(0xFF0D1520),
            topBar = {
                ZalrotorAiTopBar(onBack = onBack)
            }
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .pointerInput(Unit) {
                        // Tapping anywhere in the content clears focus, which takes focus away
                        // from the text field.
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    }
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    AnimatedContent(
                        // An error shows in the list too, with its Retry (a failed first question leaves the list).
                        targetState = hasUserMessages || uiState.error != null,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "view_transition"
                    ) { hasMessages ->
                        if (hasMessages) {
                            // Shares listState with the auto-scroll logic. That state is
                            // remembered outside AnimatedContent, so the scroll position is kept
                            // across view switches.
                            LazyColumn(
                                state = listState,
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(horizontal = if (isMobile) 12.dp else 16.dp, vertical = 20.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                // Each message becomes a ChatBubble. The typing and error items
                                // come after the last message, so indices past messages.size - 1
                                // belong to them.
                                items(uiState.messages) { msg ->
                                    ChatBubble(message = msg, onProductClick = handleProductClick, compact = isMobile)
                                }
                                // The typing dots appear only while a reply is pending and vanish
                                // once isLoading turns false.
                                if (uiState.isLoading) {
                                    item { TypingIndicator() }
                                }
                                // An error adds one item after the messages and any typing
                                // indicator.
                                uiState.error?.let { error ->
                                    item {
                                        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                                            ErrorBanner(error)
                                            if (uiState.lastFailedPrompt != null) {
                                                // Retry appears only when the model kept the failed
                                                // prompt; otherwise the banner shows alone.
                                                TextButton(
                                                    onClick = model::retryLastPrompt,
                                                    contentPadding = PaddingValues(0.dp)
                                                ) {
                                                    Text("Retry", color = colors.AccentBlue, fontSize = 12.sp)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Clearing focus first takes focus off the field before the
                            // suggestion's full prompt is sent.
                            EmptyChatSuggestions(
                                onSuggestionClick = { s ->
                                    focusManager.clearFocus()
                                    model.sendMessage(s.prompt)
                                },
                                compact = isMobile,
                                smallHeight = smallHeight
                            )
                        }
                    }
                }
                // uiState.queryText is the only source of the field's text, so onQueryChanged must
                // store edits for typing to show. Send uses that stored text, and passing
                // isLoading as enabled blocks a second send while one is pending.
                ChatInputBar(
                    text = uiState.queryText,
                    onTextChange = { model.onQueryChanged(it) },
                    onSend = {
                        focusManager.clearFocus()
                        model.sendMessage(uiState.queryText)
                    },
                    enabled = uiState.isLoading,
                    maxChars = maxPostChars,
                    isMobile = isMobile,
                )
            }
        }
    }
}

/**
 * Top bar with a back button, a title, a pulsing status dot and a lock badge, plus a thin accent
 * line. The dot's alpha runs from 1 to 0.3 over 1100 ms and back, so one full pulse lasts 2200 ms.
 */
@Composable
fun ZalrotorAiTopBar(onBack: () -> Unit) {
    val pulseTransition = rememberInfiniteTransition("pulse")
    val pulseAlpha by pulseTransition.animateFloat(
        initialValue = 1f, targetValue = 0.3f,
        animationSpec = infiniteRepeatable(tween(1100, easing = LinearEasing), RepeatMode.Reverse),
        label = "dotAlpha"
    )

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // The background comes from the account module's palette at 97% opacity, not from the
        // local colors alias.
        Surface(
            color = zalrotorAccountModuleColors().background.copy(alpha = 0.97f),
            modifier = Modifier.fillMaxWidth()
        ) {
            // statusBarsPadding keeps the row clear of the system status bar.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(horizontal = 8.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // A 36 dp bordered surface with onClick acts as the back button and calls onBack
                // directly.
                Surface(
                    onClick = onBack,
                    shape = RoundedCornerShape(10.dp),
                    color = colors.Surface,
                    border = BorderStroke(1.dp, colors.Border),
                    modifier = Modifier.size(36.dp)
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
                }
                // This weighted column takes all the space between the back button and the badge,
                // pushing the badge to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        "Marketa AI",
                        color = colors.TextPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .background(colors.Green.copy(alpha = pulseAlpha), CircleShape)
                        )
                        Spacer(Modifier.width(5.dp))
                        Text(
                            "Shopping Assistant · Online",
                            color = colors.TextSecondary,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
                // Trust badge
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = colors.Surface,
                    border = BorderStroke(1.dp, colors.Border)
                ) {
                    Text(
                        "🔒",
                        fontSize = 12.sp,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
                    )
                }
            }
        }
        // Drawn after the Surface and aligned to TopCenter, so this 1 dp accent line lies over the
        // bar's top edge and fades out at both ends.
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color.Transparent,
                            colors.AccentBlue.copy(alpha = 0.5f),
                            Color.Transparent
                        )
                    )
                )
                .align(Alignment.TopCenter)
        )
    }
}

/**
 * Clickable card showing a suggestion's emoji and label; it shrinks to 95% while pressed and
 * springs back on release. cornerRadius sets the card's height, not its corner shape, which is
 * fixed at 14 dp. Callers in this file pass 60 or 76 dp.
 */
@Composable
@JvmName("SuggestionCard__jt2gSs")
fun SuggestionCard(modifier: Modifier = Modifier, suggestion: Suggestion, onClick: (Suggestion) -> Unit, cornerRadius: Dp = 90.dp) {
    // pressed is set by the gesture loop below and drives only the scale animation.
    var pressed by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(if (pressed) 0.95f else 1f, spring(stiffness = 400f), label = "cardScale")

    Surface(
        onClick = { onClick(suggestion) },
        shape = RoundedCornerShape(14.dp),
        border = BorderStroke(1.dp, colors.Border),
        color = colors.Surface,
        modifier = modifier
            .height(cornerRadius)
            .graphicsLayer { scaleX = scale; scaleY = scale }
            .pointerInput(Unit) {
                // Tracks the press without consuming it, so the card's own click still fires
                awaitEachGesture {
                    // requireUnconsumed = false makes the loop see the down even when another
                    // handler has already consumed it.
                    awaitFirstDown(requireUnconsumed = false)
                    pressed = true
                    // Both a release and a cancelled gesture, such as a drag off the card, end the
                    // pressed state.
                    waitForUpOrCancellation()
                    pressed = false
                }
            }
    ) {
        // SpaceBetween pushes the emoji to the top and the label to the bottom of the fixed-height
        // card.
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Text(suggestion.icon, fontSize = 22.sp)
            Text(
                suggestion.text,
                color = colors.TextPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 17.sp
            )
        }
    }
}

/**
 * Placeholder assistant bubble with three bouncing dots, shown at the end of the list while a
 * reply is loading. It reuses ChatBubble's avatar, label and bubble shape so it lines up with real
 * replies.
 */
@Composable
fun TypingIndicator() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .padding(top = 20.dp)
                .size(30.dp)
                .background(Brush.linearGradient(colors.AccentGradient), CircleShape)
                .border(1.dp, colors.AccentBlue.copy(alpha = 0.3f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text("✦", color = MaterialTheme.colorScheme.onPrimary, fontSize = 13.sp)
        }
        Spacer(Modifier.width(10.dp))
        Column {
            Text(
                "MARKETA AI",
                color = colors.TextMuted,
                fontSize = 9.5.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.08.sp,
                modifier = Modifier.padding(start = 2.dp, bottom = 6.dp)
            )
            Box(
                modifier = Modifier
                    .background(
                        colors.AiBubble,
                        RoundedCornerShape(4.dp, 20.dp, 20.dp, 20.dp)
                    )
                    .border(
                        1.dp,
                        colors.AiBorder,
                        RoundedCornerShape(4.dp, 20.dp, 20.dp, 20.dp)
                    )
                    .padding(horizontal = 18.dp, vertical = 14.dp)
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                    // Each dot gets its own infinite transition. StartOffset(i * 160) delays the
                    // dots by 0, 160 and 320 ms, so the bounce travels from left to right.
                    for (i in 0..2) {
                        val t = rememberInfiniteTransition("dot$i")
                        // y goes from 0 to -5 and back, taking 500 ms each way; a negative offset
                        // moves the dot up by 5 dp.
                        val y by t.animateFloat(
                            initialValue = 0f, targetValue = -5f,
                            animationSpec = infiniteRepeatable(
                                tween(500, easing = FastOutSlowInEasing),
                                RepeatMode.Reverse,
                                StartOffset(i * 160)
                            ),
                            label = "y$i"
                        )
                        // Alpha shares the same timing and offset, so each dot is brightest at the
                        // top of its bounce.
                        val a by t.animateFloat(
                            initialValue = 0.35f, targetValue = 1f,
                            animationSpec = infiniteRepeatable(
                                tween(500),
                                RepeatMode.Reverse,
                                StartOffset(i * 160)
                            ),
                            label = "a$i"
                        )
                        // offset comes before background, so the drawn circle moves with the
                        // bounce rather than staying in its layout slot.
                        Box(
                            modifier = Modifier
                                .size(7.dp)
                                .offset(y = y.dp)
                                .background(
                                    colors.AccentBlue.copy(alpha = a),
                                    CircleShape
                                )
                        )
                    }
                }
            }
        }
    }
}
