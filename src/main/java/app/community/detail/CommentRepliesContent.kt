/*
 * Draws the expanded replies area under one comment: a thin vertical thread line on the left and a
 * column beside it. The column shows a progress bar while replies load, otherwise every reply
 * followed by a "Hide replies" link. The thread line and the link both call onToggleReplies with
 * the parent comment's id, the same call the comment row uses to toggle. Reply likes pass the
 * parent comment id along with the reply id.
 */
package app.community.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.account.theme.zalrotorCommunityColors
import app.community.nav.ToReplyRoute
import app.community.presentation.ReplyRow
import app.community.presentation.rememberCommunityThemeColors

import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityReply
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel

class CommentRepliesContent(
    private val viewModel: CommunityPostDetailViewModel,
    private val comment: CommunityComment,
    private val isLoading: Boolean,
    private val replies: List<CommunityReply>
) {
  @Composable
  fun invoke(scope: AnimatedVisibilityScope) {
    val theme = zalrotorCommunityColors()
    // IntrinsicSize.Min sizes the Row to its content's height. This gives the thread line's
    // fillMaxHeight a bounded height to fill, so the line stretches to the column's full height.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Thread line on the left; tapping it collapses the replies
        Box(
            modifier =
                Modifier.padding(start = 17.dp, top = 4.dp, bottom = 4.dp)
                    .width(2.dp)
                    .fillMaxHeight()
                    .border(width = 1.dp, color = theme.border)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { viewModel.onToggleReplies(comment.id) }
                    )
        )
        // weight(1f) gives the column all width left after the line and its padding. With 17dp
        // plus 2dp plus 29dp, reply content starts 48dp from the row's start.
        Column(
            modifier = Modifier.weight(1f).padding(start = 29.dp, top = 8.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // While loading, no reply rows are drawn, even if replies were passed in.
            if (isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().height(2.dp),
                    color = theme.accent,
                    trackColor = theme.border
                )
            } else {
                // Each ReplyRow's callbacks capture that reply, so like, reply and retry act on
                // the tapped reply only.
                replies.forEach { reply ->
                    ReplyRow(
                        reply = reply,
                        onLike = { viewModel.toggleReplyLike(reply.id, comment.id) },
                        onReply = { viewModel.setReplyingTo(ToReplyRoute(reply)) },
                        onRetry = { viewModel.retryReply(reply) },
                        colors = rememberCommunityThemeColors()
                    )
                }
                // With an empty reply list, neither rows nor the link appear, and the thread line
                // is the only way left here to collapse the section.
                if (replies.isNotEmpty()) {
                    Text(
                        text = "Hide replies",
                        color = theme.accent,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(top = 4.dp).clickable { viewModel.onToggleReplies(comment.id) }
                    )
                }
            }
        }
    }
}
}
