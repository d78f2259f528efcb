/*
 * Shows one post's comment thread in a modal bottom sheet and turns the user's actions into the
 * caller's callbacks; SheetCommentRow draws each comment with its menu, like, reply and replies
 * controls. The thread content and the reply target come from state. The typed text, the comment
 * being edited and the comments whose replies were hidden locally are kept by the sheet itself.
 * One text field serves three modes, and the send button checks them in order: edit first, then
 * reply, then new comment. Paging follows the scroll: reaching the last row calls onLoadMore.
 */
@file:JvmName("CommunityScreensKt")

package app.community.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.CommunityReply
import com.zalrotor.app.utils.DateUtils

/**
 * The community's comment sheet for one post: the thread in [state], an input that posts a comment,
 * a reply to the comment being replied to, or the edit of the user's own comment. The parameter
 * order is the one CommentsSheetLambda replays.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommentsBottomSheet(
    post: CommunityPost,
    currentUserId: String?,
    state: CommentThreadState,
    onDismiss: () -> Unit,
    onSubmitComment: (String) -> Unit,
    onToggleLike: (String) -> Unit,
    onSubmitReply: (String, String) -> Unit,
    onDeleteComment: (String) -> Unit,
    onReportComment: (String) -> Unit,
    onLoadReplies: (String) -> Unit,
    onLoadMore: () -> Unit,
    onEditComment: (String, String) -> Unit,
    onStartReply: (String) -> Unit,
    onStartEdit: (String) -> Unit,
    onHideComment: (String) -> Unit,
    onCancelReply: () -> Unit,
) {
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val listState = rememberLazyListState()
    // One text shared by all three modes; starting an edit preloads it with the comment's text,
    // and every send clears it.
    var input by remember { mutableStateOf("") }
    // Edit mode lives only in the sheet. When it is set, it wins over a reply target in both the
    // banner and the send button.
    var editingId by remember { mutableStateOf<String?>(null) }
    // The feed's view model only fetches replies; their Hide is kept here.
    var hiddenReplies by remember { mutableStateOf(emptySet<String>()) }
    // Either state field puts the sheet in reply mode, and replyingToCommentId is used when both
    // are set.
    val replyingTo = state.replyingToCommentId ?: state.replyToCommentId
    // Falls back to the author of the loaded comment with that id. If there is neither a name nor
    // a match, the banner reads "Replying to comment".
    val replyingName = state.replyTargetName
        ?: state.comments.firstOrNull { it.id == replyingTo }?.author?.name

    // Asks for the next page once the last comment comes into view.
    val atEnd by remember {
        derivedStateOf {
            // The index of the last visible row, or -1 while nothing is laid out.
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // With 20 rows, a last visible index of 19 means the end is reached. An empty list
            // gives last = -1, which the first check rejects.
            last >= 0 && last >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // Keyed on the comment count as well as atEnd. If a page arrives and the end is still in view,
    // the effect runs again and asks for the next page. If a load adds nothing, the keys stay
    // equal and no further request is made.
    LaunchedEffect(atEnd, state.comments.size) {
        if (atEnd && state.comments.isNotEmpty()) onLoadMore()
    }

    // Dismissing the sheet only calls onDismiss; the local text, edit id and hidden set are not
    // cleared here.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(Modifier.fillMaxWidth()) {
            Text(
                text = "Comments (${post.commentsCount})",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
            )
            HorizontalDivider()
            // The list area is kept between 120 and 480 dp tall, so the spinner and the empty text
            // have room and a long thread scrolls inside the sheet.
            Box(Modifier.fillMaxWidth().heightIn(min = 120.dp, max = 480.dp)) {
                // The spinner shows only while no comments are loaded. During a load-more the
                // existing list stays visible.
                when {
                    (state.isLoadingComments || state.isLoading) && state.comments.isEmpty() ->
                        CircularProgressIndicator(Modifier.align(Alignment.Center))

                    state.comments.isEmpty() -> Text(
                        "No comments yet. Start the discussion.",
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )

                    else -> LazyColumn(state = listState, modifier = Modifier.fillMaxWidth()) {
                        // Keying rows by comment id keeps each row's remembered state, such as an
                        // open menu, with its comment when the list changes.
                        items(state.comments, key = { it.id }) { comment ->
                            // The feed's view model keeps one flat reply list and no expanded id.
                            val replies = state.replies.filter { it.commentId == comment.id }
                            // When state names no expanded comment, a comment whose replies are
                            // loaded shows them, unless the user hid them here. For example, with
                            // expandedCommentId null and two replies for comment c1, c1 stays open
                            // until its toggle adds c1 to hiddenReplies.
                            val heldOpen = state.expandedCommentId == null && replies.isNotEmpty() && comment.id !in hiddenReplies
                            // isOwn uses the currentUserId parameter, not state.currentUserId, and
                            // is false when that parameter is null.
                            SheetCommentRow(
                                comment = comment,
                                isOwn = currentUserId != null && comment.author.id == currentUserId,
                                expanded = state.expandedCommentId == comment.id || heldOpen,
                                replies = replies,
                                onLike = { onToggleLike(comment.id) },
                                onReply = { hiddenReplies -= comment.id; onStartReply(comment.id) },
                                onToggleReplies = {
                                    if (heldOpen) hiddenReplies += comment.id else { hiddenReplies -= comment.id; onLoadReplies(comment.id) }
                                },
                                onEdit = {
                                    editingId = comment.id
                                    input = comment.text
                                    onStartEdit(comment.id)
                                },
                                onDelete = { onDeleteComment(comment.id) },
                                onReport = { onReportComment(comment.id) },
                                onHide = { onHideComment(comment.id) },
                            )
                        }
                    }
                }
            }
            // The error from state is shown between the list and the input, above the divider, and
            // does not replace the list.
            state.errorMessage?.let {
                Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
            }
            HorizontalDivider()
            // The banner appears in either mode, and its text and its close action both favour the
            // edit mode.
            if (replyingTo != null || editingId != null) {
                Row(
                    Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = if (editingId != null) "Editing your comment" else "Replying to ${replyingName ?: "comment"}",
                        modifier = Modifier.weight(1f),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    // Closing an edit only clears the sheet's own edit id and text. Closing a
                    // reply calls onCancelReply, because the reply target lives in state.
                    IconButton(onClick = {
                        if (editingId != null) {
                            editingId = null
                            input = ""
                        } else {
                            onCancelReply()
                        }
                    }) { Icon(Icons.Default.Close, contentDescription = "Cancel") }
                }
            }
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OutlinedTextField(
                    value = input,
                    onValueChange = { input = it },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text(if (replyingTo != null) "Write a reply..." else "Add a comment...") },
                    maxLines = 4,
                )
                // Blank input disables the button, so the trimmed text sent is never empty. When
                // both modes are set, only the edit is sent and the reply target stays. After a
                // reply is sent, onCancelReply is called to leave reply mode.
                IconButton(
                    onClick = {
                        val text = input.trim()
                        val editing = editingId
                        when {
                            editing != null -> {
                                onEditComment(editing, text)
                                editingId = null
                            }
                            replyingTo != null -> {
                                onSubmitReply(replyingTo, text)
                                onCancelReply()
                            }
                            else -> onSubmitComment(text)
                        }
                        input = ""
                    },
                    enabled = input.isNotBlank(),
                ) { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send") }
            }
        }
    }
}

/** One comment of the sheet with its actions and, when expanded, its replies. */
@Composable
private fun SheetCommentRow(
    comment: CommunityComment,
    isOwn: Boolean,
    expanded: Boolean,
    replies: List<CommunityReply>,
    onLike: () -> Unit,
    onReply: () -> Unit,
    onToggleReplies: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onReport: () -> Unit,
    onHide: () -> Unit,
) {
    // The context is needed by DateUtils.formatTimestamp for the comment and reply times.
    val context = LocalContext.current
    val muted = MaterialTheme.colorScheme.onSurfaceVariant
    // The row's own menu flag; the list's id key keeps it with this comment.
    var menuOpen by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A comment whose author has no name shows as "User"; replies below use the same
            // fallback.
            Text(comment.author.name ?: "User", fontWeight = FontWeight.Bold, fontSize = 13.sp, modifier = Modifier.weight(1f))
            Text(DateUtils.formatTimestamp(comment.createdAt, context), color = muted, fontSize = 11.sp)
            Box {
                IconButton(onClick = { menuOpen = true }, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Default.MoreVert, contentDescription = "More", modifier = Modifier.size(18.dp))
                }
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    // The author gets Edit and Delete, and everyone else gets Report and Hide.
                    // Each item closes the menu before calling its action.
                    if (isOwn) {
                        DropdownMenuItem(text = { Text("Edit") }, onClick = { menuOpen = false; onEdit() })
                        DropdownMenuItem(text = { Text("Delete") }, onClick = { menuOpen = false; onDelete() })
                    } else {
                        DropdownMenuItem(text = { Text("Report") }, onClick = { menuOpen = false; onReport() })
                        DropdownMenuItem(text = { Text("Hide") }, onClick = { menuOpen = false; onHide() })
                    }
                }
            }
        }
        Text(comment.text, fontSize = 14.sp)
        // Only the statuses "sending" and "failed" add a line; any other status, or none, adds
        // nothing.
        when (comment.status) {
            "sending" -> Text("Sending...", color = muted, fontSize = 11.sp)
            "failed" -> Text("Failed to send", color = MaterialTheme.colorScheme.error, fontSize = 11.sp)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The whole icon-and-count row is the like target. The icon is filled and in the
            // primary colour when likedByMe is set.
            Row(Modifier.clickable(onClick = onLike), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    if (comment.likedByMe) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                    contentDescription = "Like",
                    modifier = Modifier.size(16.dp),
                    tint = if (comment.likedByMe) MaterialTheme.colorScheme.primary else muted,
                )
                Text(" ${comment.likesCount}", color = muted, fontSize = 12.sp)
            }
            Text("Reply", color = muted, fontSize = 12.sp, modifier = Modifier.clickable(onClick = onReply))
            // The toggle shows only when repliesCount is above zero. The count comes from the
            // comment, not from the replies list passed in.
            if (comment.repliesCount > 0) {
                Text(
                    if (expanded) "Hide replies" else "View replies (${comment.repliesCount})",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.sp,
                    modifier = Modifier.clickable(onClick = onToggleReplies),
                )
            }
        }
        // Shows the replies the caller passed for this comment. If the comment is expanded before
        // any are loaded, nothing appears under it.
        if (expanded) {
            replies.forEach { reply ->
                Column(Modifier.padding(start = 24.dp, top = 6.dp)) {
                    Text(reply.author.name ?: "User", fontWeight = FontWeight.Bold, fontSize = 12.sp)
                    Text(reply.text, fontSize = 13.sp)
                    Text(DateUtils.formatTimestamp(reply.createdAt, context), color = muted, fontSize = 11.sp)
                }
            }
        }
    }
}
