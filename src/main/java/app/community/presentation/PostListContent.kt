/*
 * Fills a LazyListScope with one item per comment in state.allCommentsList, keyed by replyKey, and
 * then a single trailing item. All callbacks, the header and the footer options are passed to
 * CommentItemLambda for each row.
 */
package app.community.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable

class PostListContent(
    val state: CommentThreadState,
    val isLoading: Boolean,
    val onItemClick: (String) -> Unit,
    val onMediaClick: (CommentUiModel) -> Unit,
    val header: @Composable () -> Unit,
    val onAddClick: (CommentUiModel) -> Unit,
    val onRemoveClick: (CommentUiModel) -> Unit,
    val onSelectClick: (CommentUiModel) -> Unit,
    val onDeleteClick: (CommentUiModel) -> Unit,
    val onRetryClick: (CommentUiModel) -> Unit,
    val footer: CommentListOptions
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val postsList = state.allCommentsList
        // Lazy list keys must be unique, so two comments sharing a replyKey make Compose throw.
        scope.items(
            items = postsList,
            key = { it.replyKey },
            itemContent = CommentItemLambda(postsList, isLoading, state, onItemClick, onMediaClick, header, onAddClick, onRemoveClick, onSelectClick, onDeleteClick, onRetryClick, footer)
        )
        // The trailing item is added even when the comment list is empty.
        scope.item(content = CommunityScreenComposables.lazyItemContent)
    }
}
