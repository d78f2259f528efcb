/*
 * Shows the detail screen for a needed post, built from two view models: one supplies the post and
 * contact state, the other the comment thread. The screen starts loading in an effect keyed on the
 * route's post id, and runs two long-lived collectors for auth prompts and navigation. While
 * loading it shows a spinner, then the post content, and otherwise a not-found message. The
 * content shows the author, urgency, location, budget, description, a contact bar and a discussion
 * preview. Tapping the preview sets a remembered flag that opens the comments bottom sheet, and
 * every sheet action is forwarded to the comments view model.
 */
package app.priberex.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.theme.Palette
import app.community.presentation.CommentThreadState
import app.community.presentation.CommentsBottomSheet
import app.mapper.NeededPostToCommunity
import com.zalrotor.app.utils.DateUtils
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.pribeRex.data.model.NeededPost
import com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel
import com.zalrotor.app.pribeRex.presentation.NeededDetailViewModel
import java.text.NumberFormat
import java.util.Locale

/**
 * Discussion card: a tappable header, then a short preview of the thread. The header count comes
 * from the caller's commentsCount, while the preview list and its "View all" link come from
 * thread.comments, so the two figures come from different sources. Both the header and the link
 * call onViewAll.
 */
@Composable
private fun CompactCommentsSection(
    commentsCount: Int,
    thread:        CommentThreadState,
    onViewAll:     () -> Unit,
) {
    val scheme      = MaterialTheme.colorScheme
    // Same dark fill as the inline cards in NeededPostContent, so the discussion card matches the
    // budget card.
    val inlineBg    = Color(0xFF1C1C1C)
    val borderColor = Color.White.copy(alpha = 0.07f)

    Surface(
        onClick = onViewAll,
        shape   = RoundedCornerShape(12.dp),
        color   = inlineBg,
        border  = BorderStroke(0.5.dp, borderColor),
    ) {
        Row(
            modifier              = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment     = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Surface(shape = RoundedCornerShape(8.dp), color = scheme.primary.copy(0.1f)) {
                    Icon(
                        imageVector        = Icons.Outlined.ChatBubbleOutline,
                        contentDescription = null,
                        modifier           = Modifier.padding(8.dp).size(18.dp),
                        tint               = scheme.primary,
                    )
                }
                Column {
                    Text("Discussion", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    // The count is interpolated as is, so a count of 5 reads "5 comments"; only
                    // zero switches to the invitation text.
                    Text(
                        if (commentsCount == 0) "No comments yet — be the first" else "$commentsCount comments",
                        color    = Color.White.copy(0.45f),
                        fontSize = 12.sp,
                    )
                }
            }
            Icon(Icons.AutoMirrored.Filled.ArrowForwardIos, null, Modifier.size(14.dp), tint = Color.White.copy(0.22f))
        }
    }

    Spacer(Modifier.height(10.dp))

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        when {
            // Both loading flags are checked before emptiness, so a list that is empty only
            // because it is still loading shows the loading text, not the "no comments" message.
            thread.isLoading || thread.isLoadingComments -> Text(
                "Loading discussion...",
                color = Color.White.copy(alpha = 0.45f),
                fontSize = 12.sp,
            )

            thread.comments.isEmpty() -> Text(
                "No comments yet. Start the discussion.",
                color = Color.White.copy(alpha = 0.45f),
                fontSize = 12.sp,
            )

            else -> {
                // Only a short preview; the full list opens from "View all".
                thread.comments.take(3).forEach { comment ->
                    InlineNeededComment(comment)
                }
                // The link appears only above three comments. With 5 comments, 3 previews are
                // shown plus "View all 5 comments". With exactly 3 there is no link, but the
                // header card still opens the full list.
                if (thread.comments.size > 3) {
                    Text(
                        text       = "View all ${thread.comments.size} comments",
                        modifier   = Modifier.clickable(onClick = onViewAll),
                        color      = scheme.primary,
                        fontSize   = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

/**
 * Contact bar: the message button, plus a phone button when contacting is allowed.
 */
@Composable
private fun ContactBottomBar(
    canContact:  Boolean,
    communityId: String,
    onMessage:   () -> Unit,
    onContact:   () -> Unit,
) {
    val scheme = MaterialTheme.colorScheme
    // The thin, low-alpha border separates the bar from the content above it on the same
    // background colour.
    Surface(
        color  = scheme.background,
        border = BorderStroke(0.5.dp, Color.White.copy(alpha = 0.1f)),
    ) {
        Row(
            modifier              = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment     = Alignment.CenterVertically,
        ) {
            // Primary CTA — message when allowed, otherwise the upgrade path
            Button(
                onClick  = { if (canContact) onMessage() else onContact() },
                modifier = Modifier.weight(1f).height(50.dp),
                colors   = ButtonDefaults.buttonColors(
                    containerColor = if (canContact) scheme.primary else Color.White.copy(alpha = 0.08f),
                ),
                shape = RoundedCornerShape(12.dp),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
            ) {
                // Icon and label dim together when contact is not allowed, so the button reads as
                // an upgrade prompt rather than a live action.
                Icon(
                    imageVector        = Icons.Outlined.ChatBubbleOutline,
                    contentDescription = null,
                    modifier           = Modifier.size(17.dp),
                    tint               = if (canContact) Color.White else Color.White.copy(0.35f),
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text       = if (canContact) "Message buyer" else "Upgrade to contact",
                    color      = if (canContact) Color.White else Color.White.copy(0.35f),
                    fontSize   = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            // Secondary — phone button, only when contacting is allowed
            if (canContact) {
                // This square button is composed only when canContact is true, and tapping it
                // calls the same onMessage callback as the primary button.
                Surface(
                    onClick = onMessage,
                    modifier = Modifier.size(50.dp),
                    shape = RoundedCornerShape(12.dp),
                    color = Palette.primary.copy(alpha = 0.15f),
                    border = BorderStroke(0.5.dp, Palette.primary.copy(alpha = 0.3f)),
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(Icons.Default.Phone, null,
                            modifier = Modifier.size(20.dp), tint = Palette.primary)
                    }
                }
            }
        }
    }
}

/**
 * One preview card per comment. The author name falls back to "User" when null, and the body text
 * is not truncated, so long comments make the card taller.
 */
@Composable
private fun InlineNeededComment(comment: CommunityComment) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color.White.copy(alpha = 0.04f),
                RoundedCornerShape(10.dp),
            )
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = comment.author.name ?: "User",
            color = Color.White.copy(alpha = 0.78f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = comment.text,
            color = Color.White.copy(alpha = 0.62f),
            fontSize = 13.sp,
            lineHeight = 18.sp,
        )
    }
}

/**
 * NeededDetailScreen — detail of a needed request with its discussion and contact actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NeededDetailScreen(
    onBack: () -> Unit,
    onNavigate: (String) -> Unit,
    route: ZalrotorRoute.NeededDetailRoute,
    onAuthPrompt: (String, String) -> Unit,
    viewModel: NeededDetailViewModel = hiltViewModel(),
    commentsViewModel: NeededCommentsViewModel = hiltViewModel(),
) {
    val scheme        = MaterialTheme.colorScheme
    // Both states are read through .value inside this composable, so any emission from either view
    // model recomposes the screen. Collection pauses while the lifecycle is below the started
    // state.
    val uiState       = viewModel.uiState.collectAsStateWithLifecycle()
    val commentsState = commentsViewModel.uiState.collectAsStateWithLifecycle()
    // Plain remember is used here, so the sheet's open flag lives only while this composable stays
    // in composition and is not restored after the activity is recreated.
    val showComments  = remember { mutableStateOf(false) }
    val context       = LocalContext.current

    // Keyed on the post id: recompositions with the same id do not reload, and a new id cancels
    // the running load and starts one for the new route.
    LaunchedEffect(route.postId) {
        NeededDetailLoader(viewModel, route, commentsViewModel, null).invokeSuspend(Unit)
    }

    // The Unit key starts this once when the screen enters composition. collect() suspends for the
    // screen's lifetime and is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        AuthPromptCollector(viewModel, commentsViewModel, onAuthPrompt).collect()
    }

    // Runs alongside the auth-prompt collector as a separate coroutine, so waiting on one stream
    // never blocks the other.
    LaunchedEffect(Unit) {
        NavigationCollector(viewModel, onNavigate).collect()
    }

    // The sheet needs both the flag and a loaded post. If the post becomes null while the sheet is
    // open, the sheet disappears but the flag stays true, so it comes back once a post is loaded
    // again.
    if (showComments.value && uiState.value.post != null) {
        // The null check on the line above reads the same state snapshot in this composition,
        // which is what the non-null assertion relies on.
        val neededPost = uiState.value.post!!
        // The sheet works with the community post model, so the needed post is converted on each
        // recomposition while the sheet is shown.
        val communityPost = NeededPostToCommunity(neededPost)
        // New top-level comments are posted against neededPost.id, while likes, replies, edits and
        // deletes use ids that the sheet passes back.
        CommentsBottomSheet(
            post = communityPost,
            currentUserId = uiState.value.currentUserId,
            state = commentsState.value,
            onDismiss = { showComments.value = false },
            onSubmitComment = { text -> commentsViewModel.addComment(neededPost.id, text) },
            onToggleLike = { commentsViewModel.onToggleCommentLike(it) },
            onSubmitReply = { id, text -> commentsViewModel.onAddReply(id, text) },
            onDeleteComment = { commentsViewModel.deleteComment(it) },
            onStartReply = { commentsViewModel.onStartReply(it) },
            onReportComment = {},
            onCancelReply = { commentsViewModel.onCancelReply() },
            onEditComment = { id, text -> commentsViewModel.editComment(id, text) },
            onLoadReplies = { commentsViewModel.onToggleReplies(it) },
            onStartEdit = {},
            onHideComment = {},
            onLoadMore = {},
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Title() },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Back()
                    }
                },
                actions = {
                    uiState.value.post?.let { post ->
                        IconButton(onClick = {
                            ContactPost(context, post)
                        }) {
                            Contact()
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = scheme.background,
                    navigationIconContentColor = scheme.onSurface,
                    titleContentColor = scheme.onSurface,
                ),
            )
        },
        containerColor = scheme.background,
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            // Branch order matters: isLoading wins even when a post is already present, so a
            // reload swaps the content for the spinner. "Request not found" appears only when
            // loading has finished with no post.
            when {
                uiState.value.isLoading -> CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color    = scheme.primary,
                )

                // Reads the post through the non-null assertion again; it relies on the condition
                // checked in this same branch.
                uiState.value.post != null -> NeededPostContent(
                    post       = uiState.value.post!!,
                    onAsk      = { showComments.value = true },
                    thread     = commentsState.value,
                    state      = uiState.value,
                    onNavigate = onNavigate,
                    viewModel  = viewModel,
                )

                else -> Text(
                    text      = "Request not found",
                    modifier  = Modifier.align(Alignment.Center),
                    color     = scheme.onSurfaceVariant,
                )
            }
        }
    }
}

/**
 * Scrollable body of the detail screen. Most sections read the post parameter, but the contact bar
 * reads state.post and state.canContact. The comments-sheet flag is owned by the caller and
 * reached only through onAsk.
 */
@Composable
private fun NeededPostContent(
    post:       NeededPost,
    onAsk:      () -> Unit,
    thread:     CommentThreadState,
    state:      NeededDetailState,
    onNavigate: (String) -> Unit,
    viewModel:  NeededDetailViewModel,
) {
    val scheme         = MaterialTheme.colorScheme
    val context        = LocalContext.current
    val textPrimary    = Color.White
    val textSecondary  = Color.White.copy(alpha = 0.45f)
    val textMuted      = Color.White.copy(alpha = 0.22f)
    val borderSubtle   = Color.White.copy(alpha = 0.07f)
    val inlineBg       = Color(0xFF1C1C1C)

    // Recomputed only when a budget bound changes. US grouping gives, for example, min 5000 and
    // max 20000 → "KSh 5,000 – 20,000", only min 5000 → "From KSh 5,000", only max 20000 → "Up to
    // KSh 20,000", and neither → "Budget negotiable".
    val bountyLabel = remember(post.budgetMin, post.budgetMax) {
        val fmt = NumberFormat.getIntegerInstance(Locale.US)
        when {
            post.budgetMin != null && post.budgetMax != null ->
                "KSh ${fmt.format(post.budgetMin)} – ${fmt.format(post.budgetMax)}"
            post.budgetMin != null ->
                "From KSh ${fmt.format(post.budgetMin)}"
            post.budgetMax != null ->
                "Up to KSh ${fmt.format(post.budgetMax)}"
            else -> "Budget negotiable"
        }
    }

    // Splits on single spaces and drops blank pieces, so repeated spaces do not create empty
    // initials. For example "alpha  beta gamma" → "AB". A null name gives "?".
    val initials = remember(post.author.name) {
        post.author.name?.split(" ")
            ?.filter { it.isNotBlank() }
            ?.take(2)
            ?.mapNotNull { it.firstOrNull()?.uppercaseChar() }
            ?.joinToString("") ?: "?"
    }

    // Label, accent color and background tint per urgency level.
    val urgencyStyle = remember(post.urgency) {
        // Matching is case-insensitive ("HIGH" matches "high"). A null or unrecognised urgency
        // yields null, which hides the badge entirely. Each triple is destructured as label,
        // accent and background where the badge is drawn.
        when (post.urgency?.lowercase()) {
            "high"   -> Triple("Urgent",   Color(0xFFEF4444), Color(0x1AEF4444))
            "medium" -> Triple("Moderate", Color(0xFFF59E0B), Color(0x1AF59E0B))
            "low"    -> Triple("Flexible",  Color(0xFF22C55E), Color(0x1A22C55E))
            else     -> null
        }
    }

    // Area comes before county, and null parts are skipped, so area "X" with a null county gives
    // "X". When both are null the joined string is empty and takeIf turns it into null, which
    // hides the location chip.
    val locationLabel = remember(post.locationArea, post.locationCounty) {
        listOfNotNull(post.locationArea, post.locationCounty)
            .joinToString(", ")
            .takeIf { it.isNotBlank() }
    }

    // The whole body scrolls as one column, so the contact bar and the discussion preview scroll
    // with the content rather than staying fixed.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 24.dp),
    ) {
        // Author row
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The circle is clipped first, so a loaded avatar is cropped to the circle. The
            // background and border show behind the initials when there is no avatar URL.
            Box(
                modifier = Modifier.size(42.dp).clip(CircleShape).background(scheme.primary.copy(alpha = 0.12f)).border(1.5.dp, scheme.primary.copy(alpha = 0.28f), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Only a null URL falls back to initials. A non-null URL always goes to AsyncImage
                // with a crossfade.
                if (post.author.avatarUrl != null) {
                    AsyncImage(model = ImageRequest.Builder(context).data(post.author.avatarUrl).crossfade(true).build(), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                } else {
                    Text(text = initials, color = scheme.primary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                }
            }
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(7.dp)) {
                    Text(text = post.author.name ?: "User", color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // The pill is drawn whenever a tier object exists. A null tierName is turned
                    // into empty text, not a fallback label.
                    post.author.authorTier?.let { tier ->
                        Surface(shape = RoundedCornerShape(99.dp), color = scheme.primary.copy(alpha = 0.1f), border = BorderStroke(0.5.dp, scheme.primary.copy(alpha = 0.28f))) {
                            Text(
                                text = tier.tierName?.uppercase().orEmpty(),
                                modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
                                color = scheme.primary,
                                fontSize = 9.sp,
                                fontWeight = FontWeight.Black,
                                letterSpacing = 0.5.sp,
                            )
                        }
                    }
                }
                Text(text = DateUtils.formatTimestamp(post.createdAt, context), color = textMuted, fontSize = 11.sp)
            }
        }

        HorizontalDivider(thickness = 0.5.dp, color = borderSubtle)

        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            // Title + badges
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // Destructures the remembered triple; the accent colour is reused at low alpha for
                // the badge border and at full strength for the dot and label.
                urgencyStyle?.let { (label, color, bg) ->
                    Surface(shape = RoundedCornerShape(6.dp), color = bg, border = BorderStroke(0.5.dp, color.copy(alpha = 0.3f))) {
                        Row(modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                            Box(modifier = Modifier.size(5.dp).background(color, CircleShape))
                            Text(text = label.uppercase(), color = color, fontSize = 10.sp, fontWeight = FontWeight.Black, letterSpacing = 0.5.sp)
                        }
                    }
                }
                Text(text = post.itemName, color = textPrimary, fontSize = 21.sp, fontWeight = FontWeight.ExtraBold, lineHeight = 26.sp)
            }
            locationLabel?.let {
                Surface(shape = RoundedCornerShape(8.dp), color = Color.White.copy(alpha = 0.05f), border = BorderStroke(0.5.dp, borderSubtle)) {
                    Row(modifier = Modifier.padding(horizontal = 11.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Outlined.LocationOn, null, modifier = Modifier.size(13.dp), tint = textSecondary)
                        Text(it, color = textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }
            // Always shown, since bountyLabel always has a value, falling back to the negotiable
            // text.
            Surface(shape = RoundedCornerShape(12.dp), color = inlineBg, border = BorderStroke(0.5.dp, borderSubtle)) {
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp)) {
                    Text("BUDGET RANGE", color = textMuted, fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.7.sp)
                    Spacer(Modifier.height(4.dp))
                    Text(text = bountyLabel, color = Palette.primary, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = (-0.5).sp)
                }
            }

            // Description
            if (!post.description.isNullOrBlank()) {
                // isNullOrBlank carries a Kotlin contract, so inside this branch post.description
                // is smart-cast to non-null and can be passed to Text below without an assertion.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("ABOUT THIS REQUEST", color = textMuted, fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.7.sp)
                    Text(text = post.description, color = Color.White.copy(alpha = 0.68f), fontSize = 14.sp, lineHeight = 22.sp)
                }
            }

            // This post shadows the parameter and comes from view-model state, so the bar appears
            // only when state holds a post. A null communityId falls back to "public" both for cid
            // and for the value passed to onNavigate.
            state.post?.let { post ->
                val cid = post.communityId ?: "public"
                ContactBottomBar(
                    canContact  = state.canContact,
                    communityId = cid,
                    onMessage   = viewModel::contactRequester,
                    onContact   = { onNavigate(post.communityId ?: "public") },
                )
            }

            // Discussion preview
            CompactCommentsSection(
                commentsCount = post.commentsCount,
                thread        = thread,
                onViewAll     = onAsk,
            )
        }
    }
}
