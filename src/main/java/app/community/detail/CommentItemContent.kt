/*
 * Renders one comment of a post's comment list as a lazy-list item: the comment row, an animated
 * replies section under it, and an indented divider. The class holds the comment list and the
 * per-comment state (expanded ids, replies by id, loading ids). invoke picks comments[index] and
 * looks up that state by the comment's id. Row actions go straight to view model calls, and the
 * replies section is delegated to CommentRepliesContent.
 */
package app.community.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.CommunityReply
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel

import app.account.theme.zalrotorCommunityColors
import app.community.nav.ToCommentRoute
import app.community.presentation.CommentRow
import app.community.presentation.rememberCommunityThemeColors

/**
 * All state comes in through the constructor, so a new instance is needed for an item to reflect
 * new expanded, loading or reply data.
 */
class CommentItemContent(
    private val comments: List<CommunityComment>,
    private val expandedCommentIds: Set<String>,
    private val repliesByCommentId: Map<String, List<CommunityReply>>,
    private val loadingCommentIds: Set<String>,
    private val post: CommunityPost,
    private val viewModel: CommunityPostDetailViewModel
) {
  @Composable
  fun invoke(scope: LazyItemScope, index: Int) {
    // index must be within comments' bounds, or this throws IndexOutOfBoundsException.
    val comment = comments[index]
    val theme = zalrotorCommunityColors()
    val isExpanded = expandedCommentIds.contains(comment.id)
    // A comment with no entry in the map gets an empty list. If it is expanded, the replies
    // section then shows only its thread line.
    val replies = repliesByCommentId[comment.id] ?: emptyList()
    val isReplyLoading = loadingCommentIds.contains(comment.id)
    Column(
        modifier = Modifier.background(theme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isQuestion is true only when postType equals "question" exactly, with case sensitivity,
        // so "Question" counts as false.
        CommentRow(
            comment = comment,
            isQuestion = post.postType == "question",
            onReply = { viewModel.setReplyingTo(ToCommentRoute(comment)) },
            onToggleReplies = { viewModel.onToggleReplies(comment.id) },
            onLike = { viewModel.toggleCommentLike(comment.id) },
            onChat = { viewModel.requestDirectChat(comment) },
            onRetry = { viewModel.retryComment(comment) },
            colors = rememberCommunityThemeColors()
        )
        // Visibility follows only the expandedCommentIds set given to this instance. The fade is
        // combined with a vertical expand or shrink, so the item's height animates as well.
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            CommentRepliesContent(viewModel, comment, isReplyLoading, replies).invoke(this)
        }
    }
    // The divider is outside the Column, so it follows the replies section rather than sitting
    // between the row and its replies. Its 64dp start inset keeps it from spanning the full width.
    HorizontalDivider(
        modifier = Modifier.padding(start = 64.dp),
        thickness = 0.5.dp,
        color = theme.surface
    )
  }
}
