/*
 * Builds the item list for a community post's detail screen. Invoking it with a LazyListScope
 * appends, in order: a header built from the post, title, view model and reply callback; the post
 * body; a placeholder when there are no replies; one row per reply; and a trailing loading row.
 * Every reply row receives the same expanded, itemsById and selected collections.
 */
package app.community.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.checkout.ui.ScreenFunction3
import app.community.presentation.LambdaDispatcher
import app.community.presentation.PostItemContent
import app.functional.Callback1
import app.selling.myProducts.ListItemAccessor
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel

class PostDetailItems(
        private val replies: List<*>,
        private val post: CommunityPost,
        private val postTitle: String,
        private val viewModel: CommunityPostDetailViewModel?,
        private val onReply: Callback1,
        private val expanded: Set<*>,
        private val itemsById: Map<*, *>,
        private val selected: Set<*>,
) : Callback1 {
    override operator fun invoke(p1: Any?): Any? {
        // Anything other than a LazyListScope throws ClassCastException. Items appear in the order
        // they are added here, so reordering these calls reorders the screen.
        val scope = p1 as LazyListScope
        scope.item(
                content = composableLambdaInstance(
                        1849834896,
                        true,
                        ScreenFunction3(post, postTitle, viewModel, onReply, 13)
                )
        )
        scope.item(content = composableLambdaInstance(-1075750265, true, PostItemContent(post, 1)))
        // With no replies, the items call below still runs with a count of zero, so the
        // placeholder is the only thing shown before the loading row.
        if (replies.isEmpty()) {
            scope.item(content = PostDetailSingletons.noCommentsItem)
        }
        val keyFactory = io.ktor.util.a_2(19)
        // The positional arguments are count, key, content type and content, so LambdaDispatcher
        // gives each reply its key and ListItemAccessor gives its content type.
        scope.items(
                replies.size,
                LambdaDispatcher(8, keyFactory, replies),
                ListItemAccessor(replies, 17),
                composableLambdaInstance(
                        802480018,
                        true,
                        CommentItemContent(replies, expanded, itemsById, selected, post, viewModel)
                )
        )
        scope.item(content = PostDetailSingletons.loadingItem)
        return Unit
    }
}
