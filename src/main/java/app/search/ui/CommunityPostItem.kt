/*
 * Renders one row of a lazy list of community posts. It picks the post by index from the list held
 * in the class and reports taps back with that post. Each invoke builds a remembered click
 * handler, then lays out a square thumbnail slot beside two lines of text. The slot shows the
 * post's image when a URL is present, and otherwise an icon chosen from the media type.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.ui.ActionThunk
import app.ui.graphics.UiPathHelpers
import coil.compose.AsyncImage
import com.zalrotor.app.search.CommunityPostResult

class CommunityPostItem(
    val posts: List<CommunityPostResult>,
    val onItemClick: (CommunityPostResult) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        // i must be a valid index into posts; an index past the end throws instead of rendering an
        // empty row.
        val post = posts[i]
        // Click handler is cached per callback and post
        val onClick = remember(onItemClick, post) { ActionThunk(9, onItemClick, post) }
        Row(
            modifier = Modifier.fillMaxWidth()
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 44dp size is set before the modifier passes through UiPathHelpers.clipRounded,
            // and the background is added after it, so the image and the icon share one fixed
            // footprint.
            Box(
                modifier = UiPathHelpers.clipRounded(Modifier.size(44.dp), 8f).background(cardColor),
                contentAlignment = Alignment.Center
            ) {
                // The media type is consulted only when there is no thumbnail, so a video post
                // with a thumbnail shows the image, not the play icon.
                if (post.thumbnailUrl != null) {
                    AsyncImage(
                        model = post.thumbnailUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Icon(
                        imageVector = if (post.mediaType == "video") Icons.Default.PlayCircle else Icons.Default.ChatBubbleOutline,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = accentColor
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(
                    text = post.text ?: "Post",
                    color = primaryTextColor,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = "by ${post.authorName}",
                    color = secondaryTextColor,
                    fontSize = 12.sp
                )
            }
        }
    }
}
