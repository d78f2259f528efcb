/*
 * Renders one entry of a lazy list of community posts, chosen by position. The class holds the
 * post list, the screen state and one callback per post action, and invoke reads items[index] to
 * pick what to draw. A locally hidden post becomes a fixed placeholder; otherwise the postType
 * string selects an announcement, offer, question or generic card. Each card receives
 * zero-argument lambdas bound to that post, wrapped in remember so recomposition reuses them while
 * the callback and post stay the same.
 */
package com.zalrotor.app.community.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.community.presentation.AnnouncementCard
import app.community.presentation.OfferPostCard
import app.community.presentation.PostCard
import app.community.presentation.QuestionCard

import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.navigation.ZalrotorRoute

/**
 * Every action callback takes the post it acts on; invoke binds each one to a specific post so the
 * cards never see the list or the index.
 */
class PostListItem(
    val items: List<CommunityPost>,
    val uiState: CommunityScreenState,
    val onToggleLike: (CommunityPost) -> Unit,
    val onToggleFollow: (CommunityPost) -> Unit,
    val onOpenComments: (CommunityPost) -> Unit,
    val onDeletePost: (CommunityPost) -> Unit,
    val onReportPost: (CommunityPost) -> Unit,
    val onBlockUser: (CommunityPost) -> Unit,
    val onNavigate: (ZalrotorRoute) -> Unit
) {
    /**
     * Called from a lazy list item slot; index must lie within items, or items[index] throws
     * IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val post: CommunityPost = items[index]

        // Hidden posts skip the postType check, so a blocked author's announcement or offer shows
        // the same 80 dp placeholder and exposes no actions.
        if (post.isLocallyHidden) {
            Box(
                Modifier.fillMaxWidth()
                    .height(80.dp)
                    .background(Color(0xFF111111)),
                Alignment.Center
            ) {
                Text(
                    "Content hidden (User Blocked)",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        } else {
            // postType is matched against exact strings; any other value, including one with
            // different casing, falls through to the generic PostCard branch.
            when (post.postType) {
                "announcement" -> {
                    // Keying remember on both the callback and the post creates a new lambda only
                    // when either changes, for example when this index now holds a different post
                    // after the list updates.
                    val onComments: () -> Unit = remember(this.onOpenComments, post) {
                        { onOpenComments(post) }
                    }

                    val onLike: () -> Unit = remember(this.onToggleLike, post) {
                        { onToggleLike(post) }
                    }

                    AnnouncementCard(post, onComments, onLike)
                }
                "offer"        -> {
                    val currentUserId: String? = this.uiState.currentUserId

                    val onOption: (PostOptionItem) -> Unit = remember {
                        { _: PostOptionItem -> }
                    }

                    val onLike: () -> Unit = remember(this.onToggleLike, post) {
                        { onToggleLike(post) }
                    }

                    val onFollow: () -> Unit = remember(this.onToggleFollow, post) {
                        { onToggleFollow(post) }
                    }

                    val onComments: () -> Unit = remember(this.onOpenComments, post) {
                        { onOpenComments(post) }
                    }

                    val onDelete: () -> Unit = remember(this.onDeletePost, post) {
                        { onDeletePost(post) }
                    }

                    val onReport: () -> Unit = remember(this.onReportPost, post) {
                        { onReportPost(post) }
                    }

                    val onBlock: () -> Unit = remember(this.onBlockUser, post) {
                        { onBlockUser(post) }
                    }

                    // Arguments are positional, so their order must match OfferPostCard's
                    // parameters; swapping two of the () -> Unit lambdas such as onDelete and
                    // onReport would still compile.
                    OfferPostCard(
                        post,
                        currentUserId,
                        onOption,
                        onLike,
                        onFollow,
                        onComments,
                        onDelete,
                        onReport,
                        onBlock
                    )
                }
                "question"     -> {
                    // Questions receive only a comments action; like, follow and moderation
                    // callbacks are not passed for this type.
                    val onComments: () -> Unit = remember(this.onOpenComments, post) {
                        { onOpenComments(post) }
                    }

                    QuestionCard(post, onComments)
                }
                else           -> {
                    // This fallback branch is the only one that builds a profile callback, so
                    // navigation to a user profile comes only from cards drawn here.
                    val currentUserId: String? = this.uiState.currentUserId

                    val onLike: () -> Unit = remember(this.onToggleLike, post) {
                        { onToggleLike(post) }
                    }

                    val onFollow: () -> Unit = remember(this.onToggleFollow, post) {
                        { onToggleFollow(post) }
                    }

                    val onComments: () -> Unit = remember(this.onOpenComments, post) {
                        { onOpenComments(post) }
                    }

                    // Keyed on uiState and onNavigate rather than post; opens the profile of the
                    // user id the card passes.
                    val onProfile: (String) -> Unit = remember(this.uiState, this.onNavigate) {
                        { userId: String -> onNavigate(ZalrotorRoute.UserProfile(userId)) }
                    }

                    val onDelete: () -> Unit = remember(this.onDeletePost, post) {
                        { onDeletePost(post) }
                    }

                    val onReport: () -> Unit = remember(this.onReportPost, post) {
                        { onReportPost(post) }
                    }

                    val onBlock: () -> Unit = remember(this.onBlockUser, post) {
                        { onBlockUser(post) }
                    }

                    // As with OfferPostCard, the order is positional, and several arguments share
                    // the () -> Unit type, so a misordered call would still compile.
                    PostCard(
                        post, currentUserId, onLike, onFollow,
                        onComments, onProfile, onDelete, onReport, onBlock
                    )
                }
            }
        }
    }
}
