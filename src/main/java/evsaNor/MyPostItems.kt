/*
 * Two stateless rows for the My Posts screen. One shows a post's text and counts, the other a
 * request's name and description. A tap on a row passes the item's id to onClick, and a tap on the
 * trailing bin goes straight to the matching delete method of MyPostsViewModel.
 */
package evsaNor

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.community.presentation.CommunityThemeColors
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.myPosts.MyPostsViewModel
import com.zalrotor.app.pribeRex.data.model.NeededPost

/** One of my discussions on the My Posts screen: a tap opens it by id, the bin deletes it. */
@Composable
fun MyDiscussionItem(post: CommunityPost, viewModel: MyPostsViewModel, onClick: (String) -> Unit, themeColors: CommunityThemeColors, borderColor: Color) {
    // Modifier order matters here: the border is drawn around the whole row, clickable covers it,
    // and the padding sits inside, so the touch area includes the 16 dp padding.
    Row(Modifier.fillMaxWidth().border(0.5.dp, borderColor).clickable { onClick(post.id) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // The theme colors are rebuilt from their packed ULong values, and null text shows as
            // an empty line.
            Text(post.text.orEmpty(), color = Color(themeColors.textPrimary.toULong()))
            Text("${post.likesCount} likes · ${post.commentsCount} comments", color = Color(themeColors.textSecondary.toULong()))
        }
        // The bin's own click handler takes the tap, so deleting a post does not also open it.
        IconButton(onClick = { viewModel.deletePost(post) }) { Icon(Icons.Filled.Delete, contentDescription = "Delete", tint = Color(themeColors.textSecondary.toULong())) }
    }
}

/** One of my requests on the My Posts screen: a tap opens it by id, the bin deletes it. */
@Composable
fun MyRequestItem(request: NeededPost, viewModel: MyPostsViewModel, onClick: (String) -> Unit, borderColor: Color) {
    Row(Modifier.fillMaxWidth().border(1.dp, borderColor, RoundedCornerShape(12.dp)).clickable { onClick(request.id) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(request.itemName, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
            // A request with no description gets no second line.
            request.description?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
        // Unlike the discussion row, this row takes its colors from MaterialTheme rather than from
        // CommunityThemeColors.
        IconButton(onClick = { viewModel.deleteNeededPost(request) }) { Icon(Icons.Filled.Delete, contentDescription = "Delete", tint = MaterialTheme.colorScheme.onSurfaceVariant) }
    }
}
