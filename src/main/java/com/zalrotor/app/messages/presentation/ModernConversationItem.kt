/*
 * Draws one inbox row from a ConversationSummary: a circular avatar with an online dot, then the
 * name over a last-message preview, then an unread badge. The unread count drives three things
 * together. When it is above zero, the name is bold, the preview uses the primary text colour and
 * the badge shows. At zero, the name is SemiBold, the preview is secondary and there is no badge.
 * A tap anywhere on the padded row calls onClick.
 */
package com.zalrotor.app.messages.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.messages.ui.ChatColors
import coil.compose.AsyncImage
import com.zalrotor.app.messages.model.ConversationSummary

/**
 * Created once at file level, so every row draws with the same ChatColors instance.
 */
private val palette = ChatColors()

/**
 * One row of the inbox: the other user's avatar with an online dot, name, last message (prefixed
 * "You: " when it is one's own) and, when there are unread messages, their count.
 */
@Composable
fun ModernConversationItem(
    summary: ConversationSummary,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The Box is sized by the 48dp avatar, so the 12dp dot aligned BottomEnd overlaps the
        // avatar's lower-right edge.
        Box {
            // The image is cropped to fill its 48dp square. The surface colour is drawn under it,
            // clipped to the same circle.
            AsyncImage(
                model = summary.otherUserAvatarUrl,
                contentDescription = summary.otherUserName,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(palette.surface)
            )
            if (summary.isOnline) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(palette.onlineGreen)
                )
            }
        }
        // The weight gives the text whatever width the avatar and badge leave, so a long name or
        // message is cut with an ellipsis instead of pushing the badge out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = summary.otherUserName ?: "Unknown User",
                color = palette.textPrimary,
                fontWeight = if (summary.unreadCount > 0) FontWeight.Bold else FontWeight.SemiBold,
                fontSize = 15.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // For example, an own message "See you" reads "You: See you". A null message shows an
            // empty line, or just "You: " when it is one's own.
            Text(
                text = (if (summary.lastMessageIsOwn) "You: " else "") + (summary.lastMessage ?: ""),
                color = if (summary.unreadCount > 0) palette.textPrimary else palette.textSecondary,
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // A count of zero or below shows no badge.
        if (summary.unreadCount > 0) {
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(palette.accentBlue)
                    .padding(horizontal = 7.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                // The count is shown uncapped: 120 shows as "120", and the padded pill widens to
                // fit it.
                Text(text = summary.unreadCount.toString(), color = Color.White, fontSize = 11.sp)
            }
        }
    }
}
