/*
 * Shows one community post with its discussion thread and a bottom composer for writing a comment
 * or a reply. The screen collects the view model's flows, starts loading by post id and then
 * branches on the UI state: a spinner, an error with retry, or the loaded content. The composer is
 * stateless. The screen keeps the typed text in local state, while the reply target lives in the
 * view model. Sending hands the text to the view model and then clears the field. The loaded
 * content is a lazy list of the post card, a discussion header, then an empty placeholder or one
 * row per comment.
 */
package app.community.detail

import app.account.theme.zalrotorCommunityColors
import app.community.nav.NavRoute
import app.community.nav.ToCommentRoute
import app.community.nav.ToReplyRoute
import app.community.presentation.PostCard
import app.community.presentation.rememberCommunityThemeColors
import app.community.presentation.sharePost
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState
import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.CommunityReply
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Every composable here reads the current community palette through this getter, whereas
 * PostCard gets rememberCommunityThemeColors() instead.
 */
private val colors @Composable get() = zalrotorCommunityColors()

/**
 * The caller's onLoad receives the view model, so it can run extra suspend work against it. By
 * default the view model comes from hiltViewModel, which ties it to the current
 * ViewModelStoreOwner rather than to this composition.
 */
@Composable
fun CommunityPostDetailScreen(
    postId: String,
    onBack: () -> Unit,
    onAuthorTap: (String) -> Unit,
    onLoad: suspend (CommunityPostDetailViewModel) -> Unit,
    viewModel: CommunityPostDetailViewModel = hiltViewModel(),
) {
    // Each flow is collected only while the lifecycle is at least STARTED, and every delegated
    // read recomposes this screen when its flow emits.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val comments by viewModel.comments.collectAsStateWithLifecycle()
    val repliesMap by viewModel.repliesMap.collectAsStateWithLifecycle()
    val expandedComments by viewModel.expandedComments.collectAsStateWithLifecycle()
    val loadingReplies by viewModel.loadingReplies.collectAsStateWithLifecycle()
    val replyingTo by viewModel.replyingTo.collectAsStateWithLifecycle()
    val currentUserId by viewModel.currentUserId.collectAsStateWithLifecycle()
    // The draft text lives in remember, so it survives recomposition but not recreation of the
    // hosting activity.
    val input = remember { mutableStateOf("") }
    val context = LocalContext.current

    // The effect is keyed on postId, so a new id cancels the previous run and reloads. The same
    // postId never triggers it twice.
    LaunchedEffect(postId) { viewModel.loadData(postId) }
    // The effect is keyed on Unit, so onLoad starts once when the screen enters composition and is
    // cancelled if the screen leaves before it finishes.
    LaunchedEffect(Unit) { onLoad(viewModel) }

    // The share action is composed only while the state is LoadedState, and its items are cast to
    // CommunityPost. Sending posts input.value and then empties the field in that order, so the
    // view model receives the text before it is cleared.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text("Post", color = colors.textPrimary, fontWeight = FontWeight.Bold, fontSize = 15.sp)
                },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Default.Close, "Back") }
                },
                actions = {
                    ((uiState as? LoadedState)?.items as CommunityPost?)?.let { post ->
                        IconButton(onClick = { sharePost(context, post) }) { Icon(Icons.Default.Close, "Share") }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colors.background,
                    titleContentColor = colors.textPrimary,
                    navigationIconContentColor = colors.textPrimary,
                ),
            )
        },
        bottomBar = {
            DetailScreenComposer(
                input = input.value,
                onInput = { input.value = it },
                replyingTo = replyingTo,
                onCancelReply = { viewModel.setReplyingTo(null) },
                onSend = {
                    viewModel.addCommentOrReply(input.value)
                    input.value = ""
                },
            )
        },
        containerColor = colors.background,
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Binding uiState to s lets each branch smart-cast it. Any state that is not loading,
            // error or loaded renders nothing inside the box.
            when (val s = uiState) {
                is LoadingState -> CircularProgressIndicator(color = colors.accent, modifier = Modifier.align(Alignment.Center))
                is ErrorResult -> Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.align(Alignment.Center),
                ) {
                    // A null errorMessage falls back to the fixed text.
                    Text(s.errorMessage ?: "Failed to load post.", color = colors.textSecondary)
                    // Retry calls loadData directly with the same postId, because the keyed effect
                    // above would not rerun for an unchanged key.
                    Button(onClick = { viewModel.loadData(postId) }) { Text("Retry") }
                }
                is LoadedState -> PostDetailContent(
                    post = s.items as CommunityPost,
                    comments = comments,
                    repliesMap = repliesMap,
                    expandedComments = expandedComments,
                    loadingReplies = loadingReplies,
                    currentUserId = currentUserId ?: "",
                    viewModel = viewModel,
                    onAuthorTap = onAuthorTap,
                )
                else -> Unit
            }
        }
    }
}

// ── Detail screen composer ────────────────────────────────────────────────────

@Composable
private fun DetailScreenComposer(
    input: String,
    onInput: (String) -> Unit,
    replyingTo: NavRoute?,
    onCancelReply: () -> Unit,
    onSend: () -> Unit,
) {
    // Only the caller's values are drawn here: the text, the reply target and the three callbacks.
    // Every change is reported back through onInput, onCancelReply or onSend.
    Surface(color = colors.surface, tonalElevation = 8.dp, border = BorderStroke(1.dp, colors.border)) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp).navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
        ) {
            // The banner animates in when a reply target is set and out when it returns to null.
            AnimatedVisibility(visible = replyingTo != null) {
                Row(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    // The author name is taken from the comment or the reply, with "User" when the
                    // name is null. Any other non-null NavRoute shows an ellipsis.
                    val author = when (replyingTo) {
                        is ToCommentRoute -> replyingTo.comment.author.name ?: "User"
                        is ToReplyRoute -> replyingTo.reply.author.name ?: "User"
                        else -> "…"
                    }
                    Text(
                        "Replying to @$author",
                        color = colors.accent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Tapping calls onCancelReply, which the screen wires to setReplyingTo(null).
                    // That hides this banner and switches the placeholder back to the comment
                    // text.
                    Icon(Icons.Default.Close, "Cancel reply", modifier = Modifier.size(16.dp).clickable { onCancelReply() }, tint = colors.textSecondary)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the field whatever width remains after the spacer and the send
                // button. The field grows to four lines and then scrolls.
                OutlinedTextField(
                    value = input,
                    onValueChange = onInput,
                    modifier = Modifier.weight(1f),
                    placeholder = { Text(if (replyingTo != null) "Write a reply…" else "Write a comment…", fontSize = 14.sp) },
                    maxLines = 4,
                    shape = RoundedCornerShape(24.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = colors.textPrimary,
                        unfocusedTextColor = colors.textPrimary,
                        focusedContainerColor = colors.background,
                        unfocusedContainerColor = colors.background,
                        focusedBorderColor = colors.border,
                        unfocusedBorderColor = colors.border,
                        cursorColor = colors.accent,
                    ),
                )
                Spacer(Modifier.width(8.dp))
                // The button is enabled only for non-blank input, so text such as "   " leaves it
                // disabled with the border-coloured background, and onSend never fires for it.
                IconButton(
                    onClick = onSend,
                    enabled = input.isNotBlank(),
                    modifier = Modifier.background(if (input.isNotBlank()) colors.accent else colors.border, CircleShape),
                ) {
                    Icon(Icons.Default.Close, "Send")
                }
            }
        }
    }
}

// ── Post detail content ───────────────────────────────────────────────────────

@Composable
private fun PostDetailContent(
    post: CommunityPost,
    comments: List<CommunityComment>,
    repliesMap: Map<String, List<CommunityReply>>,
    expandedComments: Set<String>,
    loadingReplies: Set<String>,
    currentUserId: String,
    viewModel: CommunityPostDetailViewModel,
    onAuthorTap: (String) -> Unit,
) {
    // The list order is fixed: the post card first, then the header, then the placeholder or the
    // comment rows.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // PostCard takes its arguments by position, so the order of these lambdas must match
        // PostCard's parameter order.
        item {
            // Only like reaches the view model (it has no bookmark call); the six empty lambdas
            // leave those card actions doing nothing on this screen, and both author callbacks
            // route to onAuthorTap.
            PostCard(
                post,
                currentUserId,
                { viewModel.toggleLike(post.id) },
                {},
                {},
                {},
                {},
                {},
                {},
                { onAuthorTap(it) },
                onAuthorTap,
                rememberCommunityThemeColors(),
            )
        }
        // The count in the header comes from post.commentsCount, not from comments.size, so it can
        // differ from the rows shown below.
        item {
            Surface(modifier = Modifier.fillMaxWidth(), color = colors.surface) {
                Text(
                    "Discussion (${post.commentsCount})",
                    modifier = Modifier.padding(16.dp),
                    color = colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // The thin divider separates the header from the first comment row or from the
            // placeholder.
            HorizontalDivider(color = colors.border, thickness = 0.5.dp)
        }
        // The placeholder is added only for an empty list. When the list is empty, items(0) below
        // adds nothing, so exactly one of the two shows.
        if (comments.isEmpty()) item(content = CommunityPostDetailComposables.noCommentsLambda)
        // Keys use comment ids so that rows keep their state when comments are inserted or
        // reordered. LazyColumn requires unique keys, so a duplicate id throws. CommentItemContent
        // returns a function that is invoked here with the item scope and the index.
        items(comments.size, key = { comments[it].id }) { index ->
            CommentItemContent(comments, expandedComments, repliesMap, loadingReplies, post, viewModel).invoke(this, index)
        }
    }
}
