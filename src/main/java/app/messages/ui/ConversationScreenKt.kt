/*
 * Renders one conversation screen. ConversationScreen gets a view model keyed to the conversation,
 * collects its paged messages and UI state, and stacks a top bar, a reversed message list and an
 * input bar. Message rows flow from pagingDataFlow through the LazyColumn into MessageBubble. User
 * actions go back to the view model through callbacks: typing, sending, retrying a failed message
 * and picking a gallery image. The message length cap comes from the accounts view model's content
 * config, and every composable here draws its colours from the shared palette.
 */
package app.messages.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.account.theme.rememberAccountHeaderColors
import coil.compose.AsyncImage
import com.zalrotor.app.accounts.AccountsViewModel
import com.zalrotor.app.messages.model.Message
import com.zalrotor.app.messages.presentation.ConversationViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * A single ChatColors instance at file level that every composable below reads its colours from;
 * being internal, other files in the module can use it too.
 */
internal val palette = ChatColors()

@Composable
fun ConversationScreen(
    route: ZalrotorRoute.ConversationRoute,
    onBack: () -> Unit
) {
    // The view model is created through its assisted factory, so it receives this conversation's
    // route; keyed by the conversation, as the screens share the activity's store.
    val viewModel = hiltViewModel<ConversationViewModel, ConversationViewModel.Factory>(
        key = route.conversationId, creationCallback = { factory -> factory.create(route.conversationId, route.otherUserId) }
    )
    // Keyed on the view model instance, so onVisit runs when this composable enters composition
    // with that instance, and runs again only if the key changes, for example when a different
    // conversation yields a different view model.
    LaunchedEffect(viewModel) { viewModel.onVisit() }
    // Obtained with the default key, unlike the conversation view model, so it is not tied to this
    // conversation.
    val listingViewModel: AccountsViewModel = hiltViewModel()
    val contentConfig = listingViewModel.uiState.collectAsStateWithLifecycle().value.userContext?.status?.contentConfig
    // Every link in the chain above is null-safe, so a missing user context, status or config at
    // any step falls back to a 1000-character cap.
    val maxMsgLength = contentConfig?.maxMessageChars ?: 1000

    // Reading an index from this object both returns the loaded item and tells Paging which
    // positions are in view, which is what drives further page loads.
    val messagesPaging = viewModel.pagingDataFlow.collectAsLazyPagingItems()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Cancelling the picker yields a result code other than RESULT_OK and is ignored; on success
    // the picked URI is forwarded even if the intent or its data is null, so onImageSelected
    // receives a nullable value.
    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onImageSelected(result.data?.data)
        }
    }

    // The same bgDeep colour fills the top bar's surface, so the bar and the screen background
    // match.
    val bgDeep = rememberAccountHeaderColors().bgDeep

    Scaffold(
        containerColor = bgDeep,
        topBar = {
            ConversationTopBar(
                name     = route.otherUserName,
                avatarUrl = route.otherUserAvatarUrl,
                isOnline  = uiState.isOnline,
                onBack    = onBack
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement   = Arrangement.Top,
            horizontalAlignment   = Alignment.Start
        ) {
            // weight(1f) gives the list all height left over after the input bar is measured,
            // which keeps the bar pinned to the bottom.
            Box(modifier = Modifier.weight(1f)) {
                // With reverseLayout, index 0 is drawn at the bottom and higher indices stack
                // upward, so scrolling to item 0 shows the bottom of the conversation and appended
                // pages extend the list toward the top.
                LazyColumn(
                    modifier            = Modifier.fillMaxSize(),
                    state               = listState,
                    contentPadding      = PaddingValues(horizontal = 14.dp, vertical = 16.dp),
                    reverseLayout       = true,
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    items(
                        count = messagesPaging.itemCount,
                    ) { index ->
                        val message     = messagesPaging[index] ?: return@items
                        // The neighbour at index + 1 is the bubble drawn directly above this one
                        // in the reversed list; the bounds check keeps the topmost row from
                        // reading past the end.
                        val prevMessage = if (index < messagesPaging.itemCount - 1) messagesPaging[index + 1] else null
                        // A missing neighbour, or a placeholder, counts as a different sender.
                        // Example with senders A, A, B at indices 0, 1, 2: index 0 gives false,
                        // index 1 gives true (neighbour is B), index 2 gives true (no neighbour).
                        // MessageBubble then adds a 10 dp gap above indices 1 and 2, separating
                        // the runs.
                        val isLastInGroup = prevMessage?.senderId != message.senderId
                        MessageBubble(
                            message       = message,
                            isLastInGroup = isLastInGroup,
                            onRetry       = viewModel::retryMessage
                        )
                    }

                    // Error while loading older messages, with a retry button; last in the reversed
                    // list, so it sits at the top beside the oldest messages, where older pages load.
                    if (messagesPaging.loadState.append is LoadState.Error) {
                        // Emitted after all message rows, so it becomes the highest index.
                        item {
                            Column(
                                modifier            = Modifier.fillMaxWidth().padding(16.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text     = "Failed to load older messages",
                                    color    = palette.textSecondary,
                                    fontSize = 12.sp
                                )
                                // retry re-attempts whichever page loads failed.
                                TextButton(onClick = { messagesPaging.retry() }) {
                                    Text("Retry")
                                }
                            }
                        }
                    }
                }
            }

            // Send runs three steps in order: the view model sends the current text, the keyboard
            // is hidden, and a coroutine scrolls to the bottom. The scroll is launched rather than
            // awaited, so it runs after this click handler returns.
            MessageInputBar(
                text          = uiState.currentMessage,
                onTextChange  = viewModel::onMessageChanged,
                onSend        = {
                    viewModel.sendMessage()
                    keyboardController?.hide()
                    coroutineScope.launch {
                        // The scroll suspends, so it runs in the scope remembered by this
                        // composable and is cancelled if the screen leaves composition.
                        listState.animateScrollToItem(0)
                    }
                },
                isSending     = uiState.isSending,
                onAttach      = {
                    val intent = Intent(Intent.ACTION_PICK).apply { type = "image/*" }
                    galleryLauncher.launch(intent)
                },
                maxLength     = maxMsgLength
            )
        }
    }
}

// ─── Top bar ──────────────────────────────────────────────────────────────────
@Composable
private fun ConversationTopBar(
    name: String, avatarUrl: String?, isOnline: Boolean, onBack: () -> Unit
) {
    // Only bgDeep is read from these header colours, which makes the bar match the scaffold
    // background.
    val headerColors = rememberAccountHeaderColors()

    // Infinite pulse for the online dot
    val infiniteTransition = rememberInfiniteTransition(label = "onlinePulse")
    // Alpha eases linearly from 1 to 0.35 over 1100 ms and then back, a full cycle of 2200 ms. The
    // transition runs even when the user is offline; only the online dot reads the value.
    val dotAlpha by infiniteTransition.animateFloat(
        initialValue  = 1f,
        targetValue   = 0.35f,
        animationSpec = infiniteRepeatable(
            animation  = tween(1100, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "dotAlpha"
    )

    // The Box layers the header surface and the divider, and the divider is drawn last, so it lies
    // over the surface's top edge.
    Box(modifier = Modifier.fillMaxWidth()) {
        Surface(modifier = Modifier.fillMaxWidth(), color = headerColors.bgDeep) {
            Row(
                modifier          = Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 8.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // A 36 dp rounded, bordered surface that acts as the back button; the Surface's
                // own onClick handles the tap.
                Surface(
                    onClick  = onBack, modifier = Modifier.size(36.dp),
                    shape    = RoundedCornerShape(10.dp), color = palette.surface,
                    border   = BorderStroke(1.dp, palette.border)
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }

                // BottomEnd alignment places the online dot over the avatar's lower right corner.
                Box(contentAlignment = Alignment.BottomEnd) {
                    // The circular bubbleSecondary background and border sit under the image, so
                    // the circle still shows while the image loads or when it does not draw.
                    AsyncImage(
                        model = avatarUrl, contentDescription = null,
                        modifier = Modifier.size(38.dp).clip(CircleShape)
                            .background(palette.bubbleSecondary)
                            .border(1.dp, palette.border, CircleShape),
                        contentScale = ContentScale.Crop
                    )
                    // The 2 dp ring in the page background colour separates the pulsing dot from
                    // the avatar behind it.
                    if (isOnline) {
                        Box(
                            modifier = Modifier.size(11.dp)
                                .background(palette.onlineGreen.copy(alpha = dotAlpha), CircleShape)
                                .border(2.dp, palette.background, CircleShape)
                        )
                    }
                }

                // Weighted, so the name and status take all width between the avatar and the
                // right-hand button and long names end in an ellipsis.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text     = name, color = palette.textPrimary, fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1, overflow = TextOverflow.Ellipsis
                    )
                    // The status line goes green only when online; offline uses the secondary text
                    // colour.
                    Text(
                        text     = if (isOnline) "Online" else "Offline",
                        color    = if (isOnline) palette.onlineGreen.copy(alpha = 0.85f) else palette.textSecondary,
                        fontSize = 11.sp, fontWeight = FontWeight.Medium
                    )
                }

                // Uses the same 36 dp size, 10 dp corners and border as the back button, so both
                // ends of the bar match.
                Surface(
                    modifier = Modifier.size(36.dp), shape = RoundedCornerShape(10.dp),
                    color = palette.surface, border = BorderStroke(1.dp, palette.border)
                ) {
                    IconButton(onClick = {}) {
                        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Account info", )
                    }
                }
            }
        }

        // Gradient divider along the top edge
        Box(
            modifier = Modifier.fillMaxWidth().height(1.dp).background(
                Brush.horizontalGradient(listOf(
                    Color.Transparent, palette.accentBlue.copy(alpha = 0.45f), Color.Transparent
                ))
            ).align(Alignment.TopCenter)
        )
    }
}

// ─── Message bubble ───────────────────────────────────────────────────────────
@Composable
private fun MessageBubble(
    message      : Message,
    isLastInGroup: Boolean,
    onRetry      : (Message) -> Unit
) {
    // Drives the bubble's alignment, shape and fill, and whether read receipts are shown.
    val isMe           = message.isFromCurrentUser

    Column(
        modifier            = Modifier.fillMaxWidth().padding(top = if (isLastInGroup) 10.dp else 0.dp),
        horizontalAlignment = if (isMe) Alignment.End else Alignment.Start
    ) {
        // ── Bubble ────────────────────────────────────────────────────────────
        if (message.messageType == "image") {
            // Image messages use content as the image source for AsyncImage. The four corner sizes
            // are given in topStart, topEnd, bottomEnd, bottomStart order, so the 4 dp corner sits
            // bottom end for own images and bottom start for others. Clip and border share the
            // same shape, so the outline follows the corners.
            Box(
                modifier = Modifier
                    .sizeIn(maxWidth = 240.dp, maxHeight = 320.dp)
                    .clip(RoundedCornerShape(16.dp, 16.dp, if (isMe) 4.dp else 16.dp, if (isMe) 16.dp else 4.dp))
                    .border(1.dp, palette.border, RoundedCornerShape(16.dp, 16.dp, if (isMe) 4.dp else 16.dp, if (isMe) 16.dp else 4.dp))
            ) {
                // fillMaxSize inside the sizeIn cap makes the image fill up to 240 by 320 dp, and
                // Crop trims it to that box.
                AsyncImage(
                    model = message.content,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        } else {
            // Each shape has one 4 dp corner on the sender's side: bottom end for outgoing bubbles
            // and top start for incoming ones.
            val outgoingShape   = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 4.dp,  bottomStart = 20.dp)
            val incomingShape   = RoundedCornerShape(topStart = 4.dp,  topEnd = 20.dp, bottomStart = 20.dp, bottomEnd = 20.dp)
            // Both variants cap width at 300 dp. Outgoing bubbles get a gradient fill with no
            // border; incoming ones get a flat fill plus a 1 dp border in the same shape.
            val bubbleModifier  = if (isMe) {
                Modifier.widthIn(max = 300.dp)
                    .background(brush = Brush.linearGradient(listOf(palette.gradientStart, palette.gradientEnd)), shape = outgoingShape)
            } else {
                Modifier.widthIn(max = 300.dp)
                    .background(palette.bubbleSecondary, incomingShape)
                    .border(1.dp, palette.border, incomingShape)
            }

            Box(modifier = bubbleModifier) {
                // Incoming bubbles only get this 1 dp highlight; Box stacks children from the top
                // start, so it lies along the bubble's top edge under the text.
                if (!isMe) {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(1.dp).background(
                            Brush.horizontalGradient(listOf(
                                Color.Transparent,
                                palette.accentBlue.copy(alpha = 0.12f),
                                Color.Transparent
                            ))
                        )
                    )
                }
                // The 14 by 10 dp padding on the text sets the bubble's inner spacing, since the
                // bubble Box has no padding of its own.
                Text(
                    text     = message.content,
                    color    = palette.textPrimary,
                    fontSize = 14.5.sp,
                    lineHeight = 21.sp,
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp)
                )
            }
        }

        // ── Timestamp + receipts ──────────────────────────────────────────────
        Row(
            modifier          = Modifier.padding(start = 4.dp, end = 4.dp, top = 3.dp, bottom = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            // 12-hour clock in the device time zone, e.g. "3:05 PM"
            val formattedTime = try {
                // Instant.parse expects an ISO-8601 instant; any parse failure falls through to
                // the catch, which yields an empty time string.
                val time = Instant.parse(message.createdAt).toLocalDateTime(TimeZone.currentSystemDefault())
                var hour = time.hour
                val amPm = if (hour < 12) "AM" else "PM"
                // Midnight hour 0 shows as 12, and noon stays 12 with PM from the check above.
                // Example: 00:05 gives "12:05 AM", 12:30 gives "12:30 PM", and 23:59 gives "11:59
                // PM".
                if (hour == 0) {
                    hour = 12
                } else if (hour > 12) {
                    hour -= 12
                }
                "$hour:${time.minute.toString().padStart(2, '0')} $amPm"
            } catch (e: Exception) { "" }
            // On a parse failure this Text is empty but still occupies its slot in the row.
            Text(text = formattedTime, color = palette.textMuted, fontSize = 10.sp)

            // Receipts show only for own messages that are neither failed nor in flight: a double
            // check in the accent colour once read, otherwise a single muted check.
            if (isMe && !message.isFailed && !message.isSending) {
                Icon(
                    imageVector        = if (message.isRead) Icons.Filled.DoneAll else Icons.Filled.Done,
                    contentDescription = null,
                    tint               = if (message.isRead) palette.accentBlue else palette.textMuted,
                    modifier           = Modifier.size(13.dp)
                )
            }
        }

        // ── Failed / sending status ───────────────────────────────────────────
        if (message.isFailed) {
            // Checked before isSending, so a message flagged both ways shows the retry row.
            // Tapping "Try again" passes the whole message to onRetry, which the screen wires to
            // viewModel::retryMessage.
            Row(
                modifier            = Modifier.padding(start = 4.dp, end = 4.dp, top = 2.dp),
                verticalAlignment   = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(text = "Not sent", color = palette.error, fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
                Text(
                    text     = "Try again", color = palette.accentBlue, fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.clickable { onRetry(message) }
                )
            }
        } else if (message.isSending) {
            // In-flight own messages show this label instead of a receipt icon, which the receipt
            // condition above hides.
            Text(
                text     = "Sending...",
                color    = palette.textMuted, fontSize = 10.sp,
                modifier = Modifier.padding(start = 4.dp, end = 4.dp, top = 2.dp)
            )
        }
    }
}

// ─── Input bar ────────────────────────────────────────────────────────────────
@Composable
private fun MessageInputBar(
    text         : String,
    onTextChange : (String) -> Unit,
    onSend       : () -> Unit,
    isSending    : Boolean,
    onAttach     : () -> Unit,
    maxLength    : Int
) {
    // The field rejects edits longer than maxLength, so text can at most reach it, and at exactly
    // maxLength it already counts as over the limit. With the default 1000, the counter appears at
    // 901 characters (901 > 900.0), stays in the warning colour up to 999, and switches to the
    // error colour at 1000.
    val isOverLimit = text.length >= maxLength
    val isNearLimit = text.length > maxLength * 0.9
    // Blank or whitespace-only text, or a send already in flight, disables the send button and
    // drives its shrink and grey styling.
    val canSend     = text.isNotBlank() && !isSending

    // Track focus so the border reacts
    val interactionSource = remember { MutableInteractionSource() }
    // The TextField below shares this interaction source, so its focus changes drive the border
    // colour and width.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The when branches are checked in order, so the over-limit colour wins even while the field
    // is focused.
    val borderColor by animateColorAsState(
        targetValue = when {
            isOverLimit              -> palette.error.copy(alpha = 0.5f)
            isFocused && text.isNotBlank() -> palette.accentBlue.copy(alpha = 0.35f)
            isFocused               -> palette.accentBlue.copy(alpha = 0.18f)
            else                    -> palette.border
        },
        animationSpec = tween(200), label = "inputBorder"
    )
    // The border thickens from 1 to 1.5 dp on focus over the same 200 ms as the colour change.
    val borderWidth by animateDpAsState(
        targetValue   = if (isFocused) 1.5.dp else 1.dp,
        animationSpec = tween(200), label = "inputBorderWidth"
    )
    // Shrinks the send button to 88% when it cannot send and springs it back to full size when
    // sending becomes possible.
    val sendScale by animateFloatAsState(
        targetValue   = if (canSend) 1f else 0.88f,
        animationSpec = spring(stiffness = 400f),
        label         = "sendScale"
    )

    // imePadding lifts the whole bar, including the fade strip, above the on-screen keyboard.
    Box(modifier = Modifier.fillMaxWidth().imePadding()) {
        // Fade above the input so messages dissolve before the bar
        Box(
            modifier = Modifier.fillMaxWidth().height(24.dp).align(Alignment.TopCenter).background(
                Brush.verticalGradient(listOf(Color.Transparent, palette.background.copy(alpha = 0.92f)))
            )
        )

        // An opaque surface in the page background colour, so list content scrolled behind the bar
        // is hidden.
        Surface(modifier = Modifier.fillMaxWidth(), color = palette.background) {
            // Horizontal padding matches the message list's 14 dp content padding, so the input
            // lines up with the bubbles.
            Column(modifier = Modifier.padding(horizontal = 14.dp).padding(top = 10.dp, bottom = 6.dp)) {

                // Character counter — only near the limit
                AnimatedVisibility(
                    visible = text.isNotEmpty() && isNearLimit,
                    enter   = fadeIn(tween(150)),
                    exit    = fadeOut(tween(150))
                ) {
                    // Right-aligned monospace counter in the form "current / max",
                    // warning-coloured below the cap and error-coloured at it.
                    Text(
                        text          = "${text.length} / $maxLength",
                        color         = if (isOverLimit) palette.error else palette.warning,
                        fontSize      = 10.sp,
                        fontFamily    = FontFamily.Monospace,
                        fontWeight    = FontWeight.Bold,
                        textAlign     = TextAlign.End,
                        modifier      = Modifier.fillMaxWidth().padding(start = 0.dp, end = 2.dp, top = 0.dp, bottom = 5.dp)
                    )
                }

                // Input row
                Row(
                    modifier          = Modifier
                        .fillMaxWidth()
                        .background(palette.surface, RoundedCornerShape(20.dp))
                        .border(borderWidth, borderColor, shape = RoundedCornerShape(20.dp))
                        .padding(start = 6.dp, top = 5.dp, end = 9.dp, bottom = 5.dp),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Calls onAttach, which the screen wires to the gallery picker, so a picked
                    // image reaches onImageSelected through the launcher.
                    IconButton(
                        onClick  = onAttach,
                        modifier = Modifier.size(38.dp).padding(bottom = 2.dp)
                    ) {
                        Icon(
                            Icons.Filled.Done,
                            contentDescription = "Attach",
                            modifier           = Modifier.size(16.dp),
                        )
                    }

                    // An edit that would exceed maxLength is dropped whole rather than truncated,
                    // so pasting text past the cap leaves the field unchanged.
                    TextField(
                        value         = text,
                        onValueChange = { if (it.length <= maxLength) onTextChange(it) },
                        placeholder   = { Text("Message") },
                        modifier      = Modifier.weight(1f),
                        shape         = RoundedCornerShape(0.dp),
                        colors        = TextFieldDefaults.colors(
                            focusedContainerColor   = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            focusedIndicatorColor   = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            focusedTextColor        = palette.textPrimary,
                            unfocusedTextColor      = palette.textPrimary,
                            cursorColor             = palette.accentBlue
                        ),
                        textStyle          = LocalTextStyle.current.copy(fontSize = 14.sp, lineHeight = 21.sp),
                        maxLines           = 5,
                        interactionSource  = interactionSource
                    )

                    // The disabled brush is a gradient between two identical colours, which gives
                    // a flat fill through the same background call as the enabled state.
                    val sendBrush = if (canSend) {
                        Brush.linearGradient(palette.gradientColors)
                    } else {
                        Brush.linearGradient(listOf(palette.bubbleSecondary, palette.bubbleSecondary))
                    }

                    // Send / loading button
                    Box(
                        modifier         = Modifier
                            .padding(bottom = 2.dp)
                            .size(38.dp)
                            .graphicsLayer {
                                // The layer scale applies to everything after it in the modifier
                                // chain, so the shadow, fill and clip shrink with the button,
                                // while the 2 dp bottom padding before it is not scaled.
                                scaleX = sendScale
                                scaleY = sendScale
                            }
                            .shadow(
                                elevation    = if (canSend) 8.dp else 0.dp,
                                shape        = CircleShape,
                                ambientColor = Color(0xFF63B3ED).copy(alpha = 0.35f),
                                spotColor    = Color(0xFF63B3ED).copy(alpha = 0.35f)
                            )
                            .background(brush = sendBrush, shape = CircleShape)
                            .clip(CircleShape)
                            .clickable(enabled = canSend, onClick = onSend),
                        contentAlignment = Alignment.Center
                    ) {
                        // While a send is in flight a spinner replaces the icon, and canSend is
                        // false, so the click is disabled at the same time.
                        if (isSending) {
                            CircularProgressIndicator(
                                color       = Color.White.copy(alpha = 0.7f),
                                strokeWidth = 2.dp,
                                trackColor  = Color.Transparent,
                                modifier    = Modifier.size(16.dp)
                            )
                        } else {
                            // The icon is white on the gradient when sending is possible and muted
                            // on the flat fill otherwise.
                            Icon(
                                imageVector        = Icons.AutoMirrored.Filled.Send,
                                contentDescription = "Send",
                                modifier           = Modifier.size(16.dp),
                                tint               = if (canSend) Color.White else palette.textMuted
                            )
                        }
                    }
                }
            }
        }
    }
}
