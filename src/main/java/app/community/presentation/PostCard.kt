/*
 * Draws one community post from a CommunityPost and reports each user action through a callback,
 * leaving every change of state to the caller. The only local state is whether the overflow menu
 * is open, and which menu item appears depends on comparing the author id with currentUserId.
 * Colours come from CommunityThemeColors as Long fields that pc turns into Compose colours.
 * sharePost is a separate helper for callers; the card itself only calls onShare.
 */
package app.community.presentation

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Chat
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.utils.DateUtils

/**
 * Color(ULong) takes its argument as Color's packed internal value, not as an ARGB int, so each
 * CommunityThemeColors field is read as packed Color bits, such as those from Color.value.
 */
private fun pc(value: Long): Color = Color(value.toULong())

/** Opens the system share sheet with the post's text. */
fun sharePost(context: Context, post: CommunityPost) {
    // ACTION_SEND with text/plain lets any app that accepts plain text receive the post; a null
    // text is sent as an empty string.
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, post.text.orEmpty())
    }
    // The chooser has no title and is shown on every share. FLAG_ACTIVITY_NEW_TASK lets the
    // activity start from a Context that is not an Activity.
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * One community post: author row with its menu (Delete on the user's own post, Report on
 * others'), text, first media item, then like, comment, share and bookmark. The parameter order is
 * the one PostCardComposableWrapper (kind 1) replays.
 */
@Composable
fun PostCard(
    post: CommunityPost,
    currentUserId: String,
    onLike: () -> Unit,
    onBookmark: () -> Unit,
    onShare: () -> Unit,
    onMediaClick: (String) -> Unit,
    onComment: () -> Unit,
    onDelete: () -> Unit,
    onReport: () -> Unit,
    onAuthorClick: (String) -> Unit,
    onAvatarClick: (String) -> Unit,
    colors: CommunityThemeColors,
) {
    val context = LocalContext.current
    // Per-card state held with plain remember; it resets to closed whenever the card leaves
    // composition, for example when it scrolls out of a lazy list.
    var menuOpen by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth().background(pc(colors.card)).padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The avatar and the name column both pass post.author.id, but through separate
            // callbacks so that the caller can treat the two taps differently.
            Box(
                modifier = Modifier.size(40.dp).clip(CircleShape).background(pc(colors.surfaceElement))
                    .clickable { onAvatarClick(post.author.id) },
                contentAlignment = Alignment.Center,
            ) {
                if (!post.author.avatarUrl.isNullOrBlank()) {
                    AsyncImage(model = post.author.avatarUrl, contentDescription = null, modifier = Modifier.size(40.dp), contentScale = ContentScale.Crop)
                } else {
                    // Fallback initial: the name's first character, upper-cased, so a name
                    // starting with "k" shows "K"; a null or empty name shows "?".
                    Text(post.author.name?.firstOrNull()?.uppercase() ?: "?", color = pc(colors.textSecondary), fontWeight = FontWeight.Bold)
                }
            }
            Column(Modifier.weight(1f).clickable { onAuthorClick(post.author.id) }) {
                Text(post.author.name ?: "User", color = pc(colors.textPrimary), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Text(DateUtils.formatTimestamp(post.createdAt, context), color = pc(colors.textMuted), fontSize = 11.sp)
            }
            Box {
                IconButton(onClick = { menuOpen = true }) {
                    Icon(Icons.Default.MoreVert, contentDescription = "More", tint = pc(colors.textSecondary))
                }
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    // Exactly one item is shown: Delete when the author id equals currentUserId,
                    // Report otherwise. Each item closes the menu before calling out.
                    if (post.author.id == currentUserId) {
                        DropdownMenuItem(text = { Text("Delete") }, onClick = { menuOpen = false; onDelete() })
                    } else {
                        DropdownMenuItem(text = { Text("Report") }, onClick = { menuOpen = false; onReport() })
                    }
                }
            }
        }
        // Whitespace-only text is skipped as well as null, and isNullOrBlank's contract
        // smart-casts post.text to String for the Text call.
        if (!post.text.isNullOrBlank()) {
            Text(post.text, modifier = Modifier.padding(horizontal = 16.dp), color = pc(colors.textPrimary), fontSize = 15.sp, lineHeight = 21.sp)
        }
        // The preview prefers thumbnailUrl and otherwise uses the first media URL. A tap sends the
        // first media URL when there is one, falling back to the previewed URL: thumbnail t with
        // mediaUrls [a, b] shows t and sends a, and b is never shown.
        val media = post.thumbnailUrl ?: post.mediaUrls.firstOrNull()
        if (media != null) {
            AsyncImage(
                model = media,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).aspectRatio(4f / 3f)
                    .clip(RoundedCornerShape(12.dp)).clickable { onMediaClick(post.mediaUrls.firstOrNull() ?: media) },
                contentScale = ContentScale.Crop,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // The heart and its tint follow likedByMe; the count is prefixed with a space, so
            // likesCount 3 shows " 3".
            Row(Modifier.clickable(onClick = onLike), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    if (post.likedByMe) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = "Like",
                    modifier = Modifier.size(20.dp),
                    tint = if (post.likedByMe) Color(0xFFEF4444) else pc(colors.textSecondary),
                )
                Text(" ${post.likesCount}", color = pc(colors.textSecondary), fontSize = 13.sp)
            }
            Row(Modifier.clickable(onClick = onComment), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.AutoMirrored.Outlined.Chat, contentDescription = "Comments", modifier = Modifier.size(20.dp), tint = pc(colors.textSecondary))
                Text(" ${post.commentsCount}", color = pc(colors.textSecondary), fontSize = 13.sp)
            }
            // Share only calls onShare; the card never calls sharePost itself.
            Icon(Icons.Outlined.Share, contentDescription = "Share", modifier = Modifier.size(20.dp).clickable(onClick = onShare), tint = pc(colors.textSecondary))
            // The weight(1f) box takes the leftover width and aligns the bookmark to the row's
            // end. The icon is always the outline, since nothing on the post is read to mark it as
            // saved.
            Box(Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                Icon(Icons.Outlined.BookmarkBorder, contentDescription = "Save", modifier = Modifier.size(20.dp).clickable(onClick = onBookmark), tint = pc(colors.textSecondary))
            }
        }
    }
}
