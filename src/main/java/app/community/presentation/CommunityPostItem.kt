/*
 * Draws one row of a lazy list of community posts, picked from posts by index. The class is itself
 * a composable function of (LazyItemScope, Int), so an instance can be handed to a lazy list as
 * item content. A locally hidden post becomes a centred notice. Any other post is sent by postType
 * to a card composable, with small lambdas that pass that post to the constructor callbacks or
 * wrap ids in CommunityAction values. Every row, hidden or not, ends with a divider.
 */
package app.community.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrotor.app.community.domain.model.CommunityPost

/**
 * The list may only request indices below posts.size, or invoke throws. Of strings, only
 * currentUserId is read here.
 */
class CommunityPostItem(
    val posts: List<CommunityPost>,
    val strings: CommunityUiState,
    val onAction: (CommunityAction) -> Unit,
    val onPostTap: (CommunityPost) -> Unit,
    val onReply: (CommunityPost) -> Unit,
    val onVote: (CommunityPost) -> Unit,
    val onBookmark: (CommunityPost) -> Unit,
    val onReport: (CommunityPost) -> Unit,
    val onDelete: (CommunityPost) -> Unit,
    val theme: CommunityColors,
    val onQuestionAnswer: (CommunityPost) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope, index: Int
    ) {
        // The index is used directly and scope is ignored, so which post is drawn depends only on
        // the index.
        val post = posts[index]
        // Hidden posts skip the postType branch, so none of the callbacks are wired for them. Any
        // postType other than announcement, question or offer, unknown ones included, falls
        // through to PostCard. AnnouncementCard gets fewer callbacks than the other cards, and
        // QuestionCard gets neither a tap handler nor theme.
        if (post.isLocallyHidden) {
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                // This notice text is fixed here and is not taken from strings.
                androidx.compose.material3.Text(
                    text = "Content hidden (user blocked)",
                    color = theme.textSecondary,
                    fontSize = 12.sp,
                )
            }
        } else when (post.postType) {
            "announcement" -> AnnouncementCard(
                post = post,
                onPostTap = { onPostTap(post) },
                onVote = { onVote(post) },
                theme = theme,
            )
            "question" -> QuestionCard(
                post = post,
                currentUserId = strings.currentUserId,
                onVote = { onVote(post) },
                onAnswer = { onQuestionAnswer(post) },
            )
            "offer" -> OfferPostCard(
                post = post,
                currentUserId = strings.currentUserId,
                onProductClick = { id -> onAction(CommunityAction.NavigateToProductDetail(id)) },
                onTap = { onPostTap(post) },
                onReply = { onReply(post) },
                onVote = { onVote(post) },
                onBookmark = { onBookmark(post) },
                onReport = { onReport(post) },
                onDelete = { onDelete(post) },
                onAuthorClick = { userId ->
                    onAction(CommunityAction.NavigateToUserProfile(userId))
                },
                onAction = onAction,
                theme = theme,
            )
            else -> PostCard(
                post = post,
                currentUserId = strings.currentUserId,
                onTap = { onPostTap(post) },
                onReply = { onReply(post) },
                onVote = { onVote(post) },
                onVideoTap = { video ->
                    onAction(CommunityAction.VideoPostTapped(video))
                },
                onBookmark = { onBookmark(post) },
                onReport = { onReport(post) },
                onDelete = { onDelete(post) },
                onAuthorClick = { userId ->
                    onAction(CommunityAction.NavigateToUserProfile(userId))
                },
                onAction = onAction,
                theme = theme,
            )
        }
        // The divider sits outside the if/else, so both the hidden notice and every card get one
        // below them.
        HorizontalDivider(thickness = 1.dp, color = theme.divider)
    }
}
