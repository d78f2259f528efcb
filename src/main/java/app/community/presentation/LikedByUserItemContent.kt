/*
 * Renders the lazy-list item at a given index: it takes the liked user at that position, marks
 * whether that user is the viewer, and passes a remembered click callback to
 * LikedByUserCompactItem.
 */
package app.community.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalrotor.app.community.domain.model.LikedByUser

class LikedByUserItemContent(
    private val likedUsers: List<LikedByUser>,
    private val viewerId: String,
    private val isOwnPost: Boolean,
    private val onUserClick: (userId: String) -> Unit,
    private val onFollow: () -> Unit,
) : @Composable (LazyItemScope.(Int) -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within likedUsers, or the list lookup throws.
        val item = likedUsers[index]
        val isViewer = viewerId == item.id
        // The callback is recreated only when one of these four keys changes.
        val onClickCallback = remember(isOwnPost, onUserClick, item, onFollow) {
            LikedByUserClickCallback(isOwnPost, onUserClick, item, onFollow)
        }
        LikedByUserCompactItem(
            user = item,
            isViewer = isViewer,
            isOwnPost = isOwnPost,
            onClick = onClickCallback
        )
    }
}
